/*
 * Draws the raw data values as one dark grey polyline over the visible range and is hidden by
 * default. updateRange widens the inherited value range with each visible point's max and min,
 * layoutPoints writes screen positions into a reusable buffer of 400 points, and drawLines joins
 * them. update and computeAverages do nothing, since no derived series is kept.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ChartWord;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SettingInfo;

public class PriceLine extends ChartLineDrawable
{
    /**
     * Filled in the constructor and reused on every layout; the range startIndex..endIndex must
     * hold at most 400 points, or layoutPoints indexes past the end.
     */
    private PointF[] points = new PointF[400]; // Screen positions of the visible data points

    static {
        SettingInfo.decode("");
    }

    @Override
    public final String getLabelText() {
        return ChartTheme.decodeString("");
    }

    @Override
    public final String getTitle() {
        ChartWord labelWord = ChartWord.labelWord;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && labelWord.englishText != null) {
            return labelWord.englishText;
        }
        return labelWord.defaultText;
    }

    @Override
    public final void update(boolean newGroup, boolean removeOldGroup) {
    }

    // override computeAverages
    @Override
    public final void computeAverages() {
    }

    // override updateRange
    @Override
    public final void updateRange(int chartWidth, int totalDataPoints) {
        super.updateRange(chartWidth, totalDataPoints);
        for (int j = startIndex; j <= endIndex; j++) {
            // Uses each point's max and min, not its value, and only ever widens the range left by
            // super.updateRange.
            double newMax = dataPoints.get(j).max;
            double newMin = dataPoints.get(j).min;
            if (newMax > maxValue) {
                maxValue = newMax;
            }
            if (newMin < minValue) {
                minValue = newMin;
            }
        }
    }

    // override layout points
    @Override
    public final void layoutPoints(RectF contentRect) {
        super.layoutPoints(contentRect);
        // i walks the data and j the buffer from 0; x is offset by the chart area's left edge and
        // centred in its slot.
        for (int i = startIndex, j = 0; i <= endIndex; i++, j++) {
            DataPoint point = dataPoints.get(i);
            points[j].y = toY(point.value);
            points[j].x = chartArea.left + xStep * (j + 0.5f);
        }
    }

    // override drawLines
    @Override
    public final void drawLines(Canvas canvas) {
        super.drawLines(canvas);
        int size = endIndex - startIndex + 1;
        // A range of a single point draws no segment.
        for (int i = 0; i < size - 1; i++) {
            canvas.drawLine(points[i].x, points[i].y, points[i + 1].x, points[i + 1].y, paint);
        }
    }

    public PriceLine(ChartView chartView) {
        super(chartView);
        for (int i = 0; i < 400; i++) {
            points[i] = new PointF();
        }
        paint.setStrokeWidth(4);
        paint.setColor(Color.DKGRAY);
        visible = false;
    }
}
