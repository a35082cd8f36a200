package app;

import com.google.gson.stream.JsonReader;

/** Reads the next field name as its number in the (hidden) name table, through {@link o.FieldIndexer}. */
public class FieldIdReader extends o.FieldIndexer {
    public int readId(JsonReader in) {
        return fieldIndex(in);
    }
}
