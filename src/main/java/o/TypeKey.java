package o;

import java.lang.reflect.Type;

/** A generic type kept at run time (see ParameterizedTypeHolder), under the name these callers use. */
public class TypeKey<T> extends ParameterizedTypeHolder<T> {
    protected TypeKey() {
        super();
    }

    public TypeKey(Type type) {
        super(type);
    }
}
