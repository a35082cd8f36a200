/*
 * Wraps the manager in a Runnable, so that StockMarketDataManager.startMarketData runs on whatever
 * thread or executor runs it.
 */
package o;

import com.torlavia.android.stock.manager.StockMarketDataManager;

public final class MarketDataStarter implements Runnable {
    private final StockMarketDataManager manager;

    public MarketDataStarter(StockMarketDataManager stockMarketDataManager) {
        this.manager = stockMarketDataManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StockMarketDataManager.startMarketData(this.manager);
    }
}
