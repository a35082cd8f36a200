package o;

/** Makes the type adapter for a type, or returns null when it does not handle that type. */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(JsonDeserializer gson, TypeToken<T> type);
}
