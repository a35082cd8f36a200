package app;

import android.graphics.RectF;

import fcl.garnetec.ChartView;

/**
 * The base of the app layers that mark things on a pane: {@link ChartIndicator} under the names these read. A layer
 * with no panel of its own ({@link #hasOwnPanel} false) is drawn on the price pane.
 */
public abstract class ChartLayer extends ChartIndicator {
    protected boolean hasOwnPanel = true;
    protected boolean isOverlay;

    public ChartLayer(ChartView chartView) {
        super(chartView);
    }

    @Override
    public boolean isSubChart() {
        return hasOwnPanel;
    }

    @Override
    public void calculate() {
        refresh();
    }

    public void refresh() {
    }

    @Override
    public void updateLast(boolean appended, boolean removedFirst) {
        onOptionsChanged(appended, removedFirst);
    }

    public void onOptionsChanged(boolean appended, boolean removedFirst) {
    }

    @Override
    public void updateLayout(RectF rect) {
        super.updateLayout(rect);
        onLayout(rect);
    }

    public void onLayout(RectF rect) {
    }
}
