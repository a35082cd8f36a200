package o;

import java.lang.reflect.Type;

/** A generic type kept at run time (see ParameterizedTypeHolder), under the name these callers use. */
public class TypeToken<T> extends ParameterizedTypeHolder<T> {
    protected TypeToken() {
        super();
    }

    public TypeToken(Type type) {
        super(type);
    }
}
