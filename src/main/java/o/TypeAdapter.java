/*
 * Base for converters between Java values and JSON streams. Subclasses supply read and write, and
 * toJsonTree reuses write to build an in-memory tree.
 */
package o;

import com.google.gson.JsonIOException;

import java.io.IOException;

public abstract class TypeAdapter<T> {
    public abstract T read(JsonReader jsonReader) throws IOException;

    public abstract void write(JsonWriter jsonWriter, T t) throws IOException;

    public final JsonElement toJsonTree(T t) {
        try {
            JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
            write(jsonTreeWriter, t);
            // An IOException here is wrapped in the unchecked JsonIOException, so callers see no
            // checked exception.
            return jsonTreeWriter.get();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
