/*
 * Forwards each clicked DataListView item to the order view model's select method.
 */
package o

    class CancelListener internal constructor(
        private var viewModel: ForeignStockOrder.ViewModel,
    ) : DataListView.Listener {
        override fun onItemClick(data: DataItem) {
            viewModel.select(data)
        }

        override fun onDataEmpty(data: DataItem) {
        }

    }
