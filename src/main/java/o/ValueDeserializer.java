package o;

/** Makes a value from the JSON tree that TreeTypeAdapter read. */
public interface ValueDeserializer<T> {
    T deserialize();
}
