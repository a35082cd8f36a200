/*
 * Computes and draws a two-line percentage indicator over the chart's candles. Line A divides the
 * summed distance from open to high by the summed distance from low to open over the first period.
 * Line B does the same with the previous candle's close in place of the open, over the second
 * period; both results are scaled by 100. calculate rebuilds one PercentPoint per candle and
 * onDataChanged refreshes only the newest one. updateRange and layout then turn the visible slice
 * into screen positions, and draw strokes both lines, a grey line at 100 and value tags.
 */
package app;

import o.LegendPainter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;
import garnetec.setting.view.ToolBoxPopup;

import java.util.ArrayList;
import java.util.List;
import o.ValueTag;

public class PercentLineRenderer
extends ChartIndicator {
    /**
     * Grey used for the reference line drawn at value 100.
     */
    private static int zeroLineColor = Color.rgb(128, 128, 128);
    /**
     * Screen y of value 100, set in layout and read by draw.
     */
    private float baselineY;
    /**
     * Holds one point per candle at the same index, so candles.get(i) and points.get(i) describe
     * the same bar.
     */
    private ArrayList<PercentPoint> points = new ArrayList();

    public PercentLineRenderer(ChartView chartView) {
        super(chartView);
    }

    /**
     * Both entries are VALUE_LINE settings with period 20 and width 2. Entry 0 feeds line A and
     * entry 1 feeds line B; each label is a decoded prefix followed by the localized period word.
     */
    public static List<SettingInfo> defaultSettings() {
        ArrayList<SettingInfo> arrayList = new ArrayList<SettingInfo>();
        String string = new StringBuilder().insert(0, ToolBoxPopup.decodeString("")).append(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.PERIOD.englishText != null ? ChartWord.PERIOD.englishText : ChartWord.PERIOD.defaultText).toString();
        SettingInfo.Type type = SettingInfo.Type.VALUE_LINE;
        int n = Color.rgb(166, 170, 169);
        arrayList.add(new SettingInfo(string, type, 20.0f, n, 2.0f, false));
        String string2 = new StringBuilder().insert(0, Candle.decodeString("")).append(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && ChartWord.PERIOD.englishText != null ? ChartWord.PERIOD.englishText : ChartWord.PERIOD.defaultText).toString();
        SettingInfo.Type type2 = SettingInfo.Type.VALUE_LINE;
        int n2 = Color.rgb(119, 63, 155);
        arrayList.add(new SettingInfo(string2, type2, 20.0f, n2, 2.0f, false));
        return arrayList;
    }

    @Override
    public final String key() {
        return ToolBoxPopup.decodeString("");
    }

    @Override
    public final void drawLegend(Canvas canvas, float f, float f2) {
        // The legend shows the title, then each period as an integer, each in its own line color.
        LegendPainter painter = this.legendPainter;
        painter.canvas = canvas;
        painter.x = f;
        painter.y = f2;
        // the painter only holds the canvas while drawing
        painter.title(this.legendTitle).color(this.lineColor(0)).text(new StringBuilder().insert(0, ToolBoxPopup.decodeString("")).append((int)settings.get(0).value).toString()).color(this.lineColor(1)).text(new StringBuilder().insert(0, Candle.decodeString("")).append((int)settings.get(1).value).toString()).canvas = null;
    }

    @Override
    public final void onDataChanged(boolean appended, boolean removedFirst) {
        // A new candle gets an empty point and dropping the oldest candle drops its point. This
        // keeps both lists index-aligned before the last point is recomputed, which needs at least
        // one point to exist.
        if (appended) {
            this.points.add(new PercentPoint());
        }
        if (removedFirst) {
            this.points.remove(0);
        }
        int n = this.points.size() - 1;
        PercentPoint percentPoint = this.points.get(n);
        float f = n;
        // Line A needs a full period of candles ending at n. With period 20, index 19 is the first
        // that qualifies, and it sums candles 19 down to 0.
        if (f >= settings.get(0).value - 1.0f) {
            // sum(high - open) / sum(open - low) over the first period
            double d = 0.0;
            double d2 = 0.0;
            for (int i = 0; i < settings.get(0).value; ++i) {
                Candle candle = candles.get(n - i);
                d += candle.high - candle.open;
                d2 += candle.open - candle.low;
            }
            // A zero denominator, as when every open equals its low, yields 0 instead of a
            // division.
            percentPoint.percentA = d2 != 0.0 ? 100.0 * (d / d2) : 0.0;
        }
        // Line B also reads the close before its window, so it needs one more candle. With period
        // 20 the first qualifying index is 20, which uses candles 1 to 20 and closes 0 to 19.
        if (f >= settings.get(1).value) {
            // sum(high - previous close) / sum(previous close - low) over the second period
            double d = 0.0;
            double d3 = 0.0;
            for (int i = 0; i < settings.get(1).value; ++i) {
                Candle candle = candles.get(n - i);
                d += candle.high - candles.get(n - i - 1).close;
                d3 += candles.get(n - i - 1).close - candle.low;
            }
            percentPoint.percentB = d3 != 0.0 ? 100.0 * (d / d3) : 0.0;
        }
    }

    @Override
    public final void calculate() {
        // Full rebuild using the same formulas; points before either warm-up index keep that value
        // at 0.
        this.points.clear();
        for (int i = 0; i < candles.size(); ++i) {
            PercentPoint percentPoint = new PercentPoint();
            float f = i;
            if (f >= settings.get(0).value - 1.0f) {
                double d = 0.0;
                double d2 = 0.0;
                for (int j = 0; j < settings.get(0).value; ++j) {
                    Candle candle = candles.get(i - j);
                    d += candle.high - candle.open;
                    d2 += candle.open - candle.low;
                }
                percentPoint.percentA = d2 != 0.0 ? 100.0 * (d / d2) : 0.0;
            }
            if (f >= settings.get(1).value) {
                double d = 0.0;
                double d3 = 0.0;
                for (int j = 0; j < settings.get(1).value; ++j) {
                    Candle candle = candles.get(i - j);
                    d += candle.high - candles.get(i - j - 1).close;
                    d3 += candles.get(i - j - 1).close - candle.low;
                }
                percentPoint.percentB = d3 != 0.0 ? 100.0 * (d / d3) : 0.0;
            }
            this.points.add(percentPoint);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // The reference line at 100 spans the whole chart width and is drawn before the indicator
        // lines, so they sit on top of it.
        super.draw(canvas);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(zeroLineColor);
        this.paint.setStrokeWidth(3.0f);
        canvas.drawLine(this.chartRect.left, this.baselineY, this.chartRect.right, this.baselineY, this.paint);
        // Each step joins point i to point i + 1, so lastIndex is reached but never starts a
        // segment. A segment is skipped while its starting index is still in warm-up.
        for (int i = this.firstIndex; i < this.lastIndex; ++i) {
            PercentPoint percentPoint = this.points.get(i);
            PercentPoint percentPoint2 = this.points.get(i + 1);
            float f = i;
            if (f >= settings.get(0).value - 1.0f) {
                this.paint.setColor(this.lineColor(0));
                this.paint.setStrokeWidth(settings.get(0).width);
                canvas.drawLine(percentPoint.x, percentPoint.y1, percentPoint2.x, percentPoint2.y1, this.paint);
            }
            if (f >= settings.get(1).value) {
                this.paint.setColor(this.lineColor(1));
                this.paint.setStrokeWidth(settings.get(1).width);
                canvas.drawLine(percentPoint.x, percentPoint.y2, percentPoint2.x, percentPoint2.y2, this.paint);
            }
        }
        // Tags show the stored values of the last visible point at their line's y position.
        String string = this.formatValue(this.points.get(this.lastIndex).percentA);
        ValueTag.draw(canvas, this.lineColor(0), this.chartRect, string, this.points.get(this.lastIndex).y1);
        String string2 = this.formatValue(this.points.get(this.lastIndex).percentB);
        ValueTag.draw(canvas, this.lineColor(1), this.chartRect, string2, this.points.get(this.lastIndex).y2);
    }

    @Override
    public final void updateRange(int n, int n2) {
        super.updateRange(n, n2);
        // Both bounds start at 100, so the reference line stays inside the range: visible values
        // from 80 to 95 give a range of 80 to 100.
        this.maxValue = 100.0;
        this.minValue = 100.0;
        // Scans lastIndex inclusively and skips warm-up indexes, using the same thresholds as the
        // calculation.
        for (int i = this.firstIndex; i <= this.lastIndex; ++i) {
            float f = i;
            if (f >= settings.get(0).value - 1.0f) {
                this.maxValue = Math.max(this.maxValue, this.points.get(i).percentA);
                this.minValue = Math.min(this.minValue, this.points.get(i).percentA);
            }
            if (f >= settings.get(1).value) {
                this.maxValue = Math.max(this.maxValue, this.points.get(i).percentB);
                this.minValue = Math.min(this.minValue, this.points.get(i).percentB);
            }
        }
    }

    @Override
    public final void layout(RectF rectF) {
        super.layout(rectF);
        for (int i = this.firstIndex; i <= this.lastIndex; ++i) {
            PercentPoint percentPoint = this.points.get(i);
            // Centres each point in its slot: with itemWidth 10, the point two slots after
            // firstIndex sits at left + 25.
            percentPoint.x = this.chartRect.left + this.itemWidth * (0.5f + (float)(i - this.firstIndex));
            percentPoint.y1 = this.valueToY(percentPoint.percentA);
            percentPoint.y2 = this.valueToY(percentPoint.percentB);
        }
        // Refreshed together with the points, so the reference line uses the same value-to-y
        // mapping.
        this.baselineY = this.valueToY(100.0);
    }

    @Override
    public final List<CrosshairInfo> crosshairInfo(int n) {
        // Indexes after lastIndex get only the base class rows.
        if (n > this.lastIndex) {
            return super.crosshairInfo(n);
        }
        PercentPoint percentPoint = this.points.get(n);
        int n2 = (int)settings.get(0).value;
        int n3 = (int)settings.get(1).value;
        ArrayList<CrosshairInfo> arrayList = new ArrayList<CrosshairInfo>();
        arrayList.add(new CrosshairInfo(this.crosshairTitle()));
        // Each value row shows a placeholder while its line is in warm-up, using the calculation's
        // thresholds: n < period A - 1 for A and n < period B for B.
        arrayList.add(new CrosshairInfo(ToolBoxPopup.decodeString(""), n < n2 - 1 ? Candle.decodeString("") : this.formatValue(percentPoint.percentA)));
        arrayList.add(new CrosshairInfo(ToolBoxPopup.decodeString(""), n < n3 ? Candle.decodeString("") : this.formatValue(percentPoint.percentB)));
        return arrayList;
    }

    @Override
    public final String displayName() {
        // Uses the English text when the current language is English and the word has one;
        // otherwise it uses the default text.
        ChartWord chartWord = ChartWord.AR_BR;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord.englishText != null) {
            return chartWord.englishText;
        }
        return chartWord.defaultText;
    }

    @Override
    public final void applySettings(List<SettingInfo> list) {
        super.applySettings(list);
        // Runs after super.applySettings and clamps both periods in the passed objects to at least
        // 1, so each line's window covers at least one candle.
        if (list.get(0).value < 1.0f) {
            list.get(0).value = 1.0f;
        }
        if (list.get(1).value < 1.0f) {
            list.get(1).value = 1.0f;
        }
    }
}
