/*
 * Drives a table of foreign stock orders: TableAdapter asks getCellView for a header row (row -1)
 * and for item rows, where column -1 holds a cancel link and columns 0 to 4 show one or two values
 * each. Item, login, account and session values are all read through callHidden and HiddenClasses
 * lookups, never through typed calls. Tapping a cancel link puts the row item in the view tag, and
 * rowClickListener builds a CellRequest, passes it to CellRequester and, once that request comes
 * back confirmed, sends ForeignOrderCancel with the login password. prepareSortKeys builds sort
 * keys from the same fields, and getTitleText and getContentText turn order codes into display
 * names through orderType.
 */
package o

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.torlavia.trading.manager.ForeignStockOrder
import com.torlavia.trading.manager.order.OrderTypeOption
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import app.ForeignOrderCancel
import app.RequestData
import trading.Channel
import trading.PacketUtil

class TradeOrderTableAdapter(context: Context, viewModel: ForeignStockOrder.ViewModel) : TableAdapter<Any>(context) {
    companion object {
        // The item, login and account classes are only reachable at runtime, so their getters are called
        // by reflection; an invocation failure is rethrown as its cause.
        private fun callHidden(classIndex: Int, classOffset: Int, classKey: Char, name: String, receiver: Any?): Any? {
            try {
                return (HiddenClasses.find(classIndex, classOffset, classKey) as Class<*>).getMethod(name).invoke(receiver)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Every item field in this adapter is read through this helper. Each call is a fresh
         * reflective invocation, so reading the same field twice runs the getter twice.
         */
        private fun itemValue(item: Any?, name: String): Any? {
            return callHidden(38, 2031, '\ud541', name, item)
        }
    }

    /**
     * Column index that gets the single-line title layout. It is 0 and never reassigned, so the
     * column 0 branches in getCellView and prepareSortKeys always match it.
     */
    private var titleColumn = 0
    private val emptyText = ""
    /**
     * Read once, at construction: the static field "cancel" is fetched from its class and then
     * "asBinder" is called on it. Any failure here aborts building the adapter. The result is used
     * only for the name lookups in getTitleText and getContentText.
     */
    private val orderType: OrderTypeOption = callHidden(10, 4304, '\udb3f', "asBinder",
            (HiddenClasses.find(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)) as OrderTypeOption
    /**
     * Header labels indexed by column + 1, so column -1 reads cells[0] and column 4 reads
     * cells[5]. The first two entries hold one label each, for the single-text header layouts, and
     * the last four hold a top and a bottom label.
     */
    private val cells: Array<Array<String>> = arrayOf(
            arrayOf(""),
            arrayOf(""),
            arrayOf("", ""),
            arrayOf("", ""),
            arrayOf("", ""),
            arrayOf("", "")
    )
    /**
     * Does two jobs: it handles taps on the cancel link, and it is the CellRequester.Listener that
     * receives the confirm or dismiss result for the request it started.
     */
    private val rowClickListener = object : View.OnClickListener, CellRequester.Listener {
        override fun onClick(view: View) {
            val data = view.tag
            // The tag is set in getCellView only for column -1 cells, and any view whose tag is
            // not an instance of the item class is ignored.
            if ((HiddenClasses.find(38, 2031, '\ud541') as Class<*>).isInstance(data)) {
                EventTracker.current().track(Page.FOREIGN_STOCK_TRADE, Category.ORDER, Event.ORDER_CLICK?.toString(), null, HashMap<String, Any>())

                // Builds a cancel request. The account number comes from the login value, and that
                // same key is then passed to the account store's "cancel" method to find the
                // account record.
                val order = CellRequest()
                order.foreignStockOrder = ForeignStockOrder.CANCEL
                order.accountNo = callHidden(45, 6140, '\u0000', "unsubscribe", viewModel.loginManager.value) as String?
                val settings = viewModel.accountStore.value
                val accountKey = callHidden(45, 6140, '\u0000', "unsubscribe", viewModel.loginManager.value)
                val account = try {
                    (HiddenClasses.find(16, 7446, '\u0000') as Class<*>).getMethod("cancel", String::class.java)
                            .invoke(settings, accountKey)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // orderAccountNo is read from the record's "cancel" field only when the store
                // returned a record, and is left null otherwise.
                order.orderAccountNo = if (account != null) {
                    (HiddenClasses.find(13, 2261, '\u97e1') as Class<*>).getField("cancel").get(account) as String?
                } else {
                    null
                }
                order.title = itemValue(data, "INotificationSideChannel\$Default") as String?
                order.subtitle = itemValue(data, "cancel") as String?
                order.rawItem = itemValue(data, "asBinder")
                // This is a cast to a non-null Int, so a null value from the getter throws here.
                order.style = itemValue(data, "read") as Int
                // The row item itself is stored as the session. onRequest sends the cancel only
                // while it is non-null.
                order.session = data
                order.number = viewModel.orderState.rateInfo?.rate

                // Passing this as the listener is what makes onRequest or onDismiss run later with
                // the same CellRequest.
                CellRequester.request(viewModel, context, order, this)
            }
        }

        override fun onRequest(data: RequestData) {
            EventTracker.current().track(Page.FOREIGN_STOCK_TRADE, Category.ORDER, Event.ORDER_CONFIRM?.toString(), null, HashMap<String, Any>())
            // The listener is only handed CellRequest objects built in onClick. Any other
            // RequestData type would throw here.
            val request = data as CellRequest

            // When the login "search" result is false, the confirmation is tracked but nothing
            // else happens: no message and no send.
            if (callHidden(45, 6140, '\u0000', "search", viewModel.loginManager.value) as Boolean) {
                val password = callHidden(45, 6140, '\u0000', "handleMessage", viewModel.loginManager.value) as String
                when (request.foreignStockOrder) {
                    ForeignStockOrder.CANCEL -> {
                        // An empty password posts the localized prompt through messageEvent rather
                        // than sending. orderState.context must be non-null here or the !! throws.
                        if (password.isEmpty()) {
                            val message = viewModel.orderState.context!!.resources.getString(R.string.stockplus_trade_input_account_password)
                            viewModel.messageEvent.onNext(message)
                        } else {
                            request.session?.let {
                                // The packet helper and the channel both come from the current
                                // tradeSession value. The outcome is reported through the
                                // viewModel's orderSuccess and orderFailure, not returned here.
                                ForeignOrderCancel.send(
                                        callHidden(9, 4295, '\u7e7a', "INotificationSideChannel\$Default", viewModel.tradeSession.value) as PacketUtil,
                                        password,
                                        request,
                                        callHidden(9, 4295, '\u7e7a', "INotificationSideChannel", viewModel.tradeSession.value) as Channel?,
                                        viewModel.orderSuccess,
                                        viewModel.orderFailure
                                )
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        override fun onDismiss(data: RequestData) {
            // Nothing to do when the request is dismissed.
        }
    }

    override fun refresh() {
        super.refresh()
    }

    override fun getColumnCount(): Int {
        // Six label entries cover columns -1 to 4, and the count is 5. This suggests column -1 is
        // handled apart from the counted columns, which getCellView reflects by treating it as its
        // own case.
        return cells.size - 1
    }

    override fun getCellView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View {
        // The layout is picked from the row and column: title layouts for row -1 and content
        // layouts otherwise. Each layout has an unsigned cell for column -1, a single-text cell
        // for column 0 and a two-line cell for the other columns.
        val view = if (row == -1 && column == -1)
            View.inflate(context, R.layout.stockplus_trade_table_cell_title_foreignstock_unsign1, null)
        else if (row == -1 && column == 0)
            View.inflate(context, R.layout.stockplus_trade_table_cell_title_single1, null)
        else if (row == -1 && column != -1)
            View.inflate(context, R.layout.stockplus_trade_table_cell_title_double2_h, null)
        else if (column == -1)
            View.inflate(context, R.layout.stockplus_trade_table_cell_content_foreignstock_unsign1, null)
        else if (column == 0)
            View.inflate(context, R.layout.stockplus_trade_table_cell_content_single1, null)
        else
            View.inflate(context, R.layout.stockplus_trade_table_cell_content_double2, null)



        // Each layout contains only some of these ids, so every lookup is nullable and the code
        // below checks before each use.
        val cancel: TextView? = view.findViewById(R.id.cancel)
        val single: TextView? = view.findViewById(R.id.text)
        val subTop: TextView? = view.findViewById(R.id.text1)
        val subBot: TextView? = view.findViewById(R.id.text2)


        // Header cells only set label text. Each TextView then gets its width, a sort tag when its
        // column and id are the current sort, and a HeaderTouchListener for that column.
        if (row == -1) {
            if (column == -1) {
                subTop?.text = cells[column + 1][0]
            } else if (column == titleColumn) {
                single?.text = cells[column + 1][0]
            } else if (column == 1) {
                subTop?.text = cells[column + 1][0]
                subBot?.text = cells[column + 1][1]
            } else if (column == 2) {
                subTop?.text = cells[column + 1][0]
                subBot?.text = cells[column + 1][1]
            } else if (column == 3) {
                subTop?.text = cells[column + 1][0]
                subBot?.text = cells[column + 1][1]
            } else if (column == 4) {
                subTop?.text = cells[column + 1][0]
                subBot?.text = cells[column + 1][1]
            }

            if (single != null) {
                CellStyler.applyWidth(context, single, getColumnWidth(column))
                // single was found by R.id.text, so this check and the isSelected check below test
                // the same pair. The same holds for subTop with text1 and subBot with text2.
                if (isSortedBy(column, single.id)) {
                    CellStyler.applyTag(single, getSortOrder())
                }
                single.setOnTouchListener(HeaderTouchListener(column))
                if (isSortedBy(column, R.id.text)) {
                    single.isSelected = true
                } else {
                    single.isSelected = false
                }
            }
            if (subTop != null) {
                CellStyler.applyWidth(context, subTop, getColumnWidth(column))
                if (isSortedBy(column, subTop.id)) {
                    CellStyler.applyTag(subTop, getSortOrder())
                }
                subTop.setOnTouchListener(HeaderTouchListener(column))
                if (isSortedBy(column, R.id.text1)) {
                    subTop.isSelected = true
                } else {
                    subTop.isSelected = false
                }
            }
            if (subBot != null) {
                CellStyler.applyWidth(context, subBot, getColumnWidth(column))
                if (isSortedBy(column, subBot.id)) {
                    CellStyler.applyTag(subBot, getSortOrder())
                }
                subBot.setOnTouchListener(HeaderTouchListener(column))
                if (isSortedBy(column, R.id.text2)) {
                    subBot.isSelected = true
                } else {
                    subBot.isSelected = false
                }
            }
        } else {
            // Rows alternate shading by even or odd index, with getRowColor giving the row's own
            // color.
            CellStyler.applyRow(row % 2 == 0, getRowColor(row), view)

            val data = getItem(row)

            // Column -1 shows the item's "cancel" text and turns the cancel view into an
            // underlined link. The row item is stored as its tag for rowClickListener.
            if (column == -1) {
                subTop?.text = itemValue(data, "cancel") as CharSequence?
                if (cancel != null) {
                    cancel.paintFlags = cancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    cancel.tag = data
                    cancel.setOnClickListener(rowClickListener)
                }
            } else if (column == titleColumn) {
                // The title column reads a nested object from the item and then a field of it. The
                // text is null when that object is missing.
                single?.text = itemValue(data, "asBinder").let { value ->
                    if (value != null) {
                        (HiddenClasses.find(16, 2245, '\u0000') as Class<*>).getField("INotificationSideChannel")
                                .get(value) as CharSequence?
                    } else {
                        null
                    }
                }
                single?.gravity = Gravity.CENTER
            } else if (column == 1) {
                subTop?.text = getTitleText(data)
                subBot?.text = itemValue(data, "getDefaultImpl") as CharSequence?

                subTop?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                subBot?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            } else if (column == 2) {
                // These getters must return non-null Int values. The value is widened to Long for
                // formatNumber.
                subTop?.text = CommonUtil.formatNumber((itemValue(data, "INotificationSideChannel\$Stub") as Int).toLong())
                subBot?.text = CommonUtil.formatNumber((itemValue(data, "onTransact") as Int).toLong())

                subTop?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                subBot?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            } else if (column == 3) {
                // These getters must return non-null Double values, formatted with the DECIMAL
                // price style.
                subTop?.text = CommonUtil.formatPrice(itemValue(data, "setDefaultImpl") as Double, CommonUtil.PriceFormatType.DECIMAL)
                subBot?.text = CommonUtil.formatPrice(itemValue(data, "asInterface") as Double, CommonUtil.PriceFormatType.DECIMAL)

                subTop?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                subBot?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            } else if (column == 4) {
                subTop?.text = getContentText(data)
                subBot?.text = itemValue(data, "INotificationSideChannel") as CharSequence?

                subTop?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                subBot?.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            }

            // Content cells get the same width as their header, and a RowTouchListener keyed by
            // row instead of the header's column listener.
            if (single != null) {
                CellStyler.applyWidth(context, single, getColumnWidth(column))
                single.setOnTouchListener(RowTouchListener(row))
            }
            if (subTop != null) {
                CellStyler.applyWidth(context, subTop, getColumnWidth(column))
                subTop.setOnTouchListener(RowTouchListener(row))
            }
            if (subBot != null) {
                CellStyler.applyWidth(context, subBot, getColumnWidth(column))
                subBot.setOnTouchListener(RowTouchListener(row))
            }
        }

        return view
    }

    override fun getColumnWidth(column: Int): Int {
        // Widths are in dp and scaled by screen density. For example, at density 2.0 column -1 is
        // 270 px and every other column is 170 px.
        val width = if (column == -1) {
            135
        } else {
            85
        }
        return Math.round(width * context.resources.displayMetrics.density)
    }

    override fun getRowHeight(column: Int): Int {
        // Every row is 55 dp tall whatever column is passed. At density 3.0 that rounds to 165 px.
        return Math.round(55f * context.resources.displayMetrics.density)
    }

    /**
     * The row parameter is compared against the same values as the columns in getCellView (-1,
     * titleColumn, then 1 to 4), and id picks the top (text1) or bottom value. A null cache does
     * nothing.
     */
    override fun prepareSortKeys(row: Int, id: Long, cellCache: ArrayList<SortEntry<Any>>?) {
        if (cellCache != null) {
            for (cell in cellCache) {
                if (row == -1) {
                    cell.sortKey = itemValue(cell.item, "cancel") as String?
                    cell.sortType = 0
                } else if (row == titleColumn) {
                    cell.sortKey = itemValue(cell.item, "asBinder").let { value ->
                        if (value != null) {
                            (HiddenClasses.find(16, 2245, '\u0000') as Class<*>).getField("INotificationSideChannel")
                                    .get(value) as String?
                        } else {
                            null
                        }
                    }
                    cell.sortType = 0
                } else if (row == 1) {
                    // StringBuilder.append turns a null title into the text "null", so the key is
                    // never null for columns 1 to 4.
                    cell.sortKey = StringBuilder("")
                            .append(if (id == R.id.text1.toLong()) {
                                getTitleText(cell.item)
                            } else {
                                itemValue(cell.item, "getDefaultImpl") as String?
                            }).toString()
                    cell.sortType = 0
                } else if (row == 2) {
                    cell.sortKey = StringBuilder("")
                            .append(if (id == R.id.text1.toLong()) {
                                // Numbers become their decimal string, for example 1500 becomes
                                // "1500" and 12.5 becomes "12.5".
                                itemValue(cell.item, "INotificationSideChannel\$Stub") as Int
                            } else {
                                itemValue(cell.item, "onTransact") as Int
                            }).toString()
                    cell.sortType = 1
                } else if (row == 3) {
                    cell.sortKey = StringBuilder("")
                            .append(if (id == R.id.text1.toLong()) {
                                itemValue(cell.item, "setDefaultImpl") as Double
                            } else {
                                itemValue(cell.item, "asInterface") as Double
                            }).toString()
                    cell.sortType = 1
                } else if (row == 4) {
                    cell.sortKey = StringBuilder("")
                            .append(if (id == R.id.text1.toLong()) {
                                getContentText(cell.item)
                            } else {
                                itemValue(cell.item, "INotificationSideChannel") as String?
                            }).toString()
                    cell.sortType = 0
                }
            }
        }
    }

    override fun isRowMarked(row: Int): Boolean {
        val data = getItem(row)
        // A row is marked whenever the title text differs from emptyText. A null name from the
        // lookup also counts as marked.
        return getTitleText(data) != emptyText
    }

    /**
     * A missing or empty code gives emptyText. The "other" code shows the item's own label, or
     * otherName when that label is empty. Any other code is looked up with getTradeTypeName, and
     * an empty name is returned as emptyText.
     */
    private fun getTitleText(data: Any): String? {
        return if (itemValue(data, "getInterfaceDescriptor") != null && (itemValue(data, "getInterfaceDescriptor") as String).isNotEmpty()) {
            when {
                itemValue(data, "getInterfaceDescriptor") == OrderTypeOption.otherCode() -> if (itemValue(data, "INotificationSideChannel\$Stub\$Proxy") != null && (itemValue(data, "INotificationSideChannel\$Stub\$Proxy") as String).isNotEmpty()) {
                    itemValue(data, "INotificationSideChannel\$Stub\$Proxy") as String?
                } else {
                    OrderTypeOption.otherName()
                }
                else -> orderType.getTradeTypeName(itemValue(data, "getInterfaceDescriptor") as String).let {
                    if (it == "") emptyText else it
                }
            }
        } else {
            emptyText
        }
    }

    /**
     * Uses the same rules as getTitleText, but reads the "RemoteActionCompatParcelizer" code and
     * looks up getOrderTypeName. Both share the same free-text label field for the "other" case.
     */
    private fun getContentText(data: Any): String? {
        return if (itemValue(data, "RemoteActionCompatParcelizer") != null && (itemValue(data, "RemoteActionCompatParcelizer") as String).isNotEmpty()) {
            when {
                itemValue(data, "RemoteActionCompatParcelizer") == OrderTypeOption.otherCode() -> if (itemValue(data, "INotificationSideChannel\$Stub\$Proxy") != null && (itemValue(data, "INotificationSideChannel\$Stub\$Proxy") as String).isNotEmpty()) {
                    itemValue(data, "INotificationSideChannel\$Stub\$Proxy") as String?
                } else {
                    OrderTypeOption.otherName()
                }
                else -> orderType.getOrderTypeName(itemValue(data, "RemoteActionCompatParcelizer") as String).let {
                    if (it == "") emptyText else it
                }
            }
        } else {
            emptyText
        }
    }
}
