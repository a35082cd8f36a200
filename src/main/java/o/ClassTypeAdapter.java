package o;

import java.lang.reflect.Type;

/** A type kept at run time (see ParameterizedTypeHolder), under the name the bean adapters use. */
public class ClassTypeAdapter<T> extends ParameterizedTypeHolder<T> {
    protected ClassTypeAdapter() {
        super();
    }

    public ClassTypeAdapter(Type type) {
        super(type);
    }

    public ClassTypeAdapter(Class<T> type) {
        super(type);
    }
}
