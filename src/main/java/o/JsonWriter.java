package o;

import java.io.Writer;

/** The stream writer that the project's type adapters write to: Gson's JsonWriter. */
public class JsonWriter extends com.google.gson.stream.JsonWriter {
    public JsonWriter(Writer out) {
        super(out);
    }
}
