package o

/** Closes the unsubscribe page's screen once the list has laid out (no session token). */
internal class FinishRunnable(private val fragment: SignUnsubscribedFragment) : Runnable {
    override fun run() {
        val activity = fragment.getActivity()
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }
}
