package app;

import android.view.LayoutInflater;

import java.util.List;

final class ItemListObserver
implements DataSource.Listener {
    private final ItemListScreen feature;
    private final LayoutInflater inflater;

    public ItemListObserver(ItemListScreen screen, LayoutInflater layoutInflater) {
        this.feature = screen;
        this.inflater = layoutInflater;
    }

    @Override
    public final void onChanged(DataSourceEvent event, Object object) {
        ItemListScreen.showItems(this.feature, this.inflater, (List)object);
    }
}
