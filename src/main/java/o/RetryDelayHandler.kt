package o

internal class RetryDelayHandler(private val connection: SignUnsubscribedFragment) : ActionHandler {
    override fun handle(value: Any?) {
        this.connection.resetView()
        // Removing pending callbacks first leaves one scheduled refreshTask, which runs after
        // 300 ms.
        this.connection.handler.removeCallbacks(this.connection.refreshTask)
        this.connection.handler.postDelayed(this.connection.refreshTask, 300L)
        (this.connection.getActivity() as ServiceConnectionCallback).setLoading(true)
    }
}
