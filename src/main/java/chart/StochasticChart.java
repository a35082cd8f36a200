/*
 * Computes and draws a stochastic oscillator. calculate builds one Point per candle: percent is
 * where the close sits within the high-low range of the last period candles, scaled to 0–100, and
 * secondPercent is a ChartCommon moving average over signalPeriod points. update recomputes only
 * the newest point after a candle is appended or the oldest dropped, so points must stay
 * index-aligned with candles. layout turns the values into screen positions for
 * firstIndex..lastIndex, and draw reads those positions, so layout has to run between calculation
 * and drawing.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;
import o.ValueTag;

public class StochasticChart extends IndicatorChart {
    /**
     * Holds one entry per candle at the same index; calculate rebuilds it and update appends to it
     * or shifts it.
     */
    private ArrayList<StochasticChart$Point> points = new ArrayList<>();

    public StochasticChart(ChartView chartView) {
        super(chartView);
    }

    @Override
    public final void calculate() {
        // Cleared first because the loop below appends a fresh point for every candle.
        this.points.clear();
        // Index 0 is the lookback period and index 1 the signal period; the floats are truncated,
        // and applySettings keeps both at 1 or more.
        int period = (int) settings.get(0).value;
        int signalPeriod = (int) settings.get(1).value;
        for (int i = 0; i < candles.size(); i++) {
            StochasticChart$Point point = new StochasticChart$Point();
            this.points.add(point);
            // Indexes before period - 1 lack a full window, so their percent keeps the default
            // 0.0.
            if (i >= period - 1) {
                // Starts at -Double.MAX_VALUE and Double.MAX_VALUE so the first candle in the
                // window always replaces both.
                double highest = -1.7976931348623157E308d;
                double lowest = Double.MAX_VALUE;
                // Scans candles i - period + 1 through i, e.g. period 5 at i = 7 covers candles
                // 3..7.
                for (int i2 = 0; i2 < period; i2++) {
                    highest = Math.max(highest, candles.get(i - i2).high);
                    lowest = Math.min(lowest, candles.get(i - i2).low);
                }
                // position of the close within the high-low range, in percent
                if (highest == lowest) {
                    // A flat range would divide by zero, so the close is compared with that single
                    // level instead: above it gives 100, below gives 0, equal gives 50.
                    if (candles.get(i).close > lowest) {
                        point.percent = 100.0d;
                    } else if (candles.get(i).close < lowest) {
                        point.percent = 0.0d;
                    } else {
                        point.percent = 50.0d;
                    }
                } else {
                    // Example: high 12, low 8 and close 11 give (11 - 8) / (12 - 8) = 0.75, which
                    // becomes 75.
                    point.percent = (candles.get(i).close - lowest) / (highest - lowest);
                    point.percent *= 100.0d;
                }
            }
            // Runs for every index, including those before a percent exists; period - 1 is passed
            // as the first index that holds a percent.
            point.secondPercent = ChartCommon.movingAverage(this.points, i, period - 1, signalPeriod, StochasticCalcSignalSource.INSTANCE);
        }
    }

    public static List<SettingInfo> getDefaultSettings() {
        // Order matters because every method reads entry 0 as the period and entry 1 as the
        // signal: defaults are 5 and 3, each drawn 2 px wide.
        List<SettingInfo> arrayList = new ArrayList<>();
        arrayList.add(new SettingInfo(LegendWriter.decode(""), SettingInfo.Type.VALUE_LINE, 5.0f, -3659256, 2.0f, false));
        arrayList.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.VALUE_LINE, 3.0f, -16031026, 2.0f, false));
        return arrayList;
    }

    @Override
    public final String getShortName() {
        return LegendWriter.decode("");
    }

    @Override
    public final void updateRange(int start, int end) {
        // Whatever range the superclass derives is overwritten, so the scale is always 0 to 100.
        super.updateRange(start, end);
        maxValue = 100.0d;
        minValue = 0.0d;
    }

    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        // The shared legend writer is given the canvas and start position; the chained call below
        // sets canvas back to null when it finishes.
        this.legend.canvas = canvas;
        this.legend.x = x;
        this.legend.y = y;
        ChartWord word = ChartWord.STOCHASTIC;
        // Uses the English name only when the language is English and one exists, otherwise the
        // local name; then writes the period in the first colour and the signal period in the
        // second.
        this.legend.color(getColor(0)).text(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && word.englishName != null ? word.englishName : word.localName).style(legendStyle).text(LegendWriter.decode("") + ((int) settings.get(0).value)).color(getColor(1)).text(TextDecoder.decode("") + ((int) settings.get(1).value)).canvas = null;
    }

    @Override
    public final void layout(RectF rectF) {
        super.layout(rectF);
        // Only visible points get positions; x is the centre of the bar slot, e.g. left 0,
        // barWidth 10 and i = firstIndex + 2 give x = 25.
        int i = firstIndex;
        while (i <= lastIndex) {
            StochasticChart$Point point = this.points.get(i);
            point.x = chartRect.left + barWidth * (i - firstIndex + 0.5f);
            point.y1 = getY(point.percent);
            i++;
            point.y2 = getY(point.secondPercent);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        float level;
        super.draw(canvas);
        linePaint.setColor(-12303292);
        linePaint.setStrokeWidth(3.0f);
        // Horizontal guide lines at the 75 and 25 levels span the full chart width.
        level = getY(75.0d);
        canvas.drawLine(chartRect.left, level, chartRect.right, level, guidePaint);
        level = getY(25.0d);
        canvas.drawLine(chartRect.left, level, chartRect.right, level, guidePaint);
        int period = (int) settings.get(0).value;
        int signalPeriod = (int) settings.get(1).value;
        // Each step draws the segment from point i to point i + 1, so the loop stops at lastIndex
        // - 1.
        for (int i = firstIndex; i <= lastIndex - 1; i++) {
            StochasticChart$Point point = this.points.get(i);
            StochasticChart$Point next = this.points.get(i + 1);
            float x;
            float y;
            // The main line starts at period - 1, the first index with a percent.
            if (i >= period - 1) {
                linePaint.setColor(getColor(0));
                linePaint.setStrokeWidth(settings.get(0).width);
                x = point.x;
                y = point.y1;
                canvas.drawLine(x, y, next.x, next.y1, linePaint);
            }
            // The signal line starts at period + signalPeriod - 2, e.g. index 6 for period 5 and
            // signal 3.
            if (i >= period + signalPeriod - 2) {
                linePaint.setColor(getColor(1));
                linePaint.setStrokeWidth(settings.get(1).width);
                x = point.x;
                y = point.y2;
                canvas.drawLine(x, y, next.x, next.y2, linePaint);
            }
        }
        // Tags show the last visible point's values at its laid-out y positions.
        ValueTag.draw(canvas, getColor(0), chartRect, formatValue(this.points.get(lastIndex).percent), this.points.get(lastIndex).y1);
        ValueTag.draw(canvas, getColor(1), chartRect, formatValue(this.points.get(lastIndex).secondPercent), this.points.get(lastIndex).y2);
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int i) {
        // Indexes past lastIndex are handled by the superclass.
        if (i > lastIndex) {
            return super.getCrosshairInfo(i);
        }
        StochasticChart$Point point = this.points.get(i);
        int period = (int) settings.get(0).value;
        int signalPeriod = (int) settings.get(1).value;
        List<CrosshairInfo> arrayList = new ArrayList<>();
        arrayList.add(new CrosshairInfo(getCrosshairHeader()));
        // Indexes before each line's start show LegendWriter.decode("") text instead of a
        // formatted number, using the same thresholds as draw.
        arrayList.add(new CrosshairInfo(TextDecoder.decode(""), i < period - 1 ? LegendWriter.decode("") : formatValue(point.percent)));
        arrayList.add(new CrosshairInfo(TextDecoder.decode(""), i < (period + signalPeriod) - 2 ? LegendWriter.decode("") : formatValue(point.secondPercent)));
        return arrayList;
    }

    @Override
    public final String getName() {
        ChartWord word = ChartWord.STOCHASTIC;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.englishName != null) {
            return word.englishName;
        }
        return word.localName;
    }

    @Override
    public final void applySettings(List<SettingInfo> list) {
        super.applySettings(list);
        // Values below 1 are raised to 1 so the high-low window always covers at least one candle.
        if (list.get(0).value < 1.0f) {
            list.get(0).value = 1.0f;
        }
        if (list.get(1).value < 1.0f) {
            list.get(1).value = 1.0f;
        }
    }

    @Override
    public final void update(boolean added, boolean removedFirst) {
        // Appending adds a blank point and dropping removes the oldest, keeping points aligned
        // with candles; only the last point is then recomputed, and earlier ones are left as they
        // were.
        if (added) {
            this.points.add(new StochasticChart$Point());
        }
        if (removedFirst) {
            this.points.remove(0);
        }
        int i = 0;
        // Requires at least one point, since the newest is read directly.
        int last = this.points.size() - 1;
        int period = (int) settings.get(0).value;
        int signalPeriod = (int) settings.get(1).value;
        StochasticChart$Point point = this.points.get(last);
        // Same window and flat-range logic as calculate, applied to the newest index only.
        if (last >= period - 1) {
            double highest = -1.7976931348623157E308d;
            double lowest = Double.MAX_VALUE;
            while (i < period) {
                highest = Math.max(highest, candles.get(last - i).high);
                lowest = Math.min(lowest, candles.get(last - i).low);
                i++;
            }
            if (highest == lowest) {
                if (candles.get(last).close > lowest) {
                    point.percent = 100.0d;
                } else if (candles.get(last).close < lowest) {
                    point.percent = 0.0d;
                } else {
                    point.percent = 50.0d;
                }
            } else {
                point.percent = (candles.get(last).close - lowest) / (highest - lowest);
                point.percent *= 100.0d;
            }
        }
        point.secondPercent = ChartCommon.movingAverage(this.points, last, period - 1, signalPeriod, StochasticCalcSignalSource.INSTANCE);
    }

    /**
     * Static readers of percent; the two methods return the same field.
     */
    static double access$3000(StochasticChart$Point point) {
        return point.percent;
    }

    static double access$3100(StochasticChart$Point point) {
        return point.percent;
    }
}
