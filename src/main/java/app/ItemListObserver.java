/*
 * On each DataSource change, passes the changed object as a List, together with the stored
 * fragment and inflater, to UStockConclusionFragment.showDetail. The event itself is ignored, and
 * a payload that is not a List fails the cast.
 */
package app;

import android.view.LayoutInflater;

import java.util.List;

final class ItemListObserver
implements DataSource.Listener {
    private final UStockConclusionFragment feature;
    private final LayoutInflater inflater;

    public ItemListObserver(UStockConclusionFragment screen, LayoutInflater layoutInflater) {
        this.feature = screen;
        this.inflater = layoutInflater;
    }

    @Override
    public final void onChanged(DataSourceEvent event, Object object) {
        UStockConclusionFragment.showDetail(this.feature, this.inflater, (List)object);
    }
}
