package app;

/** The kind of change a DataSource reports. Its kinds are not in the tree: the fills list reports none (null). */
public final class DataSourceEvent {
}
