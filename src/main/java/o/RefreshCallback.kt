/*
 * Refreshes the order detail fragment only when authentication reports a false flag.
 */
package o

internal class RefreshCallback(private val parent: OrderDetailClickListener) : AuthCallback {
    override fun onAuthResult(result: Any?, flag: Boolean) {
        if (!flag) {
            OrderDetailFragment.refresh(parent.button)
        }
    }
}
