package o;

import java.io.Writer;

/** The stream writer (Gson's JsonWriter) under the name these adapters use. */
public class ObjectWriter extends JsonWriter {
    public ObjectWriter(Writer out) {
        super(out);
    }
}
