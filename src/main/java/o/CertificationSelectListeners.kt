/*
 * Handles the button clicks of the certificate-selection screen and the result of its background
 * request. The dismiss and confirm listeners run the same steps. Each one looks up an instance
 * through a class resolved by reflection, calls a no-argument method on that instance when one is
 * returned, and then tells the activity to finish the selection. ResultObserver takes the
 * request's outcome, closes the activity's loading dialog if it is showing, and passes the value
 * to openResult, or null on error.
 */
package o

import android.view.View
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class CertSelectDismissListener(private val activity: CertificationSelectActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Invokes a method on the instance returned by the resolved class's static "cancel" method, if there is one
        val instance = try {
            (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>).getMethod("cancel").invoke(null)
        } catch (e: Throwable) {
            // Reflective invocation wraps an exception thrown by the target in
            // InvocationTargetException. Rethrowing the cause lets the original exception reach
            // the caller, and e itself is rethrown when it has no cause.
            throw e.cause ?: e
        }
        if (instance != null) {
            // The static lookup runs a second time, and this second result, not instance, is the
            // receiver of the next call.
            val current = try {
                (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>).getMethod("cancel").invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            try {
                (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>)
                    .getMethod("INotificationSideChannel\$Stub").invoke(current)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Runs whether or not the lookup found an instance, but an exception from any reflective
        // step above skips it.
        activity.finishSelection()
    }
}

internal class CertSelectConfirmListener(private val activity: CertificationSelectActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Invokes a method on the instance returned by the resolved class's static "cancel" method, if there is one
        val instance = try {
            (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>).getMethod("cancel").invoke(null)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (instance != null) {
            val current = try {
                (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>).getMethod("cancel").invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            try {
                (ClassResolver.resolve(16, 7462, '\uf28b') as Class<*>)
                    .getMethod("INotificationSideChannel\$Stub").invoke(current)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        activity.finishSelection()
    }
}

internal class ResultObserver(private val activity: CertificationSelectActivity) : Observer<Any> {

    override fun onComplete() {}
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) {
        e.printStackTrace()
        // loadingDialog must be set before any result arrives, or the !! throws before openResult
        // runs.
        if (activity.loadingDialog!!.isShowing) {
            activity.loadingDialog!!.dismiss()
        }
        CertificationSelectActivity.openResult(activity, null)
    }

    override fun onNext(t: Any) {
        if (activity.loadingDialog!!.isShowing) {
            activity.loadingDialog!!.dismiss()
        }
        CertificationSelectActivity.openResult(activity, t)
    }
}
