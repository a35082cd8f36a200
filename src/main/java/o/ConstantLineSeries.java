/*
 * Draws a polyline of per-item amounts as a chart series. read copies each data item's amount into
 * points, calculateRange widens the value range over the visible window, layout places each
 * visible point in its item slot, and draw connects neighbouring points. Long.MIN_VALUE marks a
 * missing value, and both the range and the drawing skip it. The order read, calculateRange,
 * layout, draw matters because each step uses fields set by the one before.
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
import garnetec.setting.view.PopupListMenu;

import java.util.ArrayList;
import java.util.List;

public class ConstantLineSeries extends ChartSeries {
    private ArrayList<ConstantLinePoint> points = new ArrayList<>();

    static {
        PopupListMenu.decodeString("");
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        linePaint.reset();
        linePaint.setAntiAlias(true);
        // The color and stroke width come from setting 0, the single entry built by
        // createSettings.
        linePaint.setColor(getSettingColor(0));
        linePaint.setStrokeWidth(settingInfos.get(0).width);
        for (int i = firstIndex; i <= lastIndex - 1; i++) {
            ConstantLinePoint from = points.get(i), to = points.get(i + 1);
            // A segment is drawn only when both ends hold values, so a missing sample leaves a gap
            // rather than a line to the axis.
            if (from.value != Long.MIN_VALUE && to.value != Long.MIN_VALUE) {
                canvas.drawLine(from.x, from.y, to.x, to.y, linePaint);
            }
        }
    }

    @Override
    public final String getKey() {
        return SettingInfo.decodeString("");
    }

    @Override
    public final boolean isAvailable() {
        // Only config mode 1 enables the series; in any other mode read leaves points empty.
        return this.config.mode == 1;
    }

    @Override
    public final void setAxisVisible(boolean top, boolean bottom) {
        // no-op
    }

    public ConstantLineSeries(ChartView chartView) {
        super(chartView);
        ownScale = true;
    }

    @Override
    public final void read() {
        points.clear();
        if (!isAvailable()) {
            return;
        }
        // Builds one point per data item, so point indexes match data indexes used by firstIndex
        // and lastIndex.
        for (int i = 0; i < dataList.size(); i++) {
            ConstantLinePoint data = new ConstantLinePoint();
            data.value = dataList.get(i).amount;
            points.add(data);
        }
    }

    @Override
    public final void calculateRange(int start, int end) {
        super.calculateRange(start, end);
        boolean positive = false;
        for (int i = firstIndex; i <= lastIndex; i++) {
            // The size check covers an empty points list when the series is unavailable. For
            // values 100, MIN_VALUE and 120, the missing one is skipped and the range spans at
            // least 100 to 120.
            if (i < points.size() && points.get(i).value != Long.MIN_VALUE) {
                maxValue = Math.max(maxValue, points.get(i).value);
                minValue = Math.min(minValue, points.get(i).value);
                positive = true;
            }
        }
        // With no real value visible, the range collapses to 0..0.
        if (!positive) {
            maxValue = 0;
            minValue = 0;
        }
    }

    @Override
    public final void drawLegend(Canvas canvas, float x, float y) {
        LegendPainter painter = legendPainter;
        painter.canvas = canvas;
        painter.x = x;
        painter.y = y;
        ChartWord chartWordEn = ChartWord.constantLine;
        ChartGlobalSetting.Language language = ChartGlobalSetting.INSTANCE.getCurrentLanguage();
        // The canvas reference is cleared after drawing so the shared painter does not keep it.
        painter.text((language != ChartGlobalSetting.Language.ENGLISH || chartWordEn.english == null) ? chartWordEn.localized : chartWordEn.english).draw(legendStyle).canvas = null;
    }

    @Override
    public final void layout(RectF bounds) {
        super.layout(bounds);
        final int visibleDataCount = lastIndex - firstIndex + 1;
        for (int i = 0; i < visibleDataCount; i++) {
            // Expects points to cover firstIndex..lastIndex, as filled by read.
            ConstantLinePoint point = points.get(firstIndex + i);
            // Centers each point in its slot: with left 0 and itemWidth 10, the third visible item
            // (i = 2) gets x = 25.
            point.x = chartRect.left + itemWidth * (0.5f + i);
            point.y = valueToY(point.value);
        }
    }

    @Override
    public final List<CrosshairInfo> getCrosshairInfos(int dataIndex) {
        // Indexes past the visible range fall back to the base class.
        if (dataIndex > lastIndex) {
            return super.getCrosshairInfos(dataIndex);
        }
        ConstantLinePoint point = points.get(dataIndex);
        ArrayList<CrosshairInfo> crosshairInfos = new ArrayList<>();
        crosshairInfos.add(new CrosshairInfo(getLabel(), formatValue(point.value), CrosshairInfo.Type.VALUE));
        return crosshairInfos;
    }

    public static List<SettingInfo> createSettings() {
        ArrayList<SettingInfo> settings = new ArrayList<>();
        // Red line setting, which draw reads as index 0.
        settings.add(new SettingInfo(PopupListMenu.decodeString(""), SettingInfo.Type.LINE, 0, Color.rgb(0xff, 0x00, 0x00), 2, false));
        return settings;
    }

    @Override
    public final String getTitle() {
        ChartWord chartWordEn = ChartWord.constantLine;
        ChartGlobalSetting.Language language = ChartGlobalSetting.INSTANCE.getCurrentLanguage();
        // English text is used only when the language is English and an English word exists;
        // otherwise the localized word is used.
        return (language == ChartGlobalSetting.Language.ENGLISH && chartWordEn.english != null) ? chartWordEn.english : chartWordEn.localized;
    }
}
