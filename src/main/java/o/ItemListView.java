package o;

/** A list of item views: its listener hears which item was clicked or long-clicked, and where. */
public class ItemListView {
    public interface Listener<T> {
        /** position -1 is a click on the item's link rather than on the item itself. */
        void onItemClick(ItemView view, T item, int position);

        void onItemLongClick(ItemView view, T item);
    }
}
