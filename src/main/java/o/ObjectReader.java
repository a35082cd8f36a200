package o;

import java.io.Reader;

/** The stream reader (Gson's JsonReader) under the name these adapters use. */
public class ObjectReader extends JsonReader {
    public ObjectReader(Reader in) {
        super(in);
    }
}
