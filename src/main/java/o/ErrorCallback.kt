/*
 * Clears the fragment's error state on any result, whatever its value.
 */
package o

internal class ErrorCallback(private val button: OrderDetailFragment) : ResultCallback<Any?> {
    override fun onResult(result: Any?) {
        button.dismissError()
    }
}
