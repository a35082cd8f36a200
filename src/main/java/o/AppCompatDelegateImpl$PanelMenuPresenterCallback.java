package o;

import com.google.gson.stream.JsonWriter;

/** The field-name writer (see FieldNameWriter) under the library-like name its adapters use. */
public class AppCompatDelegateImpl$PanelMenuPresenterCallback extends FieldNameWriter {
    public void INotificationSideChannel(JsonWriter out, int index) {
        writeName(out, index);
    }
}
