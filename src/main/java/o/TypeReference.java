package o;

import java.lang.reflect.Type;

/** A generic type kept at run time (see ParameterizedTypeHolder), under the name these callers use. */
public class TypeReference<T> extends ParameterizedTypeHolder<T> {
    protected TypeReference() {
        super();
    }

    public TypeReference(Type type) {
        super(type);
    }
}
