package o

import app.StockMaster
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Makes the stock of a picked order the order screen's stock; then runs onDone, or onError on a failure. */
class OrderCancelObserver(
    private val viewModel: ForeignStockOrder.ViewModel,
    private val onDone: Runnable?,
    private val onError: io.reactivex.functions.Consumer<Throwable>?
) : Observer<StockMaster> {
    override fun onSubscribe(d: Disposable) {
        viewModel.disposables.add(d)
    }

    override fun onNext(stock: StockMaster) {
        viewModel.orderState.stockMaster = stock
    }

    override fun onError(e: Throwable) {
        onError?.accept(e)
    }

    override fun onComplete() {
        onDone?.run()
    }
}
