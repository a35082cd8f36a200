package o;

import java.io.IOException;
import java.io.Writer;

/** The stream writer (Gson's JsonWriter) under the name these adapters use, with the short names they call. */
public class onInterceptTouchEvent extends JsonOutput {
    public onInterceptTouchEvent(Writer out) {
        super(out);
    }

    public void INotificationSideChannel$Default() throws IOException {
        beginObject();
    }

    public void onTransact() throws IOException {
        endObject();
    }

    public void asInterface() throws IOException {
        nullValue();
    }

    public void cancel(String value) throws IOException {
        value(value);
    }

    public void cancel(Boolean value) throws IOException {
        value(value);
    }

    public void notify(Number value) throws IOException {
        value(value);
    }
}
