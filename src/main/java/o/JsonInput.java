package o;

import java.io.Reader;

/** The reader that the generated adapters read from. */
public class JsonInput extends JsonReader {
    public JsonInput(Reader in) {
        super(in);
    }
}
