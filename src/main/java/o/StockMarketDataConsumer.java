/*
 * Passes each notified value, cast to MarketData, together with the stored manager, to the static
 * StockMarketDataManager.notify.
 */
package o;

import com.torlavia.android.stock.manager.StockMarketDataManager;

public final class StockMarketDataConsumer implements ValueListener {
    private final StockMarketDataManager manager;

    public StockMarketDataConsumer(StockMarketDataManager stockMarketDataManager) {
        this.manager = stockMarketDataManager;
    }

    @Override
    public final void notify(Object obj) {
        // A value that is not MarketData throws ClassCastException here.
        StockMarketDataManager.notify(this.manager, (MarketData) obj);
    }

}
