package o;

import com.google.gson.stream.JsonWriter;

/**
 * Writes a model field's name, given by its number in the name table. The table is hidden, so
 * every name fails with a plain exception.
 */
public class FieldNameWriter {
    public void writeName(JsonWriter out, int index) {
        throw new IllegalStateException("JSON field name " + index + " is hidden");
    }

    public void writeFieldName(JsonWriter out, int index) {
        writeName(out, index);
    }
}
