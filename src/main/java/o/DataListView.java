package o;

/**
 * A list of data items. Its listener hears which item was clicked and when the list has no data;
 * it is another list than {@link ItemListView}, whose listener hears the item's view and position.
 */
public class DataListView {
    public interface Listener {
        void onItemClick(DataItem data);

        void onDataEmpty(DataItem data);
    }
}
