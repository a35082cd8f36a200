package o

import io.reactivex.functions.Consumer

/**
 * Replaces the symbol of an order response with the stored one, if any, and sends it with
 * [OrderSender].
 */
internal class OrderResponseConsumer<T>(internal val fragment: TradeFragment) :
  Consumer<T> {

  override fun accept(t: T) {
    val orderResponse = t as OrderResponse
    // Without a foreign activity nothing is sent and the response is dropped.
    fragment.foreignActivity?.let {
      val store = TradeFragment.presenter(fragment).orderStore.value
      // The stored entry and its symbol are reached through reflection.
      val found = try {
        (ClassLookup.find(16, 7446, '\u0000') as Class<*>)
            .getMethod("cancel", String::class.java)
            .invoke(store, orderResponse.symbol)
      } catch (e: Throwable) {
        // Unwraps the reflection wrapper so the original failure propagates.
        throw e.cause ?: e
      }
      // Keeps the response's own symbol when no entry is found or the entry's symbol is null.
      orderResponse.symbol = found?.let { entry ->
        (ClassLookup.find(13, 2261, '\u97e1') as Class<*>).getField("cancel").get(entry) as String?
      } ?: orderResponse.symbol

      OrderSender.send(
          it,
          orderResponse,
          OrderResultCallback(this@OrderResponseConsumer)
      )
    }
  }
}
