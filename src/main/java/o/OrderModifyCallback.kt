/*
 * Passes a successful order result on to the view model as an OrderRequest and does nothing on
 * failure.
 */
package o

class OrderModifyCallback : OrderCallback {
    private var viewModel: OrderModifyViewModel

    internal constructor(viewModel: OrderModifyViewModel) {
        this.viewModel = viewModel
    }

    override // o.OrderCallback
    fun onSuccess(data: OrderData) {
        this.viewModel.onOrderModified(data as OrderRequest)
    }

    override // o.OrderCallback
    fun onFailure(data: OrderData) {
    }
}
