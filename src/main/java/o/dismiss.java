package o;

import com.google.gson.stream.JsonReader;

/** The field-name indexer (see FieldIndexer) under the name its adapters use. */
public class dismiss extends FieldIndexer {
    public int notify(JsonReader in) {
        return fieldIndex(in);
    }
}
