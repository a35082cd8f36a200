package o;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;

/**
 * The app's JSON converter: reads and writes objects through Gson. A field marked {@link JsonName}
 * goes under that name; other fields keep their own.
 */
public class JsonConverter {
    private final Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                JsonName name = field.getAnnotation(JsonName.class);
                return name != null ? name.value() : FieldNamingPolicy.IDENTITY.translateName(field);
            })
            .create();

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
        return element instanceof NullElement ? gson.toJson(JsonNull.INSTANCE) : gson.toJson(element);
    }

    public String elementToJson(Object element) {
        return toJson(element);
    }

    public String toJsonString(Object value, Type type) {
        return toJson(value, type);
    }

    /** The adapter that reads and writes values of the given type as this converter does. */
    public <T> JsonTypeAdapter<T> getAdapter(ParameterizedTypeHolder<T> type) {
        @SuppressWarnings("unchecked")
        final com.google.gson.TypeAdapter<T> adapter =
                (com.google.gson.TypeAdapter<T>) gson.getAdapter(com.google.gson.reflect.TypeToken.get(type.type));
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
}
