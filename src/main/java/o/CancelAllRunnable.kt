/*
 * Runnable that sends the host activity back to step 0 through
 * ServiceConnectionCallback.moveToStep.
 */
package o

internal class CancelAllRunnable(private val scheduler: AccountStatusChecker) : Runnable {
    override fun run() {
        (this.scheduler.connection.getActivity() as ServiceConnectionCallback).moveToStep(0)
    }
}
