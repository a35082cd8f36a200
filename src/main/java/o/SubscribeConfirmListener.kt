package o

/** Confirming a subscription moves the account from the customer list to the subscribed list. */
internal class SubscribeConfirmListener(
    private val adapter: CustomerListAdapter,
    private val item: Any,
    private val position: Int
) : ConfirmDialog.DialogCallback {
    override fun onSubmit() {
        adapter.items.removeAt(position)
        adapter.notifyDataSetChanged()
        adapter.provider.onResult(item)
    }

    override fun onCancel() {
    }
}
