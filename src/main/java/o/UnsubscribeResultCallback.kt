package o

/**
 * The reply to the unsubscribe page's account request (a page of the user's subscribed
 * accounts). How the page reads it is not in this tree (its fields are reached through hidden
 * class lookups), so a reply stops here.
 */
internal class UnsubscribeResultCallback(
    private val fragment: SignUnsubscribedFragment,
    private val accounts: List<*>?,
    private val selected: List<*>?
) : ResultCallback<Any?> {
    override fun onResult(result: Any?) {
        throw IllegalStateException("hidden: the unsubscribe account reply's fields are not in this build")
    }
}
