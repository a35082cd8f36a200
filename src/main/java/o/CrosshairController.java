/*
 * Tracks a one- or two-point crosshair over a chart view and keeps screen positions in sync with a
 * stored state of bar keys, offsets, times and values. onTouchEvent turns pointer positions into
 * local copies of the primary and secondary points, then snaps them to bar prices, or moves both
 * together when locked or when a tap starts inside the selection rectangle, and writes the copies
 * back at the end. setPosition places fresh points and shows the crosshair. reset and setState
 * rebuild the points from state, confirm and applyState write the points into state, and hide
 * restores the state copied by the last reset. Subclasses supply drawing, titles and the crosshair
 * instance.
 */
package o;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import fcl.garnetec.ChartView;

public abstract class CrosshairController {

    /**
     * Twenty effects on the same 12-on, 8-off pattern, where index i has dash phase i (0 to 19),
     * built once for nextDashEffect to pick from.
     */
    private static final DashPathEffect[] DASH_EFFECTS;
    private static final float[] DASH_PATTERN = { 12.0f, 8.0f };

    static {
        DASH_EFFECTS = new DashPathEffect[20];
        for (int i = 0; i < CrosshairController.DASH_EFFECTS.length; ++i) {
            CrosshairController.DASH_EFFECTS[i] = new DashPathEffect(CrosshairController.DASH_PATTERN, i);
        }
    }

    public ChartView chartView;
    /**
     * Ten density-independent pixels in screen pixels, e.g. a display density of 2.0 gives 20 px.
     */
    private final float snapDistance;
    public final PointF primary;
    public final PointF secondary;
    /**
     * Raw event coordinates of the previous touch event, used as the base for the drag delta.
     */
    private final PointF lastTouch;
    public boolean dualTouch;
    /**
     * True from a down event until an up with a single pointer; while false, touch events change
     * nothing.
     */
    private boolean touching;
    /**
     * Set on a single-pointer down inside the selection rectangle when selectOnTap is on; like
     * locked, it makes moves drag both points.
     */
    private boolean inRange;
    protected boolean locked;
    public boolean selectOnTap;
    protected boolean forced;
    public ChartPane axis;
    /**
     * When set, the pane in axis is kept and y values are clamped to its bounds; otherwise axis
     * follows the pane under the secondary y.
     */
    public boolean clampY;
    /**
     * Copy of state taken by reset and restored by hide.
     */
    private CrosshairState defaultState;
    public CrosshairState state;
    public boolean ready;
    public boolean shown;
    public boolean zoomed;
    public boolean scaled;

