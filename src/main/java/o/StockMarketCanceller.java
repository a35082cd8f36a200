package o;

import com.torlavia.android.stock.manager.StockMarketDataManager;

/**
 * A shared listener that calls StockMarketDataManager.cancelAll on every event, whatever string
 * the event carries.
 */
public final class StockMarketCanceller implements MarketEvents.Listener {
    public final static StockMarketCanceller INSTANCE = new StockMarketCanceller();

    @Override
    public void onEvent(final String s) {
        StockMarketDataManager.cancelAll();
    }
}
