/*
 * Observes an emitted customer object and decides whether the fragment may go on to account
 * verification. On each emission it reads the current firm id and a session token by reflection
 * and passes both to a method on the customer. It stores that method's Boolean answer in the
 * fragment's refreshPending. True leads to verifyAccount. False shows an "already registered"
 * toast and finishes the activity. An error shows a "customer information unavailable" toast and
 * finishes the activity. Both handlers skip their work when the activity is null or finishing.
 */
package o

import com.torlavia.trading.manager.SecurityFirmManager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class LoginObserver(
    internal val connection: SignUnsubscribedFragment) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(customer: Any) {
        // Leave early once the screen is gone, since the later steps dereference the activity with
        // !!.
        if (connection.getActivity() == null || connection.getActivity()!!.isFinishing()) {
            return
        }

        // Firm and session data are reached by reflection on classes resolved at runtime
        val instance = (ClassLookup.findClass(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val manager = try {
            (ClassLookup.findClass(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl").invoke(instance) as SecurityFirmManager
        } catch (e: Throwable) {
            // A reflective call wraps the target's exception, so rethrowing the cause surfaces the
            // original failure. The wrapper itself is thrown only when it has no cause.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val firmId = manager.currentFirm.id
        val sessionHolder = (ClassLookup.findClass(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val session = try {
            (ClassLookup.findClass(9, 4295, '\u7e7a') as Class<*>).getMethod("INotificationSideChannel").invoke(sessionHolder)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val sessionToken = try {
            (ClassLookup.findClass(16, 7446, '\u0000') as Class<*>).getMethod("getSessionToken").invoke(session)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val registered = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = sessionToken
            // The slots are filled in reverse order, but the call still receives the firm id first
            // and the session token second, matching the two String parameters.
            args[0] = firmId
            (ClassLookup.findClass(22, 4845, '\ue7cc') as Class<*>).getMethod("INotificationSideChannel", String::class.java, String::class.java).invoke(customer, *args) as Boolean
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        connection.refreshPending = registered

        // The branch reads the field that was just assigned, so it follows the value returned by
        // the reflective call.
        if (connection.refreshPending) {
            connection.verifyAccount()
        } else {
            connection.toast.setText("이미 등록된 고객입니다. 확인 후 다시 시도해 주시기 바랍니다.")
            connection.toast.show()
            connection.getActivity()!!.finish()
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (this.connection.getActivity() != null && !this.connection.getActivity()!!.isFinishing()) {
            // The toast is queued on the fragment's handler, while finish() below is requested
            // right away on this thread.
            this.connection.handler.post(object : Runnable {
                override fun run() {
                    connection.toast.setText("고객정보를 확인할 수 없습니다. 잠시 후 다시 시도해 주시기 바랍니다.")
                    connection.toast.show()
                }
            })
            this.connection.getActivity()!!.finish()
        }
    }

    override fun onComplete() {
    }
}
