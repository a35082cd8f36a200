/*
 * Turns each response arriving on an Rx stream into order parameters for a regular foreign-stock
 * order, or hands it to SessionHelper if the response carries an error. CancelAllObserver reads
 * the response by reflection through classes returned by ClassLookup.find, fills an
 * OrderParams.Builder with the presenter's owner and two strings, and emits one OrderParams on the
 * subject.
 */
package trading

import com.torlavia.trading.manager.ForeignStockOrder
import io.reactivex.subjects.PublishSubject

class RegularOrderHandler {
    companion object {
        class CancelAllObserver(
            private val presenter: Presenter,
            private val subject: PublishSubject<OrderParams>,
            trMessage: PublishSubject<Message>
        ) : SubjectObserver<ShuffleMode>(trMessage) {
            override fun onNext(arg0: Any) {
                val result = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
                // a response carrying an error is passed on to SessionHelper
                if ((ClassLookup.find(19, 2174, '\u0000') as Class<*>).getField("subscribe").get(result) != null) {
                    // The error branch reads the nested object again, casts its field to
                    // ShuffleMode and returns without emitting anything on subject.
                    val failed = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
                    val mode = (ClassLookup.find(19, 2174, '\u0000') as Class<*>).getField("subscribe")
                        .get(failed) as ShuffleMode?
                    val info = (ClassLookup.find(6, 2239, '\u0000') as Class<*>)
                        .getField("INotificationSideChannel").get(arg0)
                    SessionHelper.request(
                        null,
                        (ClassLookup.find(17, 2222, '\u02e7') as Class<*>).getField("cancel").get(info) as String?,
                        mode,
                        this
                    )
                    return
                }

                val order = OrderParams.Builder()
                order.foreignStockOrder = ForeignStockOrder.REGULAR
                order.owner = presenter.owner
                val source = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
                val details = (ClassLookup.find(19, 2174, '\u0000') as Class<*>).getField("writeToParcel")
                    .get(source)
                // Reflection wraps exceptions thrown by the called method, so rethrowing the cause
                // gives the caller the original exception; with no cause the wrapper itself is
                // rethrown.
                order.message = try {
                    (ClassLookup.find(18, 1987, '\u0000') as Class<*>).getMethod("cancelAll")
                        .invoke(details) as String?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val otherSource = (ClassLookup.find(6, 2239, '\u0000') as Class<*>).getField("cancel").get(arg0)
                val otherDetails = (ClassLookup.find(19, 2174, '\u0000') as Class<*>).getField("writeToParcel")
                    .get(otherSource)
                order.detail = try {
                    (ClassLookup.find(18, 1987, '\u0000') as Class<*>).getMethod("setDefaultImpl")
                        .invoke(otherDetails) as String?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The builder is turned into OrderParams only after both strings are set.
                subject.onNext(OrderParams(order))
            }

        }

    }
}
