/*
 * Turns a list of order items into an Android table grid. The grid has a header row (row -1), a
 * fixed first column (col -1) and columns 0 to 4, where columns 1 to 4 stack two text values in
 * each cell. Every item value is read by name through invokeItemGetter on a reflectively resolved
 * class, so a missing getter or a failing getter throws out of drawing or sorting. getView picks a
 * layout from the row and column, fills the text from headers or item getters, and then sets
 * widths and touch listeners. setSortKeys repeats the same getter choice for each column and text
 * view, so rows sort by what the cells show. The orderType object is resolved once in init and
 * lets resolveName and resolveCode turn codes into labels, falling back to errorText.
 */
package trade

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.manager.order.OrderTypeOption
import com.torlavia.trading.R

class OrderTableAdapter(context: Context) : BaseTableAdapter<Any>(context) {

    /**
     * Assigned only in init and read only by resolveName and resolveCode to look up type names.
     */
    private val orderType: OrderTypeOption
    /**
     * Indexed as headers[col + 1], so entry 0 belongs to the fixed column, and col 4 reads entry
     * 5. One-label entries fill the single text view, and two-label entries fill text1 and text2.
     */
    private val headers = arrayOf(

            arrayOf("종목명"),
            arrayOf("종목코드"),
            arrayOf("매매구분", "주문상태"),
            arrayOf("주문수량", "체결수량"),
            arrayOf("주문가격", "체결가격"),
            arrayOf("주문유형", "주문시간"))

    /**
     * The branches for this column are checked before the col == 1..4 branches in getView and
     * setSortKeys, so the column it names gets the single header label and the "asBinder"-derived
     * text.
     */
    private var highlightColumn = 0
    private val errorText: String
    /**
     * When true, the upper text of column 1 and its sort key show the raw
     * "INotificationSideChannel$Stub$Proxy" value instead of the label from resolveName.
     */
    @JvmField
    var isRawMode: Boolean = false

