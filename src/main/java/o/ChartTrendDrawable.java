/*
 * Turns a candle list into a chain of price blocks and draws each one as a filled rectangle one
 * bar wide. rebuildAll builds the chain from scratch, and updateLast extends it from the newest
 * candle. Both add a block only when the close moves past the last block's close in its direction,
 * or reverses past the extreme of up to the last three blocks. Each time a block is added, the
 * candle that caused it is pushed onto selected, so selected and points grow together.
 * calculateRange widens the value range over the visible blocks, layout turns them into rectangles
 * and colors, and drawSeries paints those, so layout must run before drawing.
 */
package o;

import app.Candle;
import android.graphics.Canvas;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.setting.ChartGlobalSetting;
import garnetec.setting.view.ToolBoxPopup;

import java.util.ArrayList;

public class ChartTrendDrawable extends ChartSeriesDrawable {
    /**
     * Close of the newest candle seen by rebuildAll or updateLast, shown in the legend.
     */
    private double lastValue;
    /**
     * Blocks in creation order; entry i was created by the candle at index i of selected.
     */
    private ArrayList<TrendPoint> points = new ArrayList<>();

    static {
        ToolBoxPopup.decodeString("");
    }

    public ChartTrendDrawable(ChartView view) {
        super(view);
        ascending = true;
    }

    @Override
    public final String getKey() {
        return TextDecoder.decodeString("");
    }

