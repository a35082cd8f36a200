/*
 * Handles the result of a subscription stream for a SignUnsubscribedFragment, reading the result's
 * fields and the holder objects' members by name through reflection on classes returned by
 * ClassDecoder.decode. If the result's list contains the code of the firm selected in
 * SecurityFirmManager, entries whose boolean flag is set are added to the adapter's
 * unsubscribedIds, and then passed to requestUnsubscribe with the firm state's id list. Otherwise
 * the apply button is disabled. Errors are reported by posting ConnectionFailureRunnable to the
 * fragment's handler.
 */
package o

import com.torlavia.trading.manager.SecurityFirmManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.ArrayList

internal class AccountObserver(
    val connection: SignUnsubscribedFragment
) : Observer<Any> {

    override fun onSubscribe(disposable: Disposable) {}

    override fun onNext(result: Any) {
        // The work is skipped once the fragment has no activity or its activity is finishing, so
        // views are not touched after teardown.
        if (connection.getActivity() != null && !connection.getActivity()!!.isFinishing) {
            // A null list skips the firm check, and control falls through to disabling the apply
            // button.
            if ((ClassDecoder.decode(6, 4749, '\u0000') as Class<*>).getField("cancelAll").get(result) != null) {
                val supportedEngines = (ClassDecoder.decode(6, 4749, '\u0000') as Class<*>).getField("cancelAll").get(result) as List<Any?>
                // Classes are resolved at runtime and their members are looked up by name
                val firmHolder = (ClassDecoder.decode(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
                val manager = try {
                    (ClassDecoder.decode(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl").invoke(firmHolder) as SecurityFirmManager
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception, and the wrapper itself
                    // is thrown only when there is no cause.
                    throw e.cause ?: e
                }
                // Processing continues only when the selected firm's code is in the list; for
                // example, a list ["A", "B"] with code "C" leads straight to the disabled button.
                if (supportedEngines.contains(manager.selectedFirm.code)) {
                    val linkedAccounts = ArrayList<Any?>()

                    if ((ClassDecoder.decode(6, 4749, '\u0000') as Class<*>).getField("INotificationSideChannel").get(result) != null) {
                        for (engine in (ClassDecoder.decode(6, 4749, '\u0000') as Class<*>).getField("INotificationSideChannel").get(result) as List<*>) {
                            // An entry is kept only when its boolean field is true, and its other
                            // field is the value that gets collected.
                            if ((ClassDecoder.decode(16, 4771, '\u61b8') as Class<*>).getField("INotificationSideChannel").getBoolean(engine)) {
                                linkedAccounts.add((ClassDecoder.decode(16, 4771, '\u61b8') as Class<*>).getField("cancel").get(engine))
                            }
                        }
                    }

                    val adapter = connection.adapter
                    // Collected values are cast to String before they are added, so they must be
                    // non-null strings.
                    adapter.unsubscribedIds.addAll(linkedAccounts.map { it as String })
                    adapter.notifyDataSetChanged()

                    val stateHolder = (ClassDecoder.decode(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
                    val firmState = try {
                        (ClassDecoder.decode(9, 4295, '\u7e7a') as Class<*>).getMethod("INotificationSideChannel").invoke(stateHolder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val subscribedIds = try {
                        (ClassDecoder.decode(16, 7446, '\u0000') as Class<*>).getMethod("getInterfaceDescriptor").invoke(firmState) as List<Any?>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // The first argument is null here, while AccountStatusChecker passes a PageKey
                    // taken from its own result.
                    connection.requestUnsubscribe(
                        null,
                        linkedAccounts,
                        subscribedIds
                    )
                    // Returning here leaves the apply button's enabled state unchanged.
                    return
                }
            }

            // This is reached when the list is null or lacks the selected firm's code.
            connection.applyButton.isEnabled = false
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()

        if (connection.getActivity() != null && !connection.getActivity()!!.isFinishing) {
            // The failure toast is posted to the fragment's handler instead of being shown
            // directly, so it runs on that handler's thread.
            connection.handler.post(ConnectionFailureRunnable(this))
        }
    }

    override fun onComplete() {}
}
