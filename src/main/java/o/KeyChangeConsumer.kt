package o

import com.torlavia.trading.R
import io.reactivex.functions.Consumer

/**
 * Shows the apply popup for the apply key, and for the order key fetches the remote config
 * before the order popup may be shown.
 */
internal class KeyChangeConsumer<T>(internal val fragment: TradeFragment) : Consumer<T> {

  override fun accept(t: T) {
    val key = t as String
    // Keys other than the apply and order keys are ignored.
    when {
      key == PrefKeys.applyKey() -> {
        val dialog = fragment.applyDialog
        when {
          // An existing dialog is reused and shown only if hidden, so repeated key changes do not
          // stack popups.
          dialog != null -> if (!dialog.isShowing) dialog.show()
          else -> ApplyPopupLambda(fragment).invoke()
        }
      }
      key == PrefKeys.orderKey() -> {
        // The remote config holder is reached through reflection.
        val holderInstance = (ClassLookup.find(10, 4304, '\udb3f') as Class<*>)
            .getField("cancel").get(null)
        val holder = try {
          (ClassLookup.find(10, 4304, '\udb3f') as Class<*>)
              .getMethod("IconCompatParcelizer").invoke(holderInstance) as RemoteConfigHolder
        } catch (e: Throwable) {
          // Unwraps the reflection wrapper so the original failure propagates.
          throw e.cause ?: e
        }

        // The popup decision waits for the fetch; the listener runs on the fragment's executor.
        holder.firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(
            fragment.executor,
            RemoteConfigCompleteListener(this)
        )
      }
    }
  }
}
