package o

/** The answer of an account sync request of the view model, handed on to the caller's callback. */
class AccountSyncResultCallback<T>(
    private val accountSync: AccountSyncApi.Default,
    private val callback: ResultCallback<Any?>?,
    private val action: String?
) : ResultCallback<T> {
    override fun onResult(result: T) {
        callback?.onResult(result)
    }
}
