package o;

import java.lang.reflect.Type;

/** A generic type kept at run time (see ParameterizedTypeHolder), under the name these callers use. */
public class TypeRef<T> extends ParameterizedTypeHolder<T> {
    protected TypeRef() {
        super();
    }

    public TypeRef(Type type) {
        super(type);
    }
}