    /**
     * All work is done on local copies of the two points, and the fields are written only at the
     * end, so each step still sees the positions from the previous event.
     */
    public final void onTouchEvent(final MotionEvent motionEvent) {
        if (!this.shown) {
            return;
        }
        // Action 0 is a down and 1 is an up; an up while more than one pointer is reported keeps
        // touching true.
        if (motionEvent.getAction() == 0) {
            this.touching = true;
        }
        else if (motionEvent.getAction() == 1 && motionEvent.getPointerCount() == 1) {
            this.touching = false;
            this.inRange = false;
        }
        if (!this.touching) {
            return;
        }
        float primaryX = this.primary.x;
        float primaryY = this.primary.y;
        float secondaryX = this.secondary.x;
        float secondaryY = this.secondary.y;
        firstPointer: {
            float touchX;
            float touchY;
            // Ties between the two distances go to the secondary point because the comparison is
            // strict.
            if (this.dualTouch && motionEvent.getPointerCount() == 1) {
                // When scaled is set, each touch coordinate goes through chartView's unscale
                // methods before use.
                if (this.scaled) {
                    touchX = this.chartView.unscaleX(motionEvent.getX(0));
                    touchY = this.chartView.unscaleY(motionEvent.getY(0));
                }
                else {
                    touchX = motionEvent.getX(0);
                    touchY = motionEvent.getY(0);
                }
                // A single finger moves whichever point is nearer to it
                if (Math.sqrt(Math.pow(touchX - secondaryX, 2.0) + Math.pow(touchY - secondaryY, 2.0)) > Math.sqrt(Math.pow(touchX - primaryX, 2.0) + Math.pow(touchY - primaryY, 2.0))) {
                    primaryX = touchX;
                    primaryY = touchY;
                    break firstPointer;
                }
                secondaryX = touchX;
                secondaryY = touchY;
                break firstPointer;
            }
            else {
                // Otherwise pointer id 0 drives the secondary point and id 1 the primary; with
                // dualTouch off only the first finger's id counts, and other ids leave both points
                // unchanged.
                final int pointerId = motionEvent.getPointerId(0);
                if (pointerId == 0) {
                    if (this.scaled) {
                        secondaryX = this.chartView.unscaleX(motionEvent.getX(0));
                        secondaryY = this.chartView.unscaleY(motionEvent.getY(0));
                    }
                    else {
                        secondaryX = motionEvent.getX(0);
                        secondaryY = motionEvent.getY(0);
                    }
                }
                else if (pointerId == 1) {
                    if (this.scaled) {
                        primaryX = this.chartView.unscaleX(motionEvent.getX(0));
                        primaryY = this.chartView.unscaleY(motionEvent.getY(0));
                    }
                    else {
                        primaryX = motionEvent.getX(0);
                        primaryY = motionEvent.getY(0);
                    }
                }
            }
        }
        secondPointer: {
            // The second pointer in the event maps to a point by id in the same way, but only in
            // dual mode.
            if (this.dualTouch && motionEvent.getPointerCount() >= 2) {
                final int pointerId2 = motionEvent.getPointerId(1);
                if (pointerId2 == 0) {
                    if (this.scaled) {
                        secondaryX = this.chartView.unscaleX(motionEvent.getX(1));
                        secondaryY = this.chartView.unscaleY(motionEvent.getY(1));
                        break secondPointer;
                    }
                    secondaryX = motionEvent.getX(1);
                    secondaryY = motionEvent.getY(1);
                    break secondPointer;
                }
                else if (pointerId2 == 1) {
                    if (this.scaled) {
                        primaryX = this.chartView.unscaleX(motionEvent.getX(1));
                        primaryY = this.chartView.unscaleY(motionEvent.getY(1));
                        break secondPointer;
                    }
                    primaryX = motionEvent.getX(1);
                    primaryY = motionEvent.getY(1);
                    break secondPointer;
                }
            }
            // Reached only when the block above did not break out; the hit test uses raw event
            // coordinates and the rectangle of the points before this event.
            if (this.selectOnTap && motionEvent.getAction() == 0 && motionEvent.getPointerCount() == 1) {
                this.inRange = this.getSelectionRect().contains(motionEvent.getX(), motionEvent.getY());
            }
        }
        modeAdjustment: {
            // Free movement: y values snap to bar prices only with snapping enabled and a pane in
            // axis.
            if (!this.locked && !this.inRange) {
                if (!this.chartView.isSnapEnabled()) {
                    break modeAdjustment;
                }
                if (this.axis == null) {
                    break modeAdjustment;
                }
                primaryY = this.snapY(primaryX, primaryY);
                secondaryY = this.snapY(secondaryX, secondaryY);
            }
            else if (motionEvent.getAction() == 0) {
                primaryX = this.primary.x;
                primaryY = this.primary.y;
                secondaryX = this.secondary.x;
                secondaryY = this.secondary.y;
            }
            else if (motionEvent.getAction() == 2) {
                // Drag both points together by the touch delta
                primaryX = this.primary.x + motionEvent.getX() - this.lastTouch.x;
                // Example: lastTouch (100, 200) and event (130, 190) move both points by +30 in x
                // and -10 in y; any other action keeps the positions taken from the pointers.
                primaryY = this.primary.y + motionEvent.getY() - this.lastTouch.y;
                secondaryX = this.secondary.x + motionEvent.getX() - this.lastTouch.x;
                secondaryY = this.secondary.y + motionEvent.getY() - this.lastTouch.y;
            }
        }
        // Stored after the adjustments so the next move measures its delta from this event.
        this.lastTouch.x = motionEvent.getX();
        this.lastTouch.y = motionEvent.getY();
        if (!this.clampY) {
            // May become null when no pane lies under the secondary y, which disables snapping and
            // the bounds checks until a pane is found again.
            this.axis = this.chartView.paneAt(secondaryY);
        }
        if (this.axis != null) {
            // A point exactly on the pane's right edge is pulled just inside, e.g. right 800 gives
            // 799.9.
            if (primaryX == this.axis.getBounds().right) {
                primaryX = this.axis.getBounds().right - 0.1f;
            }
            if (secondaryX == this.axis.getBounds().right) {
                secondaryX = this.axis.getBounds().right - 0.1f;
            }
            if (this.clampY) {
                // Example: pane top 50, bottom 400 and y 420 give 400.
                primaryY = Math.min(Math.max(primaryY, this.axis.getBounds().top), this.axis.getBounds().bottom);
                secondaryY = Math.min(Math.max(secondaryY, this.axis.getBounds().top), this.axis.getBounds().bottom);
            }
        }
        this.primary.x = primaryX;
        this.primary.y = primaryY;
        this.secondary.x = secondaryX;
        this.secondary.y = secondaryY;
    }

