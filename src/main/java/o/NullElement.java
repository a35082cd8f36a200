package o;

/**
 * A value with no content: all instances are equal and share one hash, and INSTANCE is the shared
 * copy that callers use.
 */
public final class NullElement extends DataValue {
    public static final NullElement INSTANCE;
    static {
        INSTANCE = new NullElement();
    }

    @Deprecated
    public NullElement() {
    }

    @Override
    public int hashCode() {
        return NullElement.class.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || o instanceof NullElement;
    }
}
