package o;

/** Turns a value into a JSON tree for TreeTypeAdapter to write. */
public interface ValueSerializer<T> {
    JsonElement serialize();
}