    @Override
    public final String getTitle() {
        ChartWord word = ChartWord.threeLineBreak;
        // The English text is used only when the language is English and that text exists;
        // otherwise the default text is returned.
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.englishText != null) {
            return word.englishText;
        }
        return word.defaultText;
    }

    @Override
    public final void readSettings() {

    }

    @Override
    public final void applyOptions(boolean first, boolean second) {

    }

    @Override
    public final void layout(RectF rectF) {
        super.layout(rectF);

        // startIndex and endIndex, set by the superclass, index points directly, and each visible
        // block gets one slot barWidth wide. For example, with startIndex 10 and barWidth 8, block
        // 12 spans x 16 to 24.
        for (int l = startIndex; l <= endIndex; l++) {
            TrendPoint trendPoint = points.get(l);
            // Rising blocks always close above their open, so in both branches top comes from the
            // larger price and bottom from the smaller.
            if (trendPoint.rising) {
                trendPoint.color = chart.colors.upColor;
                trendPoint.top = valueToY(trendPoint.close);
                trendPoint.bottom = valueToY(trendPoint.open);
            } else {
                trendPoint.color = chart.colors.downColor;
                trendPoint.bottom = valueToY(trendPoint.close);
                trendPoint.top = valueToY(trendPoint.open);
            }

            trendPoint.left = (l - startIndex) * barWidth;
            trendPoint.right = (l - startIndex + 1) * barWidth;
        }
    }

    @Override
    public final void calculateRange(int from, int to) {
        super.calculateRange(from, to);

        // Widens the range the superclass computed so that both ends of every visible block fit.
        for (int i1 = startIndex; i1 <= endIndex; i1++) {
            maxValue = Math.max(maxValue, points.get(i1).open);
            minValue = Math.min(minValue, points.get(i1).open);
            maxValue = Math.max(maxValue, points.get(i1).close);
            minValue = Math.min(minValue, points.get(i1).close);
        }
    }

    @Override
    public final void updateLast(ArrayList<Candle> selected, ArrayList<Candle> candles, boolean append, boolean refresh) {
        // With an empty selected list this returns at once, leaving points and lastValue
        // unchanged.
        if (selected.size() == 0) {
            return;
        }
        Candle candlestickData1 = candles.get(candles.size() - 1);
        // If the last block came from a candle with the same time as the newest candle, that
        // candle is being updated in place. Its block and its selected entry are dropped so it is
        // judged again with its new close.
        if (selected.get(selected.size() - 1).time == candlestickData1.time) {
            selected.remove(selected.size() - 1);
            points.remove(points.size() - 1);
            if (points.isEmpty()) {
                // The only line came from this candle: build it again from the candles
                rebuildAll(selected, candles);
                return;
            }
        }

        candlestickData1 = candles.get(candles.size() - 1);
        // lastValue is refreshed even when the checks below add no block.
        lastValue = candlestickData1.close;
        double closeValue = points.get(points.size() - 1).close;
        // A close equal to the last block's close adds nothing.
        if (closeValue == candlestickData1.close) {
            return;
        }
        // The XOR is true when the last block is rising and the close is higher, or falling and
        // the close is lower; equal closes already returned above.
        if (points.get(points.size() - 1).rising ^ !(candlestickData1.close > closeValue)) {
            // Same trend
            selected.add(candlestickData1);
            TrendPoint trendPoint = new TrendPoint();
            trendPoint.open = points.get(points.size() - 1).close;
            trendPoint.close = candlestickData1.close;
            trendPoint.rising = points.get(points.size() - 1).rising;
            points.add(trendPoint);
        } else {
            // Reversal only when the price passes the extreme of up to the last three lines
            if (points.get(points.size() - 1).rising) {
                // Example: rising blocks 10 to 12, 12 to 13 and 13 to 15 give a minimum of 10. A
                // close of 11 is ignored, while a close of 9 adds a falling block from 13 (the
                // last block's open) to 9.
                double minValue = Math.min(points.get(points.size() - 1).open, points.get(points.size() - 1).close);
                if (points.size() >= 2) {
                    minValue = Math.min(minValue, points.get(points.size() - 2).open);
                    minValue = Math.min(minValue, points.get(points.size() - 2).close);
                }
                if (points.size() >= 3) {
                    minValue = Math.min(minValue, points.get(points.size() - 3).open);
                    minValue = Math.min(minValue, points.get(points.size() - 3).close);
                }

                // A candle that neither extends nor reverses the chain is not added to selected,
                // which keeps selected aligned with points.
                if (minValue > candlestickData1.close) {
                    selected.add(candlestickData1);
                    TrendPoint trendPoint = new TrendPoint();
                    trendPoint.open = points.get(points.size() - 1).open;
                    trendPoint.close = candlestickData1.close;
                    trendPoint.rising = !points.get(points.size() - 1).rising;
                    points.add(trendPoint);
                }
            } else {
                // Mirror of the rising case: a falling chain reverses only when the close rises
                // above the highest open or close of up to the last three blocks.
                double maxValue = Math.max(points.get(points.size() - 1).open, points.get(points.size() - 1).close);
                if (points.size() >= 2) {
                    maxValue = Math.max(maxValue, points.get(points.size() - 2).open);
                    maxValue = Math.max(maxValue, points.get(points.size() - 2).close);
                }
                if (points.size() >= 3) {
                    maxValue = Math.max(maxValue, points.get(points.size() - 3).open);
                    maxValue = Math.max(maxValue, points.get(points.size() - 3).close);
                }

                if (maxValue < candlestickData1.close) {
                    selected.add(candlestickData1);
                    TrendPoint trendPoint = new TrendPoint();
                    trendPoint.open = points.get(points.size() - 1).open;
                    trendPoint.close = candlestickData1.close;
                    trendPoint.rising = !points.get(points.size() - 1).rising;
                    points.add(trendPoint);
                }
            }

        }


    }

    @Override
    public final void rebuildAll(ArrayList<Candle> selected, ArrayList<Candle> candles) {
        // Discards both lists and replays every candle in order under the same extend and reversal
        // rules as updateLast. On an empty candle list both lists end empty and lastValue keeps
        // its old value.
        selected.clear();
        points.clear();
        if (candles.size() > 0) {
            lastValue = candles.get(candles.size() - 1).close;
        }

        for (int i = 0; i < candles.size(); i++) {
            Candle candlestickData1 = candles.get(i);
            // A candle whose open differs from its close seeds the first block from its own open
            // and close. Flat candles, including the one at index 0, are skipped until one closes
            // away from the first candle's close, and the block then starts at that first close.
            // For example, three flat candles closing at 5, 5 and 7 give one rising block from 5
            // to 7, created by the third candle.
            if (points.size() == 0) {
                if (candlestickData1.open == candlestickData1.close) {
                    if (i > 0) {
                        if (candlestickData1.close != candles.get(0).close) {
                            selected.add(candlestickData1);
                            TrendPoint trendPoint = new TrendPoint();
                            trendPoint.open = candles.get(0).close;
                            trendPoint.close = candlestickData1.close;
                            trendPoint.rising = trendPoint.open < trendPoint.close;
                            points.add(trendPoint);
                        }
                    }
                } else {
                    selected.add(candlestickData1);
                    TrendPoint trendPoint = new TrendPoint();
                    trendPoint.open = candlestickData1.open;
                    trendPoint.close = candlestickData1.close;
                    trendPoint.rising = trendPoint.open < trendPoint.close;
                    points.add(trendPoint);
                }
                continue;
            }
            double closeValue = points.get(points.size() - 1).close;
            if (closeValue == candlestickData1.close) {
                continue;
            }
            // This is the same direction test as in updateLast, with the XOR operands swapped.
            if (!(candlestickData1.close > closeValue) ^ points.get(points.size() - 1).rising) {
                // Same trend
                selected.add(candlestickData1);
                TrendPoint trendPoint = new TrendPoint();
                trendPoint.open = points.get(points.size() - 1).close;
                trendPoint.close = candlestickData1.close;
                trendPoint.rising = points.get(points.size() - 1).rising;
                points.add(trendPoint);
            } else {
                // Reversal only when the price passes the extreme of up to the last three lines
                if (points.get(points.size() - 1).rising) {
                    double minValue = Math.min(points.get(points.size() - 1).open, points.get(points.size() - 1).close);
                    if (points.size() >= 2) {
                        minValue = Math.min(minValue, points.get(points.size() - 2).open);
                        minValue = Math.min(minValue, points.get(points.size() - 2).close);
                    }
                    if (points.size() >= 3) {
                        minValue = Math.min(minValue, points.get(points.size() - 3).open);
                        minValue = Math.min(minValue, points.get(points.size() - 3).close);
                    }

                    if (minValue > candlestickData1.close) {
                        selected.add(candlestickData1);
                        TrendPoint trendPoint = new TrendPoint();
                        trendPoint.open = points.get(points.size() - 1).open;
                        trendPoint.close = candlestickData1.close;
                        trendPoint.rising = !points.get(points.size() - 1).rising;
                        points.add(trendPoint);
                    }
                } else {
                    double maxValue = Math.max(points.get(points.size() - 1).open, points.get(points.size() - 1).close);
                    if (points.size() >= 2) {
                        maxValue = Math.max(maxValue, points.get(points.size() - 2).open);
                        maxValue = Math.max(maxValue, points.get(points.size() - 2).close);
                    }
                    if (points.size() >= 3) {
                        maxValue = Math.max(maxValue, points.get(points.size() - 3).open);
                        maxValue = Math.max(maxValue, points.get(points.size() - 3).close);
                    }

                    if (maxValue < candlestickData1.close) {
                        selected.add(candlestickData1);
                        TrendPoint trendPoint = new TrendPoint();
                        trendPoint.open = points.get(points.size() - 1).open;
                        trendPoint.close = candlestickData1.close;
                        trendPoint.rising = !points.get(points.size() - 1).rising;
                        points.add(trendPoint);
                    }
                }

            }
        }
    }

    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        super.drawLegend(canvas, x, y);

        // The label is the title, a separator, the formatted newest close and a suffix. After
        // drawing, the canvas reference is cleared on the object drawText returns, so it is not
        // held after this call.
        String valueLabelString = chart.formatValue(lastValue, true);
        labelDrawer.canvas = canvas;
        labelDrawer.x = x;
        labelDrawer.y = y;
        labelDrawer.drawText(getTitle() + TextDecoder.decodeString("") + valueLabelString
                + ToolBoxPopup.decodeString("")).canvas = null;
    }

    @Override
    public final void drawSeries(Canvas canvas) {
        super.drawSeries(canvas);

        // Uses the rectangles and colors stored by layout, resetting gridPaint's color for each
        // block.
        for (int l = startIndex; l <= endIndex; l++) {
            TrendPoint trendPoint = points.get(l);
            gridPaint.setColor(trendPoint.color);
            canvas.drawRect(trendPoint.left, trendPoint.top, trendPoint.right, trendPoint.bottom, gridPaint);
        }
    }
}
