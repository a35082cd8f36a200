package o

internal class RetryDelayHandler(private val connection: TradeAlertFragment) : ActionHandler {
    override fun handle(value: Any?) {
        this.connection.reset()
        // Removing pending callbacks first leaves one scheduled cancelRunnable, which runs after
        // 300 ms.
        this.connection.delayHandler.removeCallbacks(this.connection.cancelRunnable)
        this.connection.delayHandler.postDelayed(this.connection.cancelRunnable, 300L)
        (this.connection.getActivity() as ServiceConnectionCallback).setLoading(true)
    }
}
