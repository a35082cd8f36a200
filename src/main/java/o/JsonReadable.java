/*
 * Produces a value of type T, reporting malformed input with JsonParseException.
 */
package o;

import com.google.gson.JsonParseException;

public interface JsonReadable<T> {
    T read() throws JsonParseException;
}
