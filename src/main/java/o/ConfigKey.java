package o;

/** The key that a securities firm hands back for its configuration; its fields are read through hidden lookups. */
public class ConfigKey {
}
