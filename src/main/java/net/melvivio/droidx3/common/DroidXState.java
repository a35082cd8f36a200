package net.melvivio.droidx3.common;

/** Decoder of the scan module's hidden strings: the values are hidden, so it decodes nothing. */
public final class DroidXState {
    private DroidXState() {}

    public static String decodeString(String encoded) {
        throw new IllegalStateException("hidden value: the scan module's strings are hidden and are not decoded");
    }

    public static String decrypt(String encoded) {
        throw new IllegalStateException("hidden value: the scan module's strings are hidden and are not decoded");
    }
}
