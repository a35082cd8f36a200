package o;

import com.google.gson.stream.JsonReader;

/** Reads the next field name as its number in the (hidden) name table, through FieldIndexer. */
public class NameReader extends FieldIndexer {
    public int nextNameIndex(JsonReader in) {
        return fieldIndex(in);
    }
}
