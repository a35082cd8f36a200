/*
 * Runs after OrderSender reports a sent order: it logs a tracking event chosen by the request's
 * foreign stock order kind, using the presenter's page and category, then lets the fragment do its
 * post-order work.
 */
package o

import com.torlavia.trading.manager.ForeignStockOrder
import com.torlavia.trading.tracker.Event

/**
 * Tracks a sent order by its order type and then calls [TradeFragment.afterOrder].
 */
class OrderResultCallback internal constructor(private val consumer: OrderResponseConsumer<*>) :
  OrderSender.Callback {

  override fun onResult(requestData: OrderRequest) {
    // BUY, SELL and MODIFY map to their own events; every other kind falls to OTHER_ORDER.
    when (requestData.foreignStockOrder) {
      ForeignStockOrder.BUY -> Tracker.getInstance().track(
          TradeFragment.presenter(consumer.fragment).tracking.page,
          TradeFragment.presenter(consumer.fragment).tracking.category,
          Event.BUY_ORDER.toString(),
          null,
          HashMap<String, Any>()
      )
      ForeignStockOrder.SELL -> Tracker.getInstance().track(
          TradeFragment.presenter(consumer.fragment).tracking.page,
          TradeFragment.presenter(consumer.fragment).tracking.category,
          Event.SELL_ORDER.toString(),
          null,
          HashMap<String, Any>()
      )
      ForeignStockOrder.MODIFY -> Tracker.getInstance().track(
          TradeFragment.presenter(consumer.fragment).tracking.page,
          TradeFragment.presenter(consumer.fragment).tracking.category,
          Event.MODIFY_ORDER.toString(),
          null,
          HashMap<String, Any>()
      )
      else -> Tracker.getInstance().track(
          TradeFragment.presenter(consumer.fragment).tracking.page,
          TradeFragment.presenter(consumer.fragment).tracking.category,
          Event.OTHER_ORDER.toString(),
          null,
          HashMap<String, Any>()
      )
    }
    // Called after tracking whatever the order kind, so afterOrder runs once per successful
    // result.
    TradeFragment.afterOrder(consumer.fragment)
  }

  /**
   * A failed send neither tracks nor calls afterOrder.
   */
  override fun onError(data: OrderRequest) {
    // Nothing to do.
  }
}
