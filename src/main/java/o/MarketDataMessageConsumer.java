/*
 * Adapts the market data manager to an RxJava Consumer, passing each received message to
 * StockMarketDataManager.handleMessage as a String; a non-String message fails the cast.
 */
package o;

import com.torlavia.android.stock.manager.StockMarketDataManager;

import io.reactivex.functions.Consumer;

public final class MarketDataMessageConsumer implements Consumer<Object> {
    private final StockMarketDataManager manager;

    public MarketDataMessageConsumer(StockMarketDataManager stockMarketDataManager) {
        this.manager = stockMarketDataManager;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object message) {
        StockMarketDataManager.handleMessage(this.manager, (String) message);
    }
}
