package o;

import java.lang.reflect.Type;

/** The shared JSON converter under its library-like name, with the short names its callers use. */
public class AppCompatDelegateImpl$5 extends JsonConverter {
    public String cancelAll(Object value, Type type) {
        return toJson(value, type);
    }

    public String INotificationSideChannel$Default(Object element) {
        return toJson(element);
    }
}
