/*
 * Base class for renderers drawn inside a ChartView. It keeps the drawing rectangle, the paints,
 * the visible item range and the value range, and converts between values and vertical pixels and
 * between horizontal offsets and items. setRange must run before setBounds, because item width
 * comes from that range, and the value range must be set before values are mapped to y. Settings
 * come from the global defaults keyed by settingsKey and are replaced through setSettings.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Pair;
import android.view.MotionEvent;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.CrosshairInfo;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;
import garnetec.setting.view.PopupListMenu;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartRenderer {

    public RectF bounds = new RectF();
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean ready = false;
    public boolean highlighted = false;
    public boolean connected = false;
    public String suffix = null;
    public List<SettingInfo> settings =
            (List<SettingInfo>)ChartGlobalSetting.INSTANCE.getDefaultSettings().get(this.settingsKey());
    public LegendPainter legendRenderer;
    public TooltipRenderer tooltipRenderer;

    public int startIndex;
    public int endIndex;
    public double minValue;
    public double maxValue;
    public float itemWidth;

    private List<ChartBar> items = new ArrayList<>();
    /**
     * Starts as an alias of the private items list; setItems repoints it to the caller's list, and
     * reset points it back.
     */
    public List<ChartBar> visibleItems = this.items;

    private int rangeStart;
    private int rangeEnd;

    public float textSize;

    public ChartView chartView;

    public ChartRenderer(ChartView chartView) {
        this.chartView = chartView;

        // A 10 dp text size in pixels, shared by textPaint and the legend painter.
        textSize = ChartCommon.dpToPx(chartView.getContext(), 10.0F);
        textPaint.setTextSize(textSize);

        legendRenderer = new LegendPainter(textSize);
        tooltipRenderer = new TooltipRenderer(chartView.getContext(), textPaint, linePaint);
    }

    public static List<SettingInfo> createSettings() {
        return new ArrayList<>();
    }

    protected abstract String titlePrefix();

    protected abstract String settingsKey();

    public abstract void onStateChanged(boolean scrolling, boolean scaling);

    public void drawItem(Canvas canvas, RectF area, int index) {}

    public abstract void refresh();

    // region Settings
    public final List<SettingInfo> getSettings() {
        return settings;
    }

    public final void setSettings(List<SettingInfo> newSettings) {
        // A null list, or one whose size differs from the current list, falls back to the defaults
        // for this renderer's key.
        if (newSettings == null || newSettings.size() != settings.size()) {
            newSettings = (List<SettingInfo>)ChartGlobalSetting.INSTANCE.getDefaultSettings()
                    .get(settingsKey());
        }

        // The hook runs before the field is replaced, so an override still sees the old list
        // through settings.
        onSettingsChanged(newSettings);

        settings = newSettings;
    }

    public void onSettingsChanged(List<SettingInfo> settings) {}
    // endregion

    public void setItems(List<ChartBar> itemList) {
        visibleItems = itemList;
    }

    public void setRange(int startIndex, int endIndex) {
        rangeStart = startIndex;
        rangeEnd = endIndex;

        this.startIndex = startIndex;
        // Clamps the end to the last item index plus getOffset; with 100 items and offset 0, a
        // request to 150 becomes 99.
        this.endIndex = Math.min(endIndex, this.visibleItems.size() - 1 + getOffset());

        // minValue starts at the largest double and maxValue at the most negative, so any real
        // value lies below the first and above the second.
        minValue = Double.MAX_VALUE;
        maxValue = -Double.MAX_VALUE;
    }

    public void setValueRange(double maxValue, double minValue) {
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    public void setBounds(RectF bounds) {
        this.bounds.set(bounds);
        // Uses the unclamped range and splits the width evenly across it: bounds 500 px wide with
        // a range of 10 to 19 give 10 slots of 50 px.
        itemWidth = (this.bounds.right - this.bounds.left) / (rangeEnd - rangeStart + 1);
    }

    public final void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public final boolean isReady() {
        return ready;
    }

    public final boolean isHighlighted() {
        return highlighted;
    }

    public final boolean isConnected() {
        return connected;
    }

    public final int getColor(int index) {
        boolean isDark = ChartGlobalSetting.INSTANCE.getDarkMode();
        // Uses the dark colour of the setting at index when global dark mode is on.
        return isDark ? settings.get(index).colorDark : settings.get(index).color;
    }

    public final String getTitleText() {
        if (suffix == null) {
            return settingsKey();
        }

        return new StringBuilder()
                .insert(0, settingsKey())
                .append(TooltipRenderer.decode(""))
                .append(suffix).toString();
    }

    public final String getLabelText() {
        if (suffix == null) {
            return titlePrefix();
        }

        return new StringBuilder()
                .insert(0, titlePrefix())
                .append(PopupListMenu.decodeString(""))
                .append(suffix)
                .append(TooltipRenderer.decode(""))
                .toString();
    }

    public List<CrosshairInfo> getCrosshairInfo(int itemPosition) {
        return new ArrayList<>();
    }

    public final Pair<Double, Double> getValueRange() {
        return new Pair<>(maxValue, minValue);
    }

    public final RectF getBounds() {
        return bounds;
    }

    public boolean isHit(float viewX, float viewY) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public float valueToY(double value) {
        // Maps maxValue to bounds.top and minValue to bounds.bottom linearly: with max 110, min
        // 100, top 0 and bottom 200, the value 105 lands at y 100.
        return (float)((maxValue - value) / (maxValue - minValue)) * (bounds.bottom - bounds.top) + bounds.top;
    }

    public double yToValue(float y) {
        double valueRange = maxValue - minValue;
        // Inverse of valueToY: y 100 with the same numbers gives 110 - 10 * 100 / 200 = 105.
        return maxValue - valueRange * (y - bounds.top) / (double)(bounds.bottom - bounds.top);
    }

    public final ChartBar getItemAt(float locationInRenderer) {
        if (startIndex > endIndex) {
            return null;
        }

        // The cast truncates toward zero, so negative offsets subtract one more: -10 with
        // itemWidth 50 gives startIndex - 1, while 120 gives startIndex + 2.
        int index = locationInRenderer < 0 ?
                ((int)(locationInRenderer / itemWidth) - 1) + startIndex :
                (int)(locationInRenderer / itemWidth) + startIndex;
        if (visibleItems.size() > index && index >= 0) {
            return visibleItems.get(index);
        }

        return null;
    }

    public void reset() {
        visibleItems = items;

        startIndex = 0;
        endIndex = 0;
        maxValue = minValue = 0;
    }

    public boolean hasContent() {
        return true;
    }

    public int getOffset() {
        return 0;
    }

    public void applyTextColor(Canvas canvas) {
        textPaint.setColor(chartView.theme.subChartLabelTextColor);
    }

    public void drawOverlay(Canvas canvas, float touchX, float itemWidth) {}

    public void onItemChanged(int position, boolean chartMoved) {}

    public void onScroll(float distanceX, float distanceY) {}

    // Undoes the XOR masking of a string, walking from the end with the keys 0x45 and 0x46 in turn.
    public static String xorDecode(String text) {
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;

        // The last character always takes 0x45, so the key for each position depends on the
        // length: for length 4, positions 3 and 1 take 0x45, and positions 2 and 0 take 0x46.
        while (index >= 0) {
            chars[index] = (char)(text.charAt(index) ^ 0x45);
            int next = index - 1;
            if (next < 0) {
                break;
            }

            index = next - 1;
            chars[next] = (char)(text.charAt(next) ^ 0x46);
        }

        return new String(chars);
    }
}