    /**
     * Needs a non-null state, since the title and chart key are copied into it.
     */
    public final void setPosition(final PointF pointF) {
        this.primary.x = this.chartView.alignX(pointF.x);
        this.primary.y = pointF.y;
        this.axis = this.chartView.paneAt(pointF.y);
        if (this.dualTouch && this.axis != null) {
            final RectF bounds = this.axis.getBounds();
            if (this.primary.x < bounds.centerX()) {
                // Dual mode places the secondary point 20% of the pane width or height toward the
                // pane center, 50% when zoomed; e.g. width 1000, center 500, primary x 300 gives
                // secondary x 500, or 800 when zoomed.
                this.secondary.x = this.primary.x + bounds.width() * 0.2f * (this.zoomed ? 2.5f : 1.0f);
            }
            else {
                this.secondary.x = this.primary.x - bounds.width() * 0.2f * (this.zoomed ? 2.5f : 1.0f);
            }
            if (this.primary.y < bounds.centerY()) {
                this.secondary.y = this.primary.y + bounds.height() * 0.2f * (this.zoomed ? 2.5f : 1.0f);
            }
            else {
                this.secondary.y = this.primary.y - bounds.height() * 0.2f * (this.zoomed ? 2.5f : 1.0f);
            }
        }
        else {
            // Without dual mode or a pane under y the two points coincide.
            this.secondary.x = this.primary.x;
            this.secondary.y = this.primary.y;
        }
        this.state.title = this.getTitle();
        this.state.chartKey = this.chartView.chartKey;
        this.shown = true;
    }

    /**
     * chartView must not be null, since its display density is read here.
     */
    public CrosshairController(final ChartView chartView) {
        this.primary = new PointF();
        this.secondary = new PointF();
        this.lastTouch = new PointF();
        this.defaultState = new CrosshairState();
        this.state = new CrosshairState();

        this.chartView = chartView;
        this.snapDistance = 10.0f * this.chartView.getResources().getDisplayMetrics().density;
    }

    /**
     * Rebuilds the points from the current state by bar index and offset, ignoring stored times,
     * then snapshots that state as the one hide restores.
     */
    public final void reset() {
        this.updatePoints(false);
        this.shown = true;
        this.touching = false;
        this.inRange = false;
        this.defaultState = new CrosshairState(this.state);
    }

    // With restore set, stored times take precedence over bar indices
    private void updatePoints(final boolean restore) {
        float startX;
        if (restore && this.state.startTime > 0L) {
            startX = this.chartView.xForTime(this.state.startTime);
        }
        else {
            // Centers the point on its bar: left + barWidth * (offset + index - firstVisibleIndex
            // + 0.5), e.g. left 0, barWidth 10, index 25, first visible 20 and offset 0 give x 55.
            startX = this.chartView.contentRect.left + this.chartView.barWidth * (this.state.startOffset + this.chartView.indexOf(this.state.startIndexKey, this.state.startIndexSubKey, this.state.startBarTime) - this.chartView.firstVisibleIndex + 0.5f);
        }
        float endX;
        if (restore && this.state.endTime > 0L) {
            endX = this.chartView.xForTime(this.state.endTime);
        }
        else {
            endX = this.chartView.contentRect.left + this.chartView.barWidth * (this.state.endOffset + this.chartView.indexOf(this.state.endIndexKey, this.state.endIndexSubKey, this.state.endBarTime) - this.chartView.firstVisibleIndex + 0.5f);
        }
        float endY = 0.0f;
        float startY = 0.0f;
        // With no pane in axis both y values stay 0.
        if (this.axis != null) {
            startY = this.axis.yForValue(this.state.startValue);
            endY = this.axis.yForValue(this.state.endValue);
        }
        this.primary.x = startX;
        this.primary.y = startY;
        this.secondary.x = endX;
        this.secondary.y = endY;
    }

