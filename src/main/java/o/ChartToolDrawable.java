package o;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.PathEffect;
import android.graphics.PointF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;

/**
 * A drawing tool on a pane of the chart (a price line …): bound to the pane's indicator and a line
 * style, drawn over the pane, hit by touch, copied, and kept under its key. While the user places
 * it, it follows the cursor (cursorMode) and draws dashed.
 */
public abstract class ChartToolDrawable {
    protected final ChartView chartView;
    /** The pane the tool stands on. */
    protected BaseIndicator series;
    protected LineStyle style;
    /** Whether the tool takes touches. */
    protected boolean enabled;
    protected boolean cursorMode;
    protected final PointF cursor = new PointF();

    public ChartToolDrawable(ChartView chartView) {
        this.chartView = chartView;
    }

    /** Puts the tool on the pane with the style. */
    public void bind(BaseIndicator series, LineStyle style) {
        this.series = series;
        this.style = style;
    }

    /** The dash of a line that is being placed. */
    protected PathEffect dashEffect() {
        float dash = ChartCommon.dpToPx(chartView.getContext(), 4.0f);
        return new DashPathEffect(new float[] {dash, dash}, 0);
    }

    public abstract String getKey();

    public abstract boolean hitTest(float x, float y);

    public abstract ChartToolDrawable copy();

    public abstract String getTitle();

    public abstract void onDraw(Canvas canvas);
}
