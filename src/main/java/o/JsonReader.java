package o;

import java.io.Reader;

/** The stream reader that the project's type adapters read from: Gson's JsonReader. */
public class JsonReader extends com.google.gson.stream.JsonReader {
    public JsonReader(Reader in) {
        super(in);
    }
}
