package o;

import java.io.Writer;

/** The stream writer (Gson's JsonWriter) under the name these adapters use. */
public class ValueWriter extends JsonWriter {
    public ValueWriter(Writer out) {
        super(out);
    }
}
