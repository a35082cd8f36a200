/*
 * Draws a breadth indicator: for each candle index i at or past the period N, the percent of the N
 * steps ending at i in which the close rose above the previous close. read rebuilds one point per
 * candle, and update keeps the points list the same length as candles while recomputing only the
 * newest point. layout turns visible percents into screen positions, and draw strokes them between
 * 75 and 25 guide lines. The axis is fixed at 0 to 100, and points below index N keep percent 0
 * and are never positioned or drawn.
 */
package o;

import app.Candle;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class BreadthLineRenderer extends IndicatorRenderer {
    private static int LINE_COLOR = Color.rgb(128, 128, 128);
    /**
     * Screen heights of the 25 and 75 guide levels, set in layout and read in draw.
     */
    private float lowerLine;
    /**
     * One point per candle at the same index, because update and read index candles by point
     * position.
     */
    private ArrayList<BreadthPoint> points = new ArrayList<>();
    private float upperLine;

    @Override
    public final String getTitle() {
        // Uses the English word only when the language is English and an English text exists, else
        // the default text.
        ChartWord word = ChartWord.breadthName;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.english != null) {
            return word.english;
        }
        return word.defaultText;
    }

    // Percentage of rising prices within the configured period, for the newest point.
    @Override
    public final void update(boolean z, boolean z2) {
        // Appending or dropping here mirrors the change to candles, so the newest point and the
        // newest candle keep sharing an index.
        if (z) {
            this.points.add(new BreadthPoint((byte) 0));
        }
        if (z2) {
            this.points.remove(0);
        }
        int size2 = this.points.size() - 1;
        // The oldest comparison reads candle size2 - N, so with N = 10 the newest index must be at
        // least 10; earlier points stay at 0.
        if (size2 < this.settings.get(0).value) {
            return;
        }
        BreadthPoint breadthPoint2 = this.points.get(size2);
        int i = 0;
        for (int i2 = 0; i2 < this.settings.get(0).value; i2++) {
            List<Candle> list = this.candles;
            int i3 = size2 - i2;
            // Only a strictly higher close counts, so an equal close is not a rise.
            if (list.get(i3 - 1).close < this.candles.get(i3).close) {
                i++;
            }
        }
        double d2 = i;
        double size = this.settings.get(0).value;
        Double.isNaN(d2);
        Double.isNaN(size);
        // Example: N = 10 with 7 rises gives 7 / 10 * 100 = 70.0.
        breadthPoint2.percent = d2 / size * 100.0d;
    }

    public BreadthLineRenderer(ChartView chartView) {
        super(chartView);
    }

    @Override
    public final void layout(RectF rectF) {
        super.layout(rectF);
        for (int i = this.startIndex; i <= this.endIndex; i++) {
            // Points below the period have no value and get no position, and draw and the
            // crosshair skip them too.
            if (!(i < this.settings.get(0).value)) {
                BreadthPoint breadthPoint = this.points.get(i);
                // Centers the point in its slot: with startIndex 20, i = 22 and itemWidth 8, x is
                // left + 20.
                breadthPoint.x = this.chartRect.left + this.itemWidth * (i - this.startIndex + 0.5f);
                breadthPoint.y = toY(breadthPoint.percent);
            }
        }
        // Fixed guide levels, drawn across the full chart width in draw.
        this.upperLine = toY(75.0d);
        this.lowerLine = toY(25.0d);
    }

    @Override
    public final void read() {
        // Full rebuild from candles; each point is added after its value is set, so points ends
        // with exactly one entry per candle.
        this.points.clear();
        int i = 0;
        while (i < this.candles.size()) {
            BreadthPoint breadthPoint = new BreadthPoint((byte) 0);
            // Same formula as update: with N = 10 at i = 10, the closes of candles 0 through 10
            // are compared pairwise.
            if (i >= this.settings.get(0).value) {
                int i2 = 0;
                for (int i3 = 0; i3 < this.settings.get(0).value; i3++) {
                    List<Candle> list = this.candles;
                    int i4 = i - i3;
                    if (list.get(i4 - 1).close < this.candles.get(i4).close) {
                        i2++;
                    }
                }
                double d = i2;
                double size = this.settings.get(0).value;
                Double.isNaN(d);
                Double.isNaN(size);
                breadthPoint.percent = d / size * 100.0d;
            }
            i++;
            this.points.add(breadthPoint);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // The paint is shared, so style, color and width are set again before each group of lines.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(LINE_COLOR);
        this.paint.setStrokeWidth(3.0f);
        canvas.drawLine(this.chartRect.left, this.upperLine, this.chartRect.right, this.upperLine, this.paint);
        canvas.drawLine(this.chartRect.left, this.lowerLine, this.chartRect.right, this.lowerLine, this.paint);
        this.paint.setColor(getColor(0));
        this.paint.setStrokeWidth(this.settings.get(0).width);
        // Each segment joins point i2 to i2 + 1, so the loop stops before endIndex; a segment
        // starts only at a positioned point, and its right end has a higher index, so it is
        // positioned too.
        for (int i2 = this.startIndex; i2 < this.endIndex; i2++) {
            if (!(i2 < this.settings.get(0).value)) {
                BreadthPoint breadthPoint = this.points.get(i2);
                BreadthPoint breadthPoint2 = this.points.get(i2 + 1);
                canvas.drawLine(breadthPoint.x, breadthPoint.y, breadthPoint2.x, breadthPoint2.y, this.paint);
            }
        }
        // The value label shows the last visible point's percent at that point's height.
        String formatPercent = formatValue(this.points.get(this.endIndex).percent);
        ChartLayer.drawValueLabel(canvas, getColor(0), this.chartRect, formatPercent,
                this.points.get(this.endIndex).y);
    }

    @Override
    public final void computeRange(int i, int i2) {
        super.computeRange(i, i2);
        // Replaces whatever range the base class found, so the scale is 0 to 100 and matches the
        // percent values.
        this.maxValue = 100.0d;
        this.minValue = 0.0d;
    }

    @Override
    public final void validateSettings(List<SettingInfo> list) {
        super.validateSettings(list);
        // A period below 1 is raised to 1, which keeps the divisor in read and update above zero.
        if (list.get(0).value < 1.0f) {
            list.get(0).value = 1.0f;
        }
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfo(int i) {
        // Past the last visible index, the base class answers.
        if (i > this.endIndex) {
            return super.getCrosshairInfo(i);
        }
        BreadthPoint breadthPoint = this.points.get(i);
        int i2 = (int) this.settings.get(0).value;
        ArrayList<CrosshairInfo> arrayList = new ArrayList<>();
        // Indexes below the period show a placeholder instead of the unset 0.
        arrayList.add(new CrosshairInfo(getLabel(),
                i < i2 ? CrosshairInfo.placeholder("") : formatValue(breadthPoint.percent),
                CrosshairInfo.Type.VALUE));
        return arrayList;
    }

    @Override
    public final void drawLegend(Canvas canvas, float f, float f2) {
        LegendWriter textRenderer = this.legendWriter;
        // The writer is pointed at this canvas and position, prints the title and then the period
        // as a whole number, and the canvas of the returned writer is cleared at the end.
        textRenderer.canvas = canvas;
        textRenderer.x = f;
        textRenderer.y = f2;
        ChartWord word = ChartWord.breadthName;
        app.LegendWriter titleRenderer = textRenderer.text(ChartGlobalSetting.INSTANCE.getCurrentLanguage()
                == ChartGlobalSetting.Language.ENGLISH && word.english != null
                ? word.english : word.defaultText)
                .setPaint(this.textPaint);
        int i = (int) this.settings.get(0).value;
        titleRenderer.text(new StringBuilder().insert(0, "").append(i).toString()).canvas = null;
    }

    public static List<SettingInfo> createSettings() {
        ArrayList<SettingInfo> arrayList = new ArrayList<>();
        ChartWord word = ChartWord.breadthPeriod;
        String label = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.english != null ? word.english : word.defaultText;
        // The only setting is the period: 10 by default, with a red line of width 2.
        arrayList.add(new SettingInfo(label, SettingInfo.Type.VALUE_LINE, 10.0f, Color.rgb(231, 25, 9), 2.0f, false));
        return arrayList;
    }

    @Override
    public final String getName() {
        return Candle.decodeString("");
    }
}
