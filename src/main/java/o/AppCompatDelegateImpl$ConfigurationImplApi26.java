package o;

import java.lang.reflect.Type;

/** A type kept at run time (see ParameterizedTypeHolder), under the library-like name its callers use. */
public class AppCompatDelegateImpl$ConfigurationImplApi26<T> extends ParameterizedTypeHolder<T> {
    /** The raw class of the type. */
    public final Class<? super T> INotificationSideChannel;

    protected AppCompatDelegateImpl$ConfigurationImplApi26() {
        super();
        INotificationSideChannel = rawType;
    }

    public AppCompatDelegateImpl$ConfigurationImplApi26(Type type) {
        super(type);
        INotificationSideChannel = rawType;
    }
}
