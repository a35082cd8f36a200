package app;

import io.reactivex.Observer;

/**
 * Searches stocks by a term that starts with the main page's search prefix. That prefix is a hidden
 * string, and the search source is not in this tree.
 */
public final class StockSearcher {
    private StockSearcher() {
    }

    public static void search(String term, Observer<?> observer) {
        throw new UnsupportedOperationException("the stock search source is hidden");
    }
}
