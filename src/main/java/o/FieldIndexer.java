package o;

import com.google.gson.stream.JsonReader;

/**
 * Gives the number in the name table of the next field name read. The table is hidden, so every
 * lookup fails with a plain exception.
 */
public class FieldIndexer {
    public int fieldIndex(JsonReader in) {
        throw new IllegalStateException("JSON field names are hidden");
    }

    public int indexOf(JsonReader in) {
        return fieldIndex(in);
    }

    public int readIndex(JsonReader in) {
        return fieldIndex(in);
    }
}
