package o;

import java.lang.reflect.Type;

/** A generic type kept at run time (see ParameterizedTypeHolder), under the name these callers use. */
public class GenericType<T> extends ParameterizedTypeHolder<T> {
    protected GenericType() {
        super();
    }

    public GenericType(Type type) {
        super(type);
    }
}
