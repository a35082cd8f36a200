package o

internal class ListRefreshTask(val button: OrderDetailFragment) : Runnable {
    override fun run() {
        ListLoader.load(
                button.viewModel.request, 15, ListObserver(this))
    }
}
