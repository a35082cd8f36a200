package o;

/** Makes the adapter for a type, or null when this factory does not handle it. */
public interface JsonTypeAdapterFactory {
    <T> JsonTypeAdapter<T> create(JsonDeserializer gson, TypeKey<T> type);
}
