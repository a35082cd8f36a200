package app;

/**
 * Data that a list hands on as it changes: its Listener hears each change with the new value (for
 * the fills list, a tapped row's detail values). What else a source holds is not in the tree.
 */
public interface DataSource {
    interface Listener {
        void onChanged(DataSourceEvent event, Object object);
    }
}
