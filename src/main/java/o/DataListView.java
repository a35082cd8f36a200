package o;

/** A list of data items. Its listener hears which item was clicked and when the list has no data. */
public class DataListView {
    public interface Listener {
        void onItemClick(DataItem data);

        void onDataEmpty(DataItem data);
    }
}
