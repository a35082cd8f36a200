package o;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import fcl.garnetec.setting.SettingInfo;

import java.util.List;

/**
 * A layer drawn over the chart's panes (separator lines, a range pattern): {@link BaseIndicator}
 * under the names its layers read. The chart's calls reach the layer's own hooks: calculate() is
 * initial(), update() is onDataShifted(), computeRange() is calcRange(), draw() first draws the
 * background of the layer's region.
 */
public abstract class ChartLayer extends BaseIndicator {
    protected final ChartView parent;
    /** An overlay draws over the price pane instead of taking a pane of its own. */
    protected boolean overlay;
    protected List<SettingInfo> lineSettings = settings;
    protected final RectF contentRect = chartRect;
    protected int firstVisible;
    protected int lastVisible = -1;
    /** The size of the layer's labels before {@link #textScale}: 10dp, as the legends. */
    protected final float baseTextSize;
    protected float textScale = 1.0f;
    /** Draws the layer's boxed labels and value tags. */
    protected final LabelDrawer labelDrawer = new LabelDrawer();

    public ChartLayer(ChartView parent) {
        super(parent);
        this.parent = parent;
        this.baseTextSize = ChartCommon.dpToPx(parent.getContext(), 10.0f);
    }

    /** The layer's boxed labels: a {@link LabelBox} that writes with the layer's text paint at its scaled size. */
    public final class LabelDrawer extends LabelBox {
        LabelDrawer() {
            super(textPaint);
        }

        @Override
        public void drawLabel(Canvas canvas, float x, float y, String text) {
            textPaint.setTextSize(ChartCommon.scaleTextSize(baseTextSize, textScale));
            super.drawLabel(canvas, x, y, text);
        }

        /** The tag of a line's value at height y on the right edge of rect; no text: the value there. */
        public void drawValueTag(Canvas canvas, int color, RectF rect, String text, float y) {
            drawValueLabel(canvas, color, rect, text != null ? text : formatValue(valueAtY(y)), y);
        }
    }

    /** Draws the tag of a line's last value at the right edge of the rect. */
    public static void drawValueLabel(Canvas canvas, int color, RectF rect, String text, float y) {
        ValueTag.draw(canvas, color, rect, text, y);
    }

    public boolean isOverlay() {
        return overlay;
    }

    public void setOverlay(boolean overlay) {
        this.overlay = overlay;
        subChart = !overlay;
    }

    @Override
    public void setSettings(List<SettingInfo> list) {
        super.setSettings(list);
        lineSettings = settings;
    }

    @Override
    public void calculate() {
        initial();
    }

    /** Rebuilds the layer's points for a new set of bars. */
    public void initial() {
    }

    @Override
    public void onDataChanged(boolean appended, boolean removedFirst) {
        onDataShifted(appended, removedFirst);
    }

    /** A bar was appended (left) and/or the oldest one dropped (right). */
    public void onDataShifted(boolean appended, boolean removedFirst) {
    }

    @Override
    public void updateRange(int first, int last) {
        calcRange(first, last);
    }

    /** Keeps the visible range; the layers widen min/max over it. */
    public void calcRange(int from, int to) {
        firstVisible = from;
        lastVisible = to;
    }

    /** Bars the layer draws past the newest one. */
    public int getExtraCount() {
        return 0;
    }

    public float getY(double value) {
        return valueToY(value);
    }

    @Override
    public void draw(Canvas canvas) {
        drawBackground(canvas, chartRect, 0);
    }

    public void drawBackground(Canvas canvas, RectF region, int layer) {
    }

    /** The scroll/scale state changed. */
    public void onStateChanged(boolean scrolling, boolean scaling) {
    }

    /** Recomputes after the layer's settings changed. */
    public void refresh() {
        calculate();
    }

    public boolean onTouch(MotionEvent event) {
        return false;
    }

    public boolean onTouch(float x, float y) {
        return false;
    }

    public boolean onClick(float x, float y) {
        return false;
    }

    /** Selects what lies at the point; NaN clears the selection. */
    public void onSelect(float x, float y) {
    }
}
