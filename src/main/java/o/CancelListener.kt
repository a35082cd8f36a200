package o

    class CancelListener internal constructor(
        private var viewModel: ForeignStockOrder.ViewModel,
    ) : ItemListView.Listener {
        override fun onItemClick(data: DataItem) {
            viewModel.select(data as ItemView)
        }

        override fun onDataEmpty(data: DataItem) {
        }

    }
