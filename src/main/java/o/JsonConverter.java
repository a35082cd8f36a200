package o;

import com.google.gson.Gson;
import com.google.gson.JsonNull;

import java.io.Reader;
import java.lang.reflect.Type;

/** The app's JSON converter: reads and writes objects through Gson. */
public class JsonConverter {
    private final Gson gson = new Gson();

    @SuppressWarnings("unchecked")
    public <T> T fromJson(Reader reader, Type type) {
        return (T) gson.fromJson(reader, type);
    }

    public <T> T read(Reader reader, Type type) {
        return fromJson(reader, type);
    }

    public String toJson(Object value, Type type) {
        return gson.toJson(value, type);
    }

    /** Writes a JSON element; the null element gives {@code null}. */
    public String toJson(Object element) {
        return element instanceof JsonNullElement ? gson.toJson(JsonNull.INSTANCE) : gson.toJson(element);
    }

    public String elementToJson(Object element) {
        return toJson(element);
    }

    public String toJsonString(Object value, Type type) {
        return toJson(value, type);
    }
}
