package internal;

import o.NullElement;

/** Values stored in place of a missing one. */
public final class DefaultValues {
    /** Saved in place of a null result: the converter writes it as JSON null. */
    public static final Object NULL_PLACEHOLDER = NullElement.INSTANCE;

    private DefaultValues() {
    }
}
