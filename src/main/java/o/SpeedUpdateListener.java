/*
 * When a result arrives, the result object is ignored and the adapter's items are reloaded from
 * ItemRepository for the current selection key. The adapter is then marked loaded and refreshed.
 */
package o;

final class SpeedUpdateListener implements ResultListener {
    private ListHost speed;

    SpeedUpdateListener(ListHost listHost) {
        this.speed = listHost;
    }

    @Override
    public final void onResult(Object obj) {
        this.speed.adapter.items = ItemRepository.getInstance().loadItems(this.speed.selection.key);
        this.speed.adapter.loaded = true;
        this.speed.adapter.notifyDataSetChanged();
    }
}
