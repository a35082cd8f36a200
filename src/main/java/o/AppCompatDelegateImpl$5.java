package o;

import java.io.IOException;
import java.lang.reflect.Type;

/** The shared JSON converter under its library-like name, with the short names its callers use. */
public class AppCompatDelegateImpl$5 extends JsonConverter {
    public String cancelAll(Object value, Type type) {
        return toJson(value, type);
    }

    public String INotificationSideChannel$Default(Object element) {
        return toJson(element);
    }

    /** The converter's adapter for the type, under the adapter name these callers use. */
    public <T> JsonTypeAdapter<T> cancel(ParameterizedTypeHolder<T> type) {
        final JsonTypeAdapter<T> adapter = getAdapter(type);
        return new JsonTypeAdapter<T>() {
            @Override
            public void write(JsonOutput out, T value) throws IOException {
                adapter.write(out, value);
            }

            @Override
            public T read(JsonInput in) throws IOException {
                return adapter.read(in);
            }
        };
    }

    /**
     * The converter's adapter for the type. The first argument names a factory to pass over; the
     * callers pass null (none), so it is the converter's own adapter.
     */
    public <T> JsonTypeAdapter<T> INotificationSideChannel(AppCompatDelegateImpl$ActionMenuPresenterCallback skipPast,
            ParameterizedTypeHolder<T> type) {
        return getAdapter(type);
    }
}
