package o;

/**
 * The continuation key of a paged server answer (the next page's key, cursor or filter): absent or
 * blank on the last page.
 */
public final class PageKeys {
    private PageKeys() {
    }

    public static boolean isEmpty(Object key) {
        return key == null || (key instanceof CharSequence && key.toString().trim().isEmpty());
    }
}
