/*
 * Switches the foreign-stock screen to the domestic market when clicked. It logs the click, shows
 * a loading indicator for up to 3 seconds, then reads a session, an account id and a firm code
 * through reflective calls. It builds the next screen's intent from these values, starts it and
 * closes this activity. Any Exception along the way is only printed, which leaves the current
 * screen open.
 */
package o

import android.content.Context
import android.view.View
import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry
import com.torlavia.trading.foreignstock.main.ForeignStockMainActivity
import com.torlavia.trading.manager.SecurityFirmManager
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import java.lang.reflect.Field

internal class ForeignStockClickListener(private val activity: ForeignStockMainActivity) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        try {
            // View 클릭 로그 남기기
            EventTracker.getInstance().logEvent(
                Page.FOREIGN_STOCK_MAIN,
                Category.CLICK,
                Event.MARKET_SWITCH?.toString(),
                "국내",
                HashMap()
            )

            // indicator, loading 보여주기
            val field: Field = (ClassLookup.find(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll")
            // Passing null as the receiver reads a static field, so "cancelAll" must be static or
            // this throws.
            val indicatorOwner = field.get(null)
            // Reflective calls rethrow the underlying cause instead of the invocation wrapper
            val indicator: LoadingIndicator = try {
                (ClassLookup.find(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("cancelAll").invoke(indicatorOwner) as LoadingIndicator
            } catch (e: Throwable) {
                // Rethrows the cause instead of the reflection wrapper, so the outer handler sees
                // the real failure.
                throw e.cause ?: e
            }
            indicator.isShowing = true
            // Removing the pending hide before posting again makes repeated clicks restart the
            // 3000 ms timer rather than stack hides.
            indicator.handler.removeCallbacks(indicator.hideRunnable)
            indicator.handler.postDelayed(indicator.hideRunnable, 3000L)

            val sessionOwner = (ClassLookup.find(9, 4295, '\u7e7a') as Class<*>)
                .getField("cancelAll").get(null)
            val session = try {
                (ClassLookup.find(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("cancel").invoke(sessionOwner)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The session object is the receiver here, and a null result is passed on unchanged.
            val accountId = try {
                (ClassLookup.find(55, 6085, '\u0000') as Class<*>)
                    .getMethod("RemoteActionCompatParcelizer").invoke(session) as String?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val country = StockplusTradeExchangeCountry.DOMESTIC
            val managerOwner = (ClassLookup.find(9, 4295, '\u7e7a') as Class<*>)
                .getField("cancelAll").get(null)
            val manager = try {
                (ClassLookup.find(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("setDefaultImpl").invoke(managerOwner) as SecurityFirmManager?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A null manager or firm yields a null firm code rather than an exception.
            val firmCode: String? = manager?.firm?.code

            activity.startActivity(
                TradingIntentFactory.createIntent(
                    (activity as Context),
                    accountId,
                    country,
                    firmCode
                )
            )

            // Runs only after startActivity returns without throwing, so the new screen replaces
            // this one.
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
