/*
 * Runnable that moves the host activity to step 0, with the same body as CancelAllRunnable.
 */
package o

internal class DelayedCancelRunnable(private val parent: AccountStatusChecker) : Runnable {
    override fun run() {
        (this.parent.connection.getActivity() as ServiceConnectionCallback).moveToStep(0)
    }
}
