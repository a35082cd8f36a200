/*
 * Plain mutable holder for one configuration entry's fields, with no behaviour of its own.
 */
package o;

public final class SeriesConfig {
    public boolean enabled;
    public long id;
    public String name;
    public String title;
    public String url;
    public long timestamp;
    public ConfigKind kind;
    public ConfigListener listener;
    public ConfigSetting setting;
}
