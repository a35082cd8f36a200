/*
 * Turns each candle's corporateVolume into a signed bar in a sub-chart. read copies values into
 * points only while chartView.chartType is 1. computeRange sets minValue and maxValue over the
 * visible window, and layoutPoints uses them to place each visible bar between the zero baseline
 * and its value, colored by sign. draw then paints the placed bars. Long.MIN_VALUE marks a missing
 * value that is left out of the range and not drawn.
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
import fcl.garnetec.setting.ChartSettingData;

import java.util.ArrayList;
import java.util.List;

public class BarRenderer extends o.IndicatorRenderer {
    /**
     * One entry per candle in dataList order, so a candle index selects its point directly.
     */
    private ArrayList<o.BarPoint> points = new ArrayList<>();

    public BarRenderer(ChartView view) {
        super(view);
        subChart = true;
    }

    @Override
    public final void read() {
        // Clearing first keeps a repeated read from appending a second copy; when inactive the
        // list stays empty.
        points.clear();
        if (!isActive()) {
            return;
        }
        for (int i = 0; i < dataList.size(); ++i) {
            o.BarPoint barPoint = new o.BarPoint();
            barPoint.value = ((ChartCandle) dataList.get(i)).corporateVolume;
            points.add(barPoint);
        }
    }

    @Override
    public final void update(boolean primary, boolean secondary) {
    }

    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        TextDrawer textDrawer = legendDrawer;
        textDrawer.x = x;
        textDrawer.y = y;
        textDrawer.canvas = canvas;
        legendDrawer.drawText(getTitle()).appendText(parameterText);
        // The shared drawer is left without a canvas, so any later user must set one before
        // drawing.
        legendDrawer.canvas = null;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        paint.reset();
        for (int i = startIndex; i <= endIndex; ++i) {
            o.BarPoint barPoint = points.get(i);
            paint.setColor(barPoint.color);
            if (barPoint.value != Long.MIN_VALUE) {
                float barWidth = barPoint.endX - barPoint.startX;
                // Narrow slots become a 2-pixel centered line so they stay visible; for example,
                // itemWidth 3 leaves a width of 2 after the 1-pixel gap, which takes the line
                // branch.
                if (barWidth > 2.0f) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(barPoint.startX, barPoint.startY, barPoint.endX, barPoint.endY, paint);
                } else {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2.0f);
                    canvas.drawLine((barPoint.startX + barPoint.endX) / 2.0f, barPoint.startY, (barPoint.startX + barPoint.endX) / 2.0f, barPoint.endY, paint);
                }
            }
        }
    }

    @Override
    public final void layoutPoints(RectF rect) {
        super.layoutPoints(rect);
        int range = endIndex - startIndex + 1;
        for (int i = 0; i < range; ++i) {
            o.BarPoint barPoint = points.get(startIndex + i);
            barPoint.startX = chartRect.left + itemWidth * i;
            barPoint.endX = chartRect.left + itemWidth * (i + 1);
            // Every bar but the last loses one pixel on the right, leaving a gap between
            // neighbours while the last bar reaches the right edge.
            if (i < range - 1) {
                barPoint.endX -= 1.0f;
            }
            // Equal bounds would divide by zero below. With the range from computeRange, which
            // always includes zero, this happens when every visible value is zero or missing, and
            // a 1-pixel gray line is drawn at mid-height.
            if (maxValue == minValue) {
                barPoint.startY = (chartRect.top + (chartRect.bottom - chartRect.top) / 2) - 0.5f;
                barPoint.endY = (chartRect.top + (chartRect.bottom - chartRect.top) / 2) + 0.5f;
                barPoint.color = Color.DKGRAY;
            } else if (barPoint.value > 0) {
                barPoint.startY = chartRect.top + (chartRect.bottom - chartRect.top) * (float) ((maxValue - barPoint.value) / (maxValue - minValue));
                barPoint.endY = chartRect.top + (chartRect.bottom - chartRect.top) * (float) (maxValue / (maxValue - minValue));
                barPoint.color = chartView.theme.upColor;
            } else if (barPoint.value == 0) {
                barPoint.startY = chartRect.top + (chartRect.bottom - chartRect.top) * (float) (maxValue / (maxValue - minValue)) - 0.5f;
                barPoint.endY = chartRect.top + (chartRect.bottom - chartRect.top) * (float) (maxValue / (maxValue - minValue)) + 0.5f;
                barPoint.color = Color.DKGRAY;
            } else {
                barPoint.startY = chartRect.top + (chartRect.bottom - chartRect.top) * (float) (maxValue / (maxValue - minValue));
                barPoint.endY = chartRect.top + (chartRect.bottom - chartRect.top) * (float) ((maxValue - barPoint.value) / (maxValue - minValue));
                barPoint.color = chartView.theme.downColor;
            }
        }
    }

    public final boolean isActive() {
        return chartView.chartType == 1;
    }

    @Override
    public final String getTitle() {
        ChartWord word = ChartWord.BAR_INDICATOR_TITLE;
        if (ChartGlobalSetting.INSTANCE.getCurrentLanguage() == ChartGlobalSetting.Language.ENGLISH
                && word.englishText != null) {
            return word.englishText;
        }
        return word.defaultText;
    }

    @Override
    public final String getKey() {
        return ChartSettingData.decodeString("");
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfos(int index) {
        // Only indices past the visible end are delegated; others read the stored point and yield
        // one value entry.
        if (index > endIndex) {
            return super.getCrosshairInfos(index);
        }
        o.BarPoint barPoint = points.get(index);
        List<CrosshairInfo> infos = new ArrayList<>();
        infos.add(new CrosshairInfo(getLabel(), formatValue(barPoint.value), CrosshairInfo.Type.VALUE));
        return infos;
    }

    @Override
    public final void computeRange(int start, int end) {
        super.computeRange(start, end);
        // Starting both bounds at zero keeps the baseline inside the range, so all-positive values
        // still grow up from zero.
        maxValue = 0.0;
        minValue = 0.0;
        for (int index = startIndex; index <= endIndex; ++index) {
            // The size check skips indices with no point, for example when read left the list
            // empty.
            if (index < points.size() && points.get(index).value != Long.MIN_VALUE) {
                minValue = Math.min(minValue, points.get(index).value);
                maxValue = Math.max(maxValue, points.get(index).value);
            }
        }
    }
}
