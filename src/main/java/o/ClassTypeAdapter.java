package o;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/** A type key for the JSON layer: the raw class and the full type of the values to read or write. */
public class ClassTypeAdapter<T> {
    public final Class<? super T> rawType;
    public final Type type;

    @SuppressWarnings("unchecked")
    public ClassTypeAdapter(Type type) {
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    }
}
