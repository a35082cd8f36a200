package o;

import java.lang.reflect.Type;

/** A generic type kept at run time (see ParameterizedTypeHolder), under the name these callers use. */
public class TypeCapture<T> extends ParameterizedTypeHolder<T> {
    protected TypeCapture() {
        super();
    }

    public TypeCapture(Type type) {
        super(type);
    }
}
