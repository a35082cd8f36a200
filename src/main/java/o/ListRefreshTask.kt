/*
 * Runnable that loads the view model's request through RxLoader and feeds the results to
 * ListObserver.
 */
package o

internal class ListRefreshTask(val button: OrderDetailFragment) : Runnable {
    override fun run() {
        RxLoader.load(
                button.viewModel.request, 15, ListObserver(this))
    }
}
