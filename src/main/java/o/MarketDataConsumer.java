/*
 * Adapts an RxJava Consumer so that every emission calls StockMarketDataManager.handleUpdate on
 * the held manager.
 */
package o;

import com.torlavia.android.stock.manager.StockMarketDataManager;

import io.reactivex.functions.Consumer;

public final class MarketDataConsumer
  implements Consumer
{
  private final StockMarketDataManager manager;
  
  public MarketDataConsumer(StockMarketDataManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void accept(Object value)
  {
    // The emitted value itself is ignored.
    StockMarketDataManager.handleUpdate(this.manager);
  }
}
