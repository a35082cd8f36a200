/*
 * Computes a relative strength series over the chart's candles and draws it in its own pane. Each
 * point compares a candle's close with the close a fixed number of candles earlier, and stores the
 * rise as gain or the fall as loss. It then sums gains and losses over a window of points to get a
 * ratio and an index from 0 to 100. calculate rebuilds every point, while update adjusts the list
 * by one candle at either end and recomputes only the newest point. computeRange, layout and draw
 * read points by candle index, and draw uses the positions that layout stores. Settings hold the
 * shift at index 0, the window length at index 1 and the line style at index 2.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class RsiIndicator extends ChartIndicator {
    private static final int GRAY_COLOR;

    static {
        SettingInfo.decodeString("");
        GRAY_COLOR = Color.rgb(128, 128, 128);
    }

    /**
     * One entry per candle, at the same index; entries before the first full window keep their
     * default values.
     */
    private ArrayList<RsiPoint> points;

    public RsiIndicator(ChartView chartView) {
        super(chartView);
        points = new ArrayList<>();
    }

    @Override
    public final void validateSettings(List<SettingInfo> list) {
        super.validateSettings(list);
        // A shift below 1 would compare each candle with itself, and the window is kept to at
        // least two points.
        if (list.get(0).value < 1) {
            list.get(0).value = 1;
        }
        if (list.get(1).value < 2) {
            list.get(1).value = 2;
        }
    }

    @Override
    public final String getCode() {
        return StringDecoder.decode("");
    }

    @Override
    public final void layout(RectF rectF) {
        super.layout(rectF);
        // i walks candle indices while j counts slots from the left edge, so each point is centred
        // in its slot: with candleWidth 10, j = 2 sits 25 pixels right of chartRect.left.
        for (int i = firstVisibleIndex, j = 0; i <= lastVisibleIndex; ++i, ++j) {
            RsiPoint rsiPoint = points.get(i);
            rsiPoint.x = chartRect.left + candleWidth * (j + 0.5f);
            rsiPoint.y = valueToY(rsiPoint.rsi);
        }
    }

    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        LegendWriter legendWriter = legend;
        legendWriter.canvas = canvas;
        legendWriter.x = x;
        legendWriter.y = y;
        ChartWord chartWord = ChartWord.RSI;
        String title = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord.english != null ? chartWord.english : chartWord.text;
        LegendWriter titled = legendWriter.append(title).paint(legendPaint);
        StringBuilder params = new StringBuilder();
        // Shift and period are shown as whole numbers with a separator between them, so the
        // defaults read 5 and 14.
        params.append((int) settings.get(0).value);
        params.append(StringDecoder.decode(""));
        params.append((int) settings.get(1).value);
        // release the canvas once the legend is written
        titled.append(params.toString()).canvas = null;
    }

    @Override
    public final void update(boolean appended, boolean removedFirst) {
        // Adding at the end and dropping the oldest keeps points in step with a candles list that
        // changed the same way.
        if (appended) {
            points.add(new RsiPoint());
        }
        if (removedFirst) {
            points.remove(0);
        }
        // size is the index of the newest point, and only that point is recomputed; earlier points
        // keep their values.
        int size = points.size() - 1;
        RsiPoint rsiPoint = points.get(size);
        int shift = (int) settings.get(0).value;
        int period = (int) settings.get(1).value;
        // With shift 5, index 7 compares the close at 7 with the close at 2; equal closes take the
        // else branch and give zero gain and zero loss.
        if (size >= shift) {
            Candle previous = candles.get(size - shift);
            Candle current = candles.get(size);
            if (previous.close < current.close) {
                rsiPoint.gain = current.close - previous.close;
                rsiPoint.loss = 0.0d;
            } else {
                rsiPoint.gain = 0.0d;
                rsiPoint.loss = previous.close - current.close;
            }
        }
        // The first full window ends at shift + period - 1: with the defaults that is index 18, so
        // indices 5 to 18 are the 14 points that hold a change.
        if (size >= shift + period - 1) {
            double gainSum = 0.0d;
            double lossSum = 0.0d;
            for (int k = 0; k < period; k++) {
                gainSum += points.get(size - k).gain;
                lossSum += points.get(size - k).loss;
            }
            // A flat window has no direction, so the first computable point starts at a neutral 50
            // and later flat points carry over the previous point's values.
            if (gainSum == 0.0d && lossSum == 0.0d) {
                if (size == shift + period - 1) {
                    rsiPoint.rs = 1.0d;
                    rsiPoint.rsi = 50.0d;
                } else {
                    rsiPoint.rs = points.get(size - 1).rs;
                    rsiPoint.rsi = points.get(size - 1).rsi;
                }
            } else if (gainSum == 0.0d) {
                rsiPoint.rs = 0.0d;
                rsiPoint.rsi = 0.0d;
            } else if (lossSum == 0.0d) {
                // With no losses the ratio would divide by zero, so rs takes a large finite value
                // and rsi is pinned at 100.
                rsiPoint.rs = 9999999.0d;
                rsiPoint.rsi = 100.0d;
            } else {
                rsiPoint.rs = gainSum / lossSum;
                // For example, gainSum 6 and lossSum 2 give rs 3 and rsi 100 - 100 / 4 = 75.
                rsiPoint.rsi = 100.0d - (100.0d / (rsiPoint.rs + 1.0d));
            }
        }
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int index) {
        // Indices past the last visible candle are passed to the superclass.
        if (index > lastVisibleIndex) {
            return super.getCrosshairInfo(index);
        }
        RsiPoint rsiPoint = points.get(index);
        int period = (int) settings.get(1).value;
        int shift = (int) settings.get(0).value;
        ArrayList<CrosshairInfo> arrayList = new ArrayList<>();
        // Points before the first full window show placeholder text instead of a value.
        arrayList.add(new CrosshairInfo(getCrosshairTitle(), index < shift + period - 1 ? SettingInfo.decodeString("") : formatValue(rsiPoint.rsi), CrosshairInfo.Type.VALUE));
        return arrayList;
    }

    @Override
    public final void calculate() {
        // The old points are discarded first, so a chart with no candles ends with an empty list.
        points.clear();
        int size = candles.size();
        if (size == 0) {
            return;
        }
        int shift = (int) settings.get(0).value;
        int period = (int) settings.get(1).value;
        // This is the same per-point logic as update, run in index order so that each window sum
        // and each flat-window carry-over reads points already computed in this loop.
        for (int index = 0; index < size; index++) {
            RsiPoint rsiPoint = new RsiPoint();
            points.add(rsiPoint);
            if (index >= shift) {
                Candle previous = candles.get(index - shift);
                Candle current = candles.get(index);
                if (previous.close < current.close) {
                    rsiPoint.gain = current.close - previous.close;
                    rsiPoint.loss = 0.0d;
                } else {
                    rsiPoint.gain = 0.0d;
                    rsiPoint.loss = previous.close - current.close;
                }
            }
            if (index >= shift + period - 1) {
                double gainSum = 0.0d;
                double lossSum = 0.0d;
                for (int k = 0; k < period; k++) {
                    gainSum += points.get(index - k).gain;
                    lossSum += points.get(index - k).loss;
                }
                if (gainSum == 0.0d && lossSum == 0.0d) {
                    if (index == shift + period - 1) {
                        rsiPoint.rs = 1.0d;
                        rsiPoint.rsi = 50.0d;
                    } else {
                        rsiPoint.rs = points.get(index - 1).rs;
                        rsiPoint.rsi = points.get(index - 1).rsi;
                    }
                } else if (gainSum == 0.0d) {
                    rsiPoint.rs = 0.0d;
                    rsiPoint.rsi = 0.0d;
                } else if (lossSum == 0.0d) {
                    rsiPoint.rs = 9999999.0d;
                    rsiPoint.rsi = 100.0d;
                } else {
                    rsiPoint.rs = gainSum / lossSum;
                    rsiPoint.rsi = 100.0d - (100.0d / (rsiPoint.rs + 1.0d));
                }
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        linePaint.setColor(getSettingColor(2));
        linePaint.setStrokeWidth(settings.get(2).width);
        // Each segment runs from point i to point i + 1, so the loop stops one short of the last
        // visible index; segments that start before the first full window are skipped.
        for (int i = firstVisibleIndex; i <= lastVisibleIndex - 1; i++) {
            if (!(i < settings.get(1).value - 1 + settings.get(0).value)) {
                canvas.drawLine(points.get(i).x, points.get(i).y, points.get(i + 1).x, points.get(i + 1).y, linePaint);
            }
        }
        linePaint.setColor(GRAY_COLOR);
        linePaint.setStrokeWidth(3.0f);
        // A level is drawn only when it lies strictly inside the value range; with the range that
        // computeRange sets, both 70 and 30 qualify.
        if (70 < maxValue) {
            float y2 = valueToY(70.0);
            canvas.drawLine(chartRect.left, y2, chartRect.right, y2, linePaint);
            // The label is right-aligned 5 pixels in from the pane's right edge, and its text is
            // lifted by the descent so it sits just above the line.
            canvas.drawText(SettingInfo.decodeString(""), (chartRect.right - 5.0f) - textPaint.measureText(StringDecoder.decode("")), y2 - textPaint.descent(), textPaint);
        }
        if (30 > minValue) {
            float y3 = valueToY(30.0);
            canvas.drawLine(chartRect.left, y3, chartRect.right, y3, linePaint);
            canvas.drawText(SettingInfo.decodeString(""), (chartRect.right - 5.0f) - textPaint.measureText(StringDecoder.decode("")), y3 - textPaint.descent(), textPaint);
        }
        // The tag shows the last visible point's value at that point's height.
        String label = formatValue(points.get(lastVisibleIndex).rsi);
        ValueTag.draw(canvas, getSettingColor(2), chartRect, label, points.get(lastVisibleIndex).y);
    }

    @Override
    public final void computeRange(int from, int to) {
        super.computeRange(from, to);
        // The range starts at 20 to 80 and only widens, so the 30 and 70 levels stay inside it.
        maxValue = 80;
        minValue = 20;
        for (int i3 = firstVisibleIndex; i3 <= lastVisibleIndex; i3++) {
            // Points before the first full window hold a default rsi of zero and would otherwise
            // pull the minimum down to 0.
            if (i3 >= (settings.get(1).value - 1) + settings.get(0).value) {
                double rsi = points.get(i3).rsi;
                if (rsi > maxValue) {
                    maxValue = rsi;
                }
                if (rsi < minValue) {
                    minValue = rsi;
                }
            }
        }
    }

    @Override
    public final String getName() {
        ChartWord chartWord = ChartWord.RSI;
        return ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord.english != null ? chartWord.english : chartWord.text;
    }

    public static List<SettingInfo> createSettings() {
        ArrayList<SettingInfo> arrayList = new ArrayList<>();
        ChartWord chartWord = ChartWord.SHIFT;
        String str = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord.english != null ? chartWord.english : chartWord.text;
        SettingInfo.Type type = SettingInfo.Type.VALUE;
        arrayList.add(new SettingInfo(str, type, 5.0f, 0, 0.0f, false));
        ChartWord chartWord2 = ChartWord.PERIOD;
        String str2 = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord2.english != null ? chartWord2.english : chartWord2.text;
        SettingInfo.Type type2 = SettingInfo.Type.VALUE;
        arrayList.add(new SettingInfo(str2, type2, 14.0f, 0, 0.0f, false));
        String str3 = SettingInfo.decodeString("");
        SettingInfo.Type type3 = SettingInfo.Type.LINE;
        arrayList.add(new SettingInfo(str3, type3, 0.0f, Color.rgb(231, 25, 9), 2.0f, false));
        return arrayList;
    }
}