    /**
     * Reads the static "cancel" field of the resolved class, then invokes its "asBinder" method on
     * that value. The catch rethrows the wrapped cause, which for Method.invoke is the exception
     * the method itself threw.
     */
    init {
        errorText = "데이터 오류"

        val holder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
        orderType = try {
            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder").invoke(holder) as OrderTypeOption
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    }

    /**
     * Layout choice, traced: row -1 with col -1 or 0 gives a single title, and row -1 with cols 1
     * to 4 gives a double title. Data rows in cols 1 to 4 give double content, and data rows in
     * col -1 or 0 give single content.
     */
    override fun getView(row: Int, col: Int, convertView: View?, parent: ViewGroup): View {

        var v: View?
        v = if (row == -1 && (col == -1 || col == 0)) {
            View.inflate(context, R.layout.stockplus_trade_table_cell_title_single1, null)
        } else if (row == -1 && col != -1) {
            View.inflate(context, R.layout.stockplus_trade_table_cell_title_double2_h, null)

        } else if (col != -1 && col != 0) {
            View.inflate(context, R.layout.stockplus_trade_table_cell_content_double2, null)
        } else {
            View.inflate(context, R.layout.stockplus_trade_table_cell_content_single1, null)
        }

        val tv: TextView?
        val tv1: TextView?
        val tv2: TextView?

        tv = v?.findViewById(R.id.text)
        // Any id the inflated layout lacks comes back null, and the safe calls below then skip
        // that view.
        tv1 = v?.findViewById(R.id.text1)
        tv2 = v?.findViewById(R.id.text2)

        if (row == -1) {

            // Example: col -1 shows headers[0][0], while col 0, as the default highlightColumn,
            // shows headers[1][0].
            if (col == -1 || col == highlightColumn) {
                tv?.text = headers[col + 1][0]

            } else if (col == 1) {
                tv1?.text = headers[col + 1][0]
                tv2?.text = headers[col + 1][1]

            } else if (col == 2) {
                tv1?.text = headers[col + 1][0]
                tv2?.text = headers[col + 1][1]
            } else if (col == 3) {
                tv1?.text = headers[col + 1][0]
                tv2?.text = headers[col + 1][1]
            } else if (col == 4) {
                tv1?.text = headers[col + 1][0]
                tv2?.text = headers[col + 1][1]

            }
            // isSortColumn is asked once for each text view id, so each half of a two-line header
            // can be a separate sort target with its own indicator and selected state.
            if (tv != null) {
                TableCellUtil.setCellWidth(context, tv, columnWidth(col))
                if (isSortColumn(col, tv.id)) {
                    TableCellUtil.setSortIndicator(tv, getSortOrder())

                }

                tv.setOnTouchListener(HeaderTouchListener(col))
                tv.isSelected = isSortColumn(col, R.id.text)
            }
            if (tv1 != null) {
                TableCellUtil.setCellWidth(context, tv1, columnWidth(col))
                tv1.setOnTouchListener(HeaderTouchListener(col))
                if (isSortColumn(col, tv1.id)) {
                    TableCellUtil.setSortIndicator(tv1, getSortOrder())
                }

                tv1.isSelected = isSortColumn(col, R.id.text1)
            }
            if (tv2 != null) {
                TableCellUtil.setCellWidth(context, tv2, columnWidth(col))
                tv2.setOnTouchListener(HeaderTouchListener(col))
                if (isSortColumn(col, tv2.id)) {
                    TableCellUtil.setSortIndicator(tv2, getSortOrder())
                }
                tv2.isSelected = isSortColumn(col, R.id.text2)
            }
        } else {
            // Rows with an even index get the alternate background flag, combined with the row's
            // selection state.
            TableCellUtil.setRowBackground(if (row % 2 == 0) true else false, isRowSelected(row), v)

            // The item is fetched once and shared by every getter call for this cell.
            val e = super.getData(row)
            if (col == -1) {
                // The fixed column shows the "cancel" value, aligned left.
                tv?.text = invokeItemGetter(e, "cancel") as CharSequence?
                tv?.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL

            } else {
                // The "asBinder" value is read first, then its "INotificationSideChannel" field on
                // a second resolved class. A null first value leaves the text null.
                if (col == highlightColumn) {
                    if (tv != null) {
                        val type = invokeItemGetter(e, "asBinder")
                        tv.text = (if (type != null) (ClassResolver.resolve(16, 2245, '\u0000') as Class<*>).getField("INotificationSideChannel").get(type) else null) as CharSequence?
                    }
                    tv?.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL

                } else if (col == 1) {
                    // The upper line shows the label from resolveName, or the raw value in raw
                    // mode. The lower line shows the "getDefaultImpl" value.
                    tv1?.text = (if (isRawMode) invokeItemGetter(e, "INotificationSideChannel\$Stub\$Proxy") else resolveName(e)) as CharSequence?
                    tv2?.text = invokeItemGetter(e, "getDefaultImpl") as CharSequence?
                    tv1?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    tv2?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL

                } else if (col == 2) {
                    // The casts to Int need non-null integer results, and a null here throws
                    // before formatting.
                    tv1?.text = CommonUtil.toQuantityFormat(invokeItemGetter(e, "INotificationSideChannel\$Stub") as Int)
                    tv2?.text = CommonUtil.toQuantityFormat(invokeItemGetter(e, "onTransact") as Int)
                    tv1?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    tv2?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL

                } else if (col == 3) {
                    // Both prices are Doubles formatted with PRICE_2, and a null result throws at
                    // the cast.
                    tv1?.text = CommonUtil.toPriceFormat(invokeItemGetter(e, "setDefaultImpl") as Double, CommonUtil.PriceFormatType.PRICE_2)
                    tv2?.text = CommonUtil.toPriceFormat(invokeItemGetter(e, "asInterface") as Double, CommonUtil.PriceFormatType.PRICE_2)
                    tv1?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    tv2?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL

                } else if (col == 4) {
                    // The upper line goes through resolveCode, so a missing or unknown code shows
                    // errorText instead of throwing.
                    tv1?.text = resolveCode(e)
                    tv2?.text = invokeItemGetter(e, "INotificationSideChannel") as CharSequence?
                    tv1?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    tv2?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                }

            }
            // Data cells get a CellTouchListener, while header cells get a HeaderTouchListener, so
            // touches are told apart by row and column.
            if (tv != null) {
                TableCellUtil.setCellWidth(context, tv, columnWidth(col))
                tv.setOnTouchListener(CellTouchListener(row, col))

            }
            if (tv1 != null) {
                TableCellUtil.setCellWidth(context, tv1, columnWidth(col))
                tv1.setOnTouchListener(CellTouchListener(row, col))
            }
            if (tv2 != null) {
                TableCellUtil.setCellWidth(context, tv2, columnWidth(col))
                tv2.setOnTouchListener(CellTouchListener(row, col))
            }

        }

        return v!!
    }

    // Fills each wrapper's sort key for the column; sort type 1 is used for numeric keys, 0 for text.
    override fun setSortKeys(col: Int, viewId: Long, list: java.util.ArrayList<BaseTableAdapter.ItemWrapper<Any>>?) {
        // A null list leaves everything unchanged.
        if (list != null) {
            for (item in list) {
                // Each branch must pick the same getter as the matching getView branch, or the
                // sort order won't match the displayed text.
                if (col == -1) {
                    item.sortKey = invokeItemGetter(item.item, "cancel") as String?
                    item.sortType = 0

                } else if (col == highlightColumn) {
                    val before = invokeItemGetter(item.item, "asBinder")
                    item.sortKey = (if (before != null) (ClassResolver.resolve(16, 2245, '\u0000') as Class<*>).getField("INotificationSideChannel").get(before) else null) as String?
                    item.sortType = 0

                } else if (col == 1) {
                    // Prefixing with "" turns the value into a String, so a null value becomes the
                    // text "null" as its key.
                    item.sortKey = "" + if (viewId == R.id.text1.toLong()) {
                        if (isRawMode)
                            invokeItemGetter(item.item, "INotificationSideChannel\$Stub\$Proxy") as String?
                        else resolveName(item.item)
                    } else {
                        invokeItemGetter(item.item, "getDefaultImpl") as String?
                    }
                    item.sortType = 0
                } else if (col == 2) {
                    // The number becomes text, for example 150 becomes "150", and sortType 1 tells
                    // the comparison to treat it as a number.
                    item.sortKey = "" + if (viewId == R.id.text1.toLong()) {
                        invokeItemGetter(item.item, "INotificationSideChannel\$Stub") as Int
                    } else {
                        invokeItemGetter(item.item, "onTransact") as Int
                    }
                    item.sortType = 1

                } else if (col == 3) {
                    item.sortKey = "" + if (viewId == R.id.text1.toLong()) {
                        invokeItemGetter(item.item, "setDefaultImpl") as Double
                    } else {
                        invokeItemGetter(item.item, "asInterface") as Double
                    }
                    item.sortType = 1
                } else if (col == 4) {
                    // viewId picks which line of the cell to sort by: text1 gives the resolved
                    // code label, and any other id gives the lower value.
                    item.sortKey = "" + if (viewId == R.id.text1.toLong()) {
                        resolveCode(item.item)
                    } else {
                        invokeItemGetter(item.item, "INotificationSideChannel") as String?
                    }
                    item.sortType = 0
                }
            }
        }
    }

    /**
     * Six header entries minus the fixed column's entry give 5 scrollable columns, numbered 0 to
     * 4.
     */
    override fun getColumnCount(): Int {
        return headers.size - 1
    }

    /**
     * Returns false for every index.
     */
    override fun isRowClickable(index: Int): Boolean {
        return false
    }

    override fun getData(row: Int): Any {
        return super.getData(row)
    }

    /**
     * At a density of 2.0 the fixed column is 210 px wide and every other column is 170 px.
     */
    override fun columnWidth(col: Int): Int {
        return if (col == -1)
            Math.round(105f * context.resources.displayMetrics.density)
        else
            Math.round(85f * context.resources.displayMetrics.density)
    }

    /**
     * Every row is 55 dp tall whatever the argument, so 165 px at a density of 3.0.
     */
    override fun rowHeight(col: Int): Int {
        return Math.round(55f * context.resources.displayMetrics.density)
    }

    /**
     * A null or empty "getInterfaceDescriptor" value gives errorText. A value equal to the custom
     * code gives the "INotificationSideChannel$Stub$Proxy" value, or the custom name when that
     * value is empty. Any other value is looked up with getTradeTypeName, and an empty name there
     * also gives errorText.
     */
    private fun resolveName(o: Any): String {
        return if (invokeItemGetter(o, "getInterfaceDescriptor") == null || (invokeItemGetter(o, "getInterfaceDescriptor") as String).isEmpty()) {
            errorText
        } else {
            if (invokeItemGetter(o, "getInterfaceDescriptor") == OrderTypeOption.getCustomCode()) if (invokeItemGetter(o, "INotificationSideChannel\$Stub\$Proxy") == null || (invokeItemGetter(o, "INotificationSideChannel\$Stub\$Proxy") as String).isEmpty()) OrderTypeOption.getCustomName() else invokeItemGetter(o, "INotificationSideChannel\$Stub\$Proxy") as String else {
                val name = orderType.getTradeTypeName(invokeItemGetter(o, "getInterfaceDescriptor") as String)
                if (name == "") errorText else name
            }

        }
    }

    /**
     * Same decision as resolveName, but it keys on "RemoteActionCompatParcelizer" and looks names
     * up with getOrderTypeName.
     */
    private fun resolveCode(o: Any): String {
        return if (invokeItemGetter(o, "RemoteActionCompatParcelizer") == null || (invokeItemGetter(o, "RemoteActionCompatParcelizer") as String).isEmpty()) {
            errorText
        } else {
            if (invokeItemGetter(o, "RemoteActionCompatParcelizer") == OrderTypeOption.getCustomCode()) if (invokeItemGetter(o, "INotificationSideChannel\$Stub\$Proxy") == null || (invokeItemGetter(o, "INotificationSideChannel\$Stub\$Proxy") as String).isEmpty()) OrderTypeOption.getCustomName() else invokeItemGetter(o, "INotificationSideChannel\$Stub\$Proxy") as String else {
                val code = orderType.getOrderTypeName(invokeItemGetter(o, "RemoteActionCompatParcelizer") as String)
                if (code == "") errorText else code
            }

        }
    }

    // Calls a no-argument getter of the order item class by name, rethrowing the underlying cause on failure.
    private fun invokeItemGetter(target: Any?, name: String): Any? {
        // The class is resolved and the method looked up on every call, and each call returns the
        // raw value for the caller to cast.
        try {
            return (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>).getMethod(name).invoke(target)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}
