/*
 * Computes and draws a cumulative index line that starts at 100 and moves with the close only when
 * volume rises, plus an optional moving-average signal line over it. calculate rebuilds one
 * LinePoint per candle, and updateLast refreshes just the newest point as candles are added or the
 * first is dropped, so a point's index is meant to match its candle's index. On each frame,
 * computeRange sets the value range over the visible window, layout turns values into x, y and y2
 * pixel positions, and draw connects them, so draw relies on layout having run for the same
 * startIndex and endIndex. Setting 0 styles the index line and setting 1 holds the signal period,
 * where 0 turns the signal off.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;
import garnetec.setting.view.ToolBoxPopup;

import java.util.ArrayList;
import java.util.List;

public class LineIndicator extends ChartIndicator {
    /**
     * One entry per candle at the same index: scale holds the index value, rawValue the signal
     * average, and x, y and y2 are screen positions filled in by layout.
     */
    private ArrayList<LinePoint> points = new ArrayList<>();

    static {
        ToolBoxPopup.decodeString("");
    }

    public LineIndicator(ChartView chartView) {
        super(chartView);
    }

    @Override
    public final void calculate() {
        this.points.clear();
        // Signal period from setting 1, truncated to int; when it is 0 no average is computed and
        // rawValue is left unset.
        int intValue = (int) settings.get(1).value;
        for (int i = 0; i < candles.size(); i++) {
            LinePoint linePoint = new LinePoint((byte) 0);
            this.points.add(linePoint);
            // The index starts at 100 and follows the close only on candles whose volume rose
            if (i == 0) {
                linePoint.scale = 100.0d;
            } else {
                double doubleValue = this.points.get(i - 1).scale;
                // Worked example: with a previous scale of 100 and a close moving from 50 to 51 on
                // higher volume, the new scale is 100 + (1 / 50) * 100 = 102; with equal or lower
                // volume it stays 100.
                if (candles.get(i).volume > candles.get(i - 1).volume) {
                    linePoint.scale = doubleValue + (((candles.get(i).close - candles.get(i - 1).close) / candles.get(i - 1).close) * doubleValue);
                } else {
                    linePoint.scale = doubleValue;
                }
            }
            if (intValue != 0) {
                // Runs after point i is appended, so the average passed to
                // ChartCommon.calculateAverage can see the scale values of points 0 to i.
                linePoint.rawValue = ChartCommon.calculateAverage(this.points, this.points, i, 0, intValue, LineSourceGetter.INSTANCE, LineAverageGetter.INSTANCE);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        int i = startIndex;
        // Draws a segment from point i to point i + 1, so endIndex is reached only as the end of a
        // segment, and points must hold an entry at endIndex.
        while (i < endIndex) {
            LinePoint linePoint = this.points.get(i);
            int i2 = i + 1;
            LinePoint linePoint2 = this.points.get(i2);
            paint.setColor(getLineColor(0));
            paint.setStrokeWidth(settings.get(0).width);
            canvas.drawLine(linePoint.x, linePoint.y, linePoint2.x, linePoint2.y, paint);
            // The signal line starts only once a full period of points exists: with period 9, the
            // first signal segment begins at index 8.
            if (settings.get(1).value != 0.0f && i >= settings.get(1).value - 1.0f) {
                paint.setColor(getLineColor(1));
                paint.setStrokeWidth(settings.get(1).width);
                canvas.drawLine(linePoint.x, linePoint.y2, linePoint2.x, linePoint2.y2, paint);
            }
            i = i2;
        }
        // The axis labels show the newest visible point: the index value in color 0 at y and the
        // signal average in color 1 at y2.
        String scaleText = formatValue(this.points.get(endIndex).scale);
        AxisLabel.draw(canvas, getLineColor(0), chartRect, scaleText, this.points.get(endIndex).y);
        String averageText = formatValue(this.points.get(endIndex).rawValue);
        AxisLabel.draw(canvas, getLineColor(1), chartRect, averageText, this.points.get(endIndex).y2);
    }

    @Override
    public final void computeRange(int i, int i2) {
        super.computeRange(i, i2);
        // Widens the range left by super.computeRange across the visible candles, endIndex
        // included, so that both lines fit the vertical scale.
        for (int i3 = startIndex; i3 <= endIndex; i3++) {
            maxValue = Math.max(maxValue, points.get(i3).scale);
            minValue = Math.min(minValue, points.get(i3).scale);
            // Signal values count only from index period - 1 onward, where draw starts the signal
            // line, so unset averages before that do not stretch the range.
            if (settings.get(1).value != 0.0f && i3 >= settings.get(1).value - 1.0f) {
                maxValue = Math.max(maxValue, points.get(i3).rawValue);
                minValue = Math.min(minValue, points.get(i3).rawValue);
            }
        }
    }

    @Override
    public final void updateLast(boolean z, boolean z2) {
        // z appends a point and z2 removes the first one; the rest of the method recomputes only
        // the last point, relying on points.get(k) still matching candles.get(k).
        if (z) {
            this.points.add(new LinePoint((byte) 0));
        }
        if (z2) {
            this.points.remove(0);
        }
        // Only the last point is recalculated, using the same rule as calculate; earlier scales
        // are kept as they are, even after the first point is removed.
        int size = this.points.size() - 1;
        LinePoint linePoint = this.points.get(size);
        int intValue = (int) settings.get(1).value;
        // size is 0 only when a single point remains, and that restarts the index at 100.
        if (size == 0) {
            linePoint.scale = 100.0d;
        } else {
            int previous = size - 1;
            double doubleValue = this.points.get(previous).scale;
            if (candles.get(size).volume > candles.get(previous).volume) {
                linePoint.scale = doubleValue + (((candles.get(size).close - candles.get(previous).close) / candles.get(previous).close) * doubleValue);
            } else {
                linePoint.scale = doubleValue;
            }
        }
        if (intValue != 0) {
            linePoint.rawValue = ChartCommon.calculateAverage(this.points, this.points, size, 0, intValue, LineSourceGetter.INSTANCE, LineAverageGetter.INSTANCE);
        }
    }

    @Override
    public final String getTitle() {
        ChartWord chartWord = ChartWord.VOLUME_INDEX;
        // Uses the English text only when English is the current language and an English text
        // exists; otherwise it uses the default text.
        return (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord.englishText != null) ? chartWord.englishText : chartWord.defaultText;
    }

    @Override
    public final void drawLegend(Canvas canvas, float f, float f2) {
        // The legend writer draws onto the canvas it holds at the given position; the canvas is
        // set here and cleared at the end, so the writer keeps no reference to it between calls.
        this.legend.canvas = canvas;
        this.legend.x = f;
        this.legend.y = f2;
        ChartWord chartWord = ChartWord.VOLUME_INDEX;
        this.legend.text((ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord.englishText != null) ? chartWord.englishText : chartWord.defaultText).color(legendTextColor);
        // With a signal period set, appends the signal label in the signal color, followed by the
        // period as a whole number, for example 9.
        if (settings.get(1).value != 0.0f) {
            LegendWriter legendWriter = this.legend;
            ChartWord chartWord2 = ChartWord.SIGNAL;
            legendWriter.text((ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord2.englishText != null) ? chartWord2.englishText : chartWord2.defaultText).color(getLineColor(1)).text(new StringBuilder().insert(0, "").append((int) settings.get(1).value).toString());
        }
        this.legend.canvas = null;
    }

    @Override
    public final void layout(RectF rectF) {
        super.layout(rectF);
        for (int i = startIndex; i <= endIndex; i++) {
            LinePoint linePoint = this.points.get(i);
            // Centers each point in its candle slot: with left at 10, candleWidth 8 and i two past
            // startIndex, x = 10 + 8 * 2.5 = 30.
            linePoint.x = chartRect.left + (candleWidth * (i - startIndex + 0.5f));
            linePoint.y = valueToY(linePoint.scale);
            // y2 is computed for every point, including those before the signal period whose
            // rawValue is unset; draw and computeRange skip those points.
            linePoint.y2 = valueToY(linePoint.rawValue);
        }
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int i) {
        // An index past the visible end falls back to the parent's crosshair info.
        if (i > endIndex) {
            return super.getCrosshairInfo(i);
        }
        LinePoint linePoint = this.points.get(i);
        int intValue = (int) settings.get(1).value;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CrosshairInfo(getCrosshairTitle()));
        arrayList.add(new CrosshairInfo(TextDecoder.decode(""), formatValue(linePoint.scale)));
        if (intValue != 0) {
            ChartWord chartWord = ChartWord.SIGNAL;
            String str = (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord.englishText != null) ? chartWord.englishText : chartWord.defaultText;
            // The signal row shows the average only from index period onward and a fixed
            // placeholder text before that; with period 9, index 8 still shows the placeholder.
            arrayList.add(new CrosshairInfo(str, i >= intValue ? formatValue(linePoint.rawValue) : ToolBoxPopup.decodeString("")));
        }
        return arrayList;
    }

    /**
     * Builds the two settings in the order the indicator reads them: index 0 is the index line in
     * red at width 2, and index 1 is the signal line, whose value 9 is the period, in
     * ChartCommon.defaultColor at width 2.
     */
    public static List<SettingInfo> createDefaultSettings() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.LINE, 0.0f, Color.rgb(231, 25, 9), 2.0f, false));
        ChartWord chartWord = ChartWord.SIGNAL_PERIOD;
        arrayList.add(new SettingInfo((ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH && chartWord.englishText != null) ? chartWord.englishText : chartWord.defaultText, SettingInfo.Type.VALUE_LINE, 9.0f, ChartCommon.defaultColor, 2.0f, false));
        return arrayList;
    }

    @Override
    public final String getName() {
        return TextDecoder.decode("");
    }

    @Override
    public final void applySettings(List<SettingInfo> list) {
        super.applySettings(list);
        // A negative period is clamped to 0 after super.applySettings, which turns off the signal
        // average, its line, its range and its legend entry.
        if (list.get(1).value < 0.0f) {
            list.get(1).value = 0.0f;
        }
    }

    /**
     * Static accessors that read a point's fields; scaleOf and pointScale return the same field,
     * and so do rawValueOf and pointRawValue.
     */
    static double scaleOf(LinePoint linePoint) {
        return linePoint.scale;
    }

    static double rawValueOf(LinePoint linePoint) {
        return linePoint.rawValue;
    }

    static double pointScale(LinePoint linePoint) {
        return linePoint.scale;
    }

    static double pointRawValue(LinePoint linePoint) {
        return linePoint.rawValue;
    }
}
