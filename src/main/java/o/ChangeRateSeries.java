/*
 * Computes and draws a change-rate line in which each point is 100 times a candle's close divided
 * by the close a set period earlier, so 100 means no change. reset builds every point from the
 * candle list, and update keeps the list in step as candles are added or dropped. onSizeChanged
 * fits the value range over the visible indices, layoutBounds turns values into coordinates, and
 * drawContent draws a grey baseline at 100, the line and a tag for the last value. The first
 * setting's value is the period, and indices below it are skipped throughout.
 */
package o;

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

public class ChangeRateSeries extends BaseSeries {
    /**
     * Instantiates a new Change rate series.
     *
     * @param chartView the chart view
     */
    public ChangeRateSeries(ChartView chartView) {
        super(chartView);
        autoScale = true;
    }

    /**
     * Create settings.
     *
     * @return the list
     */
    static public List<SettingInfo> createSettings() {
        // The one setting created here is the one every other method reads at index 0 as the
        // period.
        List<SettingInfo> tempSettings = new ArrayList();
        ChartWord word = ChartWord.period;
        String name = ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.english != null ? word.english : word.text;
        tempSettings.add(new SettingInfo(name, SettingInfo.Type.VALUE_LINE, 10f, Color.rgb(231, 25, 9), 2f, false));
        return tempSettings;
    }

    /**
     * Gets crosshair infos.
     *
     * @param idx the idx
     * @return the crosshair infos
     */
    @Override
    public final List<CrosshairInfo> getCrosshairInfos(int idx) {
        // Indices past the last visible point are handled by the base class.
        if (idx > lastIndex) return super.getCrosshairInfos(idx);

        ChangeRatePoint point = this.points.get(idx);
        int param = (int) settings.get(0).value;
        List<CrosshairInfo> infos = new ArrayList();

        String value;

        // Before the period there is no earlier candle to compare with, so no ratio is shown.
        if (idx < param) {
            value = SettingInfo.l("");
        } else {
            value = formatValue(point.value);
        }

        CrosshairInfo info = new CrosshairInfo(getOwner(), value, CrosshairInfo.Type.VALUE);
        infos.add(info);

        return infos;
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    @Override
    public final String getTitle() {
        ChartWord word = ChartWord.changeRate;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.english != null) {
            return word.english;
        }
        return word.text;
    }

    /**
     * Layout bounds.
     *
     * @param bounds the bounds
     */
    @Override
    public final void layoutBounds(RectF bounds) {
        super.layoutBounds(bounds);

        for (int i = startIndex; i <= lastIndex; i++) {
            if (i < settings.get(0).value) continue;
            ChangeRatePoint point = points.get(i);
            // Centres the point in its step slot: with stepWidth 10, the point at startIndex sits
            // at left + 5.
            point.x = this.bounds.left + stepWidth * (i - startIndex + 0.5f);
            point.y = toY(point.value);
        }

        // The baseline marks 100, where the close equals the close one period earlier.
        baseline = toY(100);
    }

    /**
     * Update.
     *
     * @param newPoint     the new point
     * @param droppedFirst the dropped first
     */
    @Override
    public final void update(boolean newPoint, boolean droppedFirst) {
        // A point is appended before the first is removed, so points keeps the same length and
        // indices as dataPoints.
        if (newPoint) {
            this.points.add(new ChangeRatePoint());
        }

        if (droppedFirst) {
            this.points.remove(0);
        }

        int last = this.points.size() - 1;

        // With fewer than period + 1 candles there is nothing to compare, so the new point keeps
        // its default value.
        if (last < this.settings.get(0).value) return;

        ChangeRatePoint point = this.points.get(last);

        // Only the last point is recomputed; with period 10, a close of 110 at index 20 against
        // 100 at index 10 gives 110.
        app.Candle pp = this.dataPoints.get(last - (int) this.settings.get(0).value);
        app.Candle np = this.dataPoints.get(last);

        // A zero earlier close would divide by zero, so the value is set to 99999999, -99999999 or
        // 100 depending on the sign of the new close.
        if (pp.close == 0) {
            if (np.close > 0)
                point.value = 1e8 - 1;
            else if (np.close < 0)
                point.value = -(1e8 - 1);
            else
                point.value = 100;
        } else {
            point.value = 100 * (double) ((double) np.close / (double) pp.close);
        }
    }

