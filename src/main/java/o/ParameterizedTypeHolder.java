package o;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A generic type kept at run time, as Gson's TypeToken keeps it: either given, or read from the type
 * argument of an (anonymous) subclass such as {@code extends ParameterizedTypeHolder<List<String>>}.
 * Gson canonicalizes the type and finds its raw class, so the value can be handed to Gson as is.
 */
public class ParameterizedTypeHolder<T> {
    public final Type type;
    public final Class<? super T> rawType;
    private final int hashCode;

    @SuppressWarnings("unchecked")
    protected ParameterizedTypeHolder() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("Missing type parameter.");
        }
        TypeToken<?> token = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.type = token.getType();
        this.rawType = (Class<? super T>) token.getRawType();
        this.hashCode = type.hashCode();
    }

    @SuppressWarnings("unchecked")
    public ParameterizedTypeHolder(Type type) {
        TypeToken<?> token = TypeToken.get(type);
        this.type = token.getType();
        this.rawType = (Class<? super T>) token.getRawType();
        this.hashCode = this.type.hashCode();
    }

    public final Type getType() {
        return type;
    }

    public final Class<? super T> getRawType() {
        return rawType;
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ParameterizedTypeHolder
                && TypeToken.get(type).equals(TypeToken.get(((ParameterizedTypeHolder<?>) other).type));
    }

    @Override
    public final String toString() {
        return TypeToken.get(type).toString();
    }
}
