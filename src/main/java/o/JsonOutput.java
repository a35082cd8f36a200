package o;

import java.io.IOException;
import java.io.Writer;

/** The writer that the generated adapters write to. */
public class JsonOutput extends JsonWriter {
    public JsonOutput(Writer out) {
        super(out);
    }

    public JsonOutput writeNull() throws IOException {
        nullValue();
        return this;
    }
}