    /**
     * Reset.
     */
    @Override
    public final void reset() {
        this.points.clear();

        for (int idx = 0; idx < this.dataPoints.size(); idx++) {
            ChangeRatePoint point = new ChangeRatePoint();

            // Points before the period are still added with a value of 0, so that indices stay
            // aligned with dataPoints.
            if (idx >= this.settings.get(0).value) {
                app.Candle pp = this.dataPoints.get(idx - (int) this.settings.get(0).value);
                app.Candle np = this.dataPoints.get(idx);

                if (pp.close == 0) {
                    if (np.close > 0)
                        point.value = 1e8 - 1;
                    else if (np.close < 0)
                        point.value = -(1e8 - 1);
                    else
                        point.value = 100;
                } else {
                    point.value = 100 * ((double) np.close / (double) pp.close);
                }
            }

            this.points.add(point);
        }
    }

    /**
     * On size changed.
     *
     * @param w    the w
     * @param h    the h
     */
    @Override
    public final void onSizeChanged(int w, int h) {
        super.onSizeChanged(w, h);

        // The range starts at 100 so the baseline always stays inside it; if every visible value
        // is between 104 and 112, the range is 100 to 112.
        maxValue = 100;
        minValue = 100;

        for (int i = startIndex; i <= lastIndex; i++) {
            if (i < settings.get(0).value) continue;
            maxValue = Math.max(maxValue, points.get(i).value);
            minValue = Math.min(minValue, points.get(i).value);
        }
    }

    @Override
    public final void drawContent(Canvas canvas) {
        super.drawContent(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(baseLineColor);
        paint.setStrokeWidth(3.f);
        canvas.drawLine(bounds.left, baseline, bounds.right, baseline, paint);

        paint.setColor(getColor(0));
        paint.setStrokeWidth(settings.get(0).width);

        // Each pass draws the segment from point i to point i + 1, so the loop stops one short of
        // lastIndex.
        for (int i = startIndex; i < lastIndex; i++) {
            if (i < settings.get(0).value) continue;
            ChangeRatePoint p1 = points.get(i);
            ChangeRatePoint p2 = points.get(i + 1);

            canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
        }

        // The tag shows the formatted last visible value at that point's y.
        String value = this.formatValue(points.get(lastIndex).value);
        ValueTag.draw(canvas, getColor(0), this.bounds, value, points.get(lastIndex).y);
    }

    /**
     * Draw value label.
     *
     * @param canvas  the canvas
     * @param centerX the center x
     * @param topY    the top y
     */
    @Override
    public final void drawValueLabel(Canvas canvas, float centerX, float topY) {
        textPainter.canvas = canvas;
        textPainter.x = centerX;
        textPainter.y = topY;
        ChartWord word = ChartWord.changeRate;
        // Draws the localized title and then the period as an integer, and clears the canvas
        // reference after drawing.
        textPainter.setText(ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.english != null ? word.english : word.text)
                .setPaint(textPaint)
                .setText(((int) this.settings.get(0).value) + "").canvas = null;
    }

    private ArrayList<ChangeRatePoint> points = new ArrayList<ChangeRatePoint>();
    private float baseline;

    /**
     * Check settings.
     *
     * @param settings the settings
     */
    @Override
    public final void checkSettings(List<SettingInfo> settings) {
        super.checkSettings(settings);

        // A period below 1 is raised to 1, so each point is compared with an earlier candle and
        // not with itself.
        if (settings.get(0).value < 1) {
            settings.get(0).value = 1;
        }
    }

    @Override
    public final String getLabel() {
        return SettingInfo.l("");
    }

    static private int baseLineColor = Color.rgb(128, 128, 128);
}
