package o;

import java.io.Writer;

/** The stream writer (Gson's JsonWriter) under the name these adapters use. */
public class onInterceptTouchEvent extends JsonWriter {
    public onInterceptTouchEvent(Writer out) {
        super(out);
    }
}
