package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/** Finds Gson's adapter for a field value: the value's own class when it has one, else the declared class. */
public final class TypeAdapters {
    private static final Gson GSON = new Gson();

    private TypeAdapters() {}

    @SuppressWarnings("unchecked")
    public static <T> TypeAdapter<T> getAdapter(JsonDeserializer deserializer, Class<T> declared, Object value) {
        if (value != null && !declared.isPrimitive() && value.getClass() != declared) {
            return (TypeAdapter<T>) GSON.getAdapter(value.getClass());
        }
        return GSON.getAdapter(declared);
    }

    /** The same for a declared generic type: as in Gson, a parameterized type keeps its declared adapter. */
    @SuppressWarnings("unchecked")
    public static <T> TypeAdapter<T> getAdapter(JsonDeserializer deserializer, ParameterizedTypeHolder<T> declared, Object value) {
        if (declared.type instanceof Class) {
            return getAdapter(deserializer, (Class<T>) declared.type, value);
        }
        return (TypeAdapter<T>) GSON.getAdapter(com.google.gson.reflect.TypeToken.get(declared.type));
    }
}
