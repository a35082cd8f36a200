package o

internal class ErrorCallback(private val button: OrderDetailFragment) : ResultCallback {
    override fun onResult(result: Any?) {
        button.dismissError()
    }
}