    /**
     * Copies the current points into state and reports success; a forced controller succeeds
     * without touching state.
     */
    private boolean updateState() {
        if (this.forced) {
            return true;
        }
        if (this.axis == null) {
            return false;
        }
        // Two coincident points in dual mode are rejected as an empty selection.
        if (this.dualTouch && this.primary.equals(this.secondary)) {
            return false;
        }
        ChartBar startBar = this.chartView.barAt(this.primary.x);
        ChartBar endBar = this.chartView.barAt(this.secondary.x);
        final int startOffset = this.chartView.barsBeyondLast(this.primary.x);
        final int endOffset = this.chartView.barsBeyondLast(this.secondary.x);
        // Fails when either x is neither over a bar nor beyond the last bar.
        if ((startBar == null && startOffset == 0) || (endBar == null && endOffset == 0)) {
            return false;
        }
        // Points past the last bar are stored relative to it
        if (startBar == null && startOffset > 0) {
            startBar = this.chartView.lastBar();
        }
        if (endBar == null && endOffset > 0) {
            endBar = this.chartView.lastBar();
        }
        this.state.paneKey = this.axis.getKey();
        this.state.startValue = this.axis.valueAtY(this.primary.y);
        this.state.endValue = this.axis.valueAtY(this.secondary.y);
        this.state.startBarTime = startBar.time;
        this.state.startIndexKey = startBar.indexKey;
        this.state.startIndexSubKey = startBar.indexSubKey;
        this.state.endBarTime = endBar.time;
        this.state.endIndexKey = endBar.indexKey;
        this.state.endIndexSubKey = endBar.indexSubKey;
        this.state.startOffset = startOffset;
        this.state.endOffset = endOffset;
        // Times copy the bar times, so a later restore positions by time. Points past the last
        // bar store no time, so a restore positions them by bar index and offset.
        this.state.startTime = startOffset > 0 ? 0L : startBar.time;
        this.state.endTime = endOffset > 0 ? 0L : endBar.time;
        return true;
    }

    public abstract void draw(final Canvas p0);

    public boolean hitTest(final float x, final float y) {
        return false;
    }

    /**
     * Moves by 10% of the pane width and height toward the pane center; in dual mode both points
     * move based on their midpoint, otherwise only the secondary point moves, e.g. width 600 and
     * secondary x 400 past center 300 give 340.
     */
    public final void nudge() {
        if (!this.shown) {
            return;
        }
        if (this.axis == null) {
            return;
        }
        final RectF bounds = this.axis.getBounds();
        if (this.dualTouch) {
            if ((this.primary.x + this.secondary.x) / 2.0f < bounds.centerX()) {
                this.primary.x += bounds.width() * 0.1f;
                this.secondary.x += bounds.width() * 0.1f;
            }
            else {
                this.primary.x -= bounds.width() * 0.1f;
                this.secondary.x -= bounds.width() * 0.1f;
            }
            if ((this.primary.y + this.secondary.y) / 2.0f < bounds.centerY()) {
                this.primary.y += bounds.height() * 0.1f;
                this.secondary.y += bounds.height() * 0.1f;
            }
            else {
                this.primary.y -= bounds.height() * 0.1f;
                this.secondary.y -= bounds.height() * 0.1f;
            }
            return;
        }
        else if (this.secondary.x < bounds.centerX()) {
            this.secondary.x += bounds.width() * 0.1f;
        }
        else {
            this.secondary.x -= bounds.width() * 0.1f;
        }
        if (this.secondary.y < bounds.centerY()) {
            this.secondary.y += bounds.height() * 0.1f;
        }
        else {
            this.secondary.y -= bounds.height() * 0.1f;
        }
    }

