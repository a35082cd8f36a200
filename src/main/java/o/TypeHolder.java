package o;

/** A generic type kept at run time (see ParameterizedTypeHolder), under the name the chart's list types use. */
public class TypeHolder<T> extends ParameterizedTypeHolder<T> {
    protected TypeHolder() {
        super();
    }
}
