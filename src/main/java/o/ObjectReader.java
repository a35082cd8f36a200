package o;

import java.io.Reader;

/** The stream reader ({@link JsonInput}) under the name these adapters use. */
public class ObjectReader extends JsonInput {
    public ObjectReader(Reader in) {
        super(in);
    }
}