    public abstract CrosshairController getCrosshair();

    public final boolean applyState() {
        return this.updateState();
    }

    /**
     * Only the flags and state are reset; the point positions are left as they are.
     */
    public final void hide() {
        this.shown = false;
        this.touching = false;
        this.state = new CrosshairState(this.defaultState);
    }

    protected static DashPathEffect nextDashEffect() {
        // The index advances one step every 10 ms and wraps every 200 ms, so draws at different
        // times get different dash phases.
        return CrosshairController.DASH_EFFECTS[(int)(System.currentTimeMillis() / 10L % CrosshairController.DASH_EFFECTS.length)];
    }

    // Inner half of the rectangle spanned by the two points
    private final RectF getSelectionRect() {
        // Example: points (0, 0) and (100, 40) give (0, 0, 100, 40), inset to (25, 10, 75, 30).
        final RectF rectF = new RectF(Math.min(this.primary.x, this.secondary.x), Math.min(this.primary.y, this.secondary.y), Math.max(this.primary.x, this.secondary.x), Math.max(this.primary.y, this.secondary.y));
        rectF.inset(rectF.width() * 0.25f, rectF.height() * 0.25f);
        return rectF;
    }

    public abstract String getTitle();

    public abstract String getSubtitle();

    // Snaps y to the nearest price of the bar under x when it lies within snapDistance
    private float snapY(final float x, final float y) {
        final ChartBar bar = this.chartView.barAt(x);
        if (bar != null) {
            float openY;
            // Without a priceScale all four levels are 0, so a y within snapDistance of 0 snaps to
            // 0.
            if (this.chartView.priceScale == null) {
                openY = 0.0f;
            }
            else {
                openY = this.chartView.priceScale.yForPrice(bar.open);
            }
            float highY;
            if (this.chartView.priceScale == null) {
                highY = 0.0f;
            }
            else {
                highY = this.chartView.priceScale.yForPrice(bar.high);
            }
            float lowY;
            if (this.chartView.priceScale == null) {
                lowY = 0.0f;
            }
            else {
                lowY = this.chartView.priceScale.yForPrice(bar.low);
            }
            float closeY = 0.0f;
            if (this.chartView.priceScale != null) {
                closeY = this.chartView.priceScale.yForPrice(bar.close);
            }
            // Example: snapDistance 20, y 103, high at 100 and close at 110 give distances 3 and
            // 7, so y becomes 100.
            final float openDistance = Math.abs(y - openY);
            final float highDistance = Math.abs(y - highY);
            final float lowDistance = Math.abs(y - lowY);
            final float closeDistance = Math.abs(y - closeY);
            final float min = Math.min(openDistance, Math.min(highDistance, Math.min(lowDistance, closeDistance)));
            if (min <= this.snapDistance) {
                // Equal distances are resolved in the order open, high, low, close.
                if (min == openDistance) {
                    return openY;
                }
                if (min == highDistance) {
                    return highY;
                }
                if (min == lowDistance) {
                    return lowY;
                }
                if (min == closeDistance) {
                    return closeY;
                }
            }
        }
        // A y farther than snapDistance from every level, or with no bar under x, is returned
        // unchanged.
        return y;
    }

    public final CrosshairState getState() {
        return this.state;
    }

    public final ChartPane getAxis() {
        return this.axis;
    }

    /**
     * A null axis keeps the current pane; the given state object becomes the current state, and
     * the points follow it, preferring stored times, only while shown.
     */
    public final void setState(final ChartPane axis, final CrosshairState state) {
        if (axis != null) {
            this.axis = axis;
        }
        this.state = state;
        if (this.shown) {
            this.updatePoints(true);
        }
    }

    /**
     * Writes the points into state and hides the crosshair, keeping that state rather than
     * restoring the default as hide does; on failure it stays shown.
     */
    public final boolean confirm() {
        if (!this.shown) {
            return false;
        }
        if (!this.applyState()) {
            return false;
        }
        this.shown = false;
        this.touching = false;
        return true;
    }

    public final boolean contains(final float x, final float y) {
        // Returns false until ready is set, whatever the point positions.
        return this.ready && this.getSelectionRect().contains(x, y);
    }

    public final boolean isForced() {
        return this.forced;
    }
}
