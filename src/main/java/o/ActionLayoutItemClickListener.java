/*
 * Forwards every item click from an AdapterView to ChartCustomActionLayout.handleItemClick for the
 * layout captured at construction. The clicked position, view and row id are all ignored, so the
 * layout must work out the selection on its own.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

import fcl.garnetec.ChartCustomActionLayout;

public final class ActionLayoutItemClickListener implements AdapterView.OnItemClickListener {
    private final ChartCustomActionLayout layout;

    public ActionLayoutItemClickListener(ChartCustomActionLayout chartCustomActionLayout) {
        this.layout = chartCustomActionLayout;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        ChartCustomActionLayout.handleItemClick(this.layout);
    }
}
