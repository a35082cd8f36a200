package trade

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Base of the order tables: holds the rows, sorts them by the column (and the label, for two-line
 * headers) whose header is touched, and keeps the touched row as the selected one.
 */
abstract class BaseTableAdapter<T>(val context: Context) {

    /** A row while it is sorted: the subclass fills its key; sort type 1 compares the keys as numbers, 0 as text. */
    class ItemWrapper<T>(val item: T) {
        var sortKey: String? = null
        var sortType = 0
    }

    interface Listener {
        fun onChanged()
        fun onRowClick(row: Int)
    }

    var listener: Listener? = null
    private val items = ArrayList<T>()
    private var sortColumn = NO_SORT
    private var sortViewId = 0L
    /** 0 unsorted, 1 ascending, 2 descending. */
    private var sortOrder = 0
    private var selectedRow = -1

    abstract fun getView(row: Int, col: Int, convertView: View?, parent: ViewGroup): View
    abstract fun getColumnCount(): Int
    abstract fun columnWidth(col: Int): Int
    abstract fun rowHeight(col: Int): Int
    abstract fun setSortKeys(col: Int, viewId: Long, list: java.util.ArrayList<ItemWrapper<T>>?)
    open fun isRowClickable(index: Int): Boolean = true
    open fun getData(row: Int): T = items[row]

    fun getRowCount(): Int = items.size

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        selectedRow = -1
        if (sortColumn != NO_SORT) sort()
        listener?.onChanged()
    }

    fun getSortOrder(): Int = sortOrder

    fun isSortColumn(col: Int, viewId: Int): Boolean = col == sortColumn && viewId.toLong() == sortViewId

    fun isRowSelected(row: Int): Boolean = row == selectedRow

    /** A second touch on the same header turns the order around. */
    fun sortBy(col: Int, viewId: Long) {
        sortOrder = if (col == sortColumn && viewId == sortViewId && sortOrder == 1) 2 else 1
        sortColumn = col
        sortViewId = viewId
        val selected = items.getOrNull(selectedRow)
        sort()
        if (selectedRow >= 0) selectedRow = items.indexOfFirst { it === selected }
        listener?.onChanged()
    }

    private fun sort() {
        val wrappers = ArrayList(items.map { ItemWrapper(it) })
        setSortKeys(sortColumn, sortViewId, wrappers)
        val byKey = Comparator<ItemWrapper<T>> { a, b ->
            if (a.sortType == 1) {
                compareValues(a.sortKey?.toDoubleOrNull(), b.sortKey?.toDoubleOrNull())
            } else {
                compareValues(a.sortKey, b.sortKey)
            }
        }
        wrappers.sortWith(if (sortOrder == 2) byKey.reversed() else byKey)
        items.clear()
        wrappers.mapTo(items) { it.item }
    }

    inner class HeaderTouchListener(private val col: Int) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) sortBy(col, v.id.toLong())
            return true
        }
    }

    inner class CellTouchListener(private val row: Int, private val col: Int) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                selectedRow = row
                listener?.onChanged()
                if (isRowClickable(row)) listener?.onRowClick(row)
            }
            return true
        }
    }

    companion object {
        private const val NO_SORT = -2
    }
}
