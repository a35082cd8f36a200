package app;

import java.util.List;

import o.LoadingIndicator;

/** Loads the stocks a trading screen asks for; the screen hears the result through its Callback. */
public final class StockLoader {
    private StockLoader() {
    }

    public interface Callback {
        void onStocksLoaded(String tag, List<StockItem> stocks);

        void onStockLoadFailed();
    }

    /** Takes the loading state away once the stocks (or the failure) have come. */
    public static void hideProgress() {
        LoadingIndicator.hide();
    }
}
