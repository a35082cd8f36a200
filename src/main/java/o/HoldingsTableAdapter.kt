/*
 * Drives a scrolling holdings table by telling the base TableAdapter how many columns there are
 * and how wide and tall each cell is, building each header or content cell, and filling sort keys.
 * A fixed name column sits at index -1, four two-line data columns follow at 0 to 3, and the
 * header row is -1. Cell values come from each row item through reflective no-argument getters on
 * the class returned by ClassResolver, and both display and sorting use the same getters.
 * countryIndex decides how prices are formatted, and visibilityList blanks single lines within a
 * column.
 */
package o

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import java.util.ArrayList

class HoldingsTableAdapter(context: Context) : TableAdapter<Any>(context) {


    /**
     * Data column that shows the signed profit figures and is colored through
     * CellStyler.setSignColor; it stays 0 in this class. Every branch tests pivotColumn before
     * columns 1 to 3, so setting it to one of those would send that column through the profit
     * branch instead of its own.
     */
    private var pivotColumn = 0


    /**
     * Header labels indexed by column + 1. Entry 0 is the name column (-1), and entries 1 to 4
     * hold the top and bottom labels of data columns 0 to 3: valuation profit and return rate,
     * holding balance and sellable quantity, purchase and valuation amounts, average and current
     * price.
     */
    private val headerTitles: Array<Array<String>> = arrayOf(
        arrayOf("종목명"),
        arrayOf("평가손익", "손익률"),
        arrayOf("보유잔고", "매도가능"),
        arrayOf("매입금", "평가금"),
        arrayOf("평균단가", "현재가")
    )

    /**
     * Two flags per data column: column c reads index 2c for its top line and 2c + 1 for its
     * bottom line, so column 2 uses indices 4 and 5. A false flag blanks that line after it has
     * been filled, and the list needs at least eight entries or the get calls throw.
     */
    private var visibilityList: MutableList<Boolean> = ArrayList()
    /**
     * Chooses the market passed to CommonUtil.formatPrice in column 3: 0 means DOMESTIC and any
     * other value, such as 2, means OVERSEAS.
     */
    var countryIndex = 0

    init {

        // All eight lines start visible.
        visibilityList.add(true)
        visibilityList.add(true)
        visibilityList.add(true)
        visibilityList.add(true)
        visibilityList.add(true)
        visibilityList.add(true)
        visibilityList.add(true)
        visibilityList.add(true)
    }

    /**
     * Returns four, not five, because the first header entry belongs to the name column at index
     * -1, which is not counted here.
     */
    override fun getColumnCount(): Int {
        return headerTitles.size - 1
    }


    /**
     * Every row, the header included, is 55 dp converted to pixels by screen density, e.g. 55 ×
     * 3.0 = 165 px; getRowHeightDp returns the same 55.
     */
    override fun getRowHeight(row: Int): Int {
        val scale = context.resources.displayMetrics.density
        return Math.round(55.0f * scale)

    }

    /**
     * Widths are given in dp and scaled by density. The name column, the pivot column and column 3
     * are 85 dp, column 1 is 75 dp, column 2 is 95 dp, and any other index gets 0. At density 2.0,
     * column 2 becomes 95 × 2 = 190 px.
     */
    override fun getColumnWidth(column: Int): Int {
        var width: Int

        if (column == -1 || column == pivotColumn || column == 3) {
            width = 85
        }
        else if (column == 1) {
            width = 75
        }
        else if (column == 2) {
            width = 95
        }
        else {
            width = 0

        }
        val scale = context.resources.displayMetrics.density
        return Math.round(width * scale)

    }

    /**
     * Holds the row-header cell (column -1) last built for each data row, keyed by row index. Each
     * rebuild overwrites the entry for its row, and clear() drops them all.
     */
    val viewsByRow = HashMap<Int, View>()

    /**
     * Builds a fresh cell for every position and does not use the recycled view argument. Row -1
     * is the header row and column -1 is the name column, so the four combinations pick a
     * single-line or two-line layout, in either title or content form. Header cells get labels,
     * widths, sort marks and HeaderTouchListener; content cells get values from getItem(row),
     * alignment, blanking, colors, widths and CellTouchListener.
     */
    override fun getCellView(
        row: Int,
        column: Int,
        view: View?,
        parent: ViewGroup
    ): View {

        var cell: View?
        if (row == -1 && column == -1) {
            cell =
                View.inflate(context, R.layout.stockplus_trade_table_cell_title_single1_h, null)

        }
        else if (row == -1 && column != -1) {
            cell =
                View.inflate(context, R.layout.stockplus_trade_table_cell_title_double2_h, null)
        }
        else if (column == -1) {
            cell = View.inflate(context, R.layout.stockplus_trade_table_cell_content_single1, null)
        }
        else
        {
            cell = View.inflate(context, R.layout.stockplus_trade_table_cell_content_double2, null)
        }

        if (cell != null) {
            // Single-line layouts expose text and two-line layouts expose text1 and text2. A
            // lookup that finds no such id returns null, so the null checks below decide which set
            // of views is filled.
            val text: TextView? = cell.findViewById(R.id.text)
            val text1: TextView? = cell.findViewById(R.id.text1)
            val text2: TextView? = cell.findViewById(R.id.text2)
            if (row == -1) {


                if (column == -1) {
                    // Column -1 maps to headerTitles[0], which holds the single name label.
                    text?.text = headerTitles[column + 1][0]
                }
                else if (column == pivotColumn) {
                    text1?.text = headerTitles[column+1][0]
                    text2?.text = headerTitles[column+1][1]
                }
                else if (column == 1) {
                    text1?.text = headerTitles[column+1][0]
                    text2?.text = headerTitles[column+1][1]
                }
                else if (column == 2) {
                    text1?.text = headerTitles[column+1][0]
                    text2?.text = headerTitles[column+1][1]
                }
                else if (column == 3) {
                    text1?.text = headerTitles[column+1][0]
                    text2?.text = headerTitles[column+1][1]
                }
                if (text != null) {
                    CellStyler.applyWidth(
                        context,
                        text,
                        getColumnWidth(column)
                    )

                    // The sort indicator is drawn only on a view whose column and id pass
                    // isSortedBy, passing getSortOrder(). The same test sets isSelected, so only
                    // the active sort header is selected.
                    if (isSortedBy(column, text.id)) {
                        CellStyler.showSortIndicator(text, getSortOrder())
                    }
                    text.setOnTouchListener(HeaderTouchListener(column))
                    if ( isSortedBy(column, R.id.text) ) {
                        text.isSelected = true
                    } else {
                        text.isSelected = false
                    }
                }

                // Each line of a two-line header is sized and tested on its own, so the top and
                // bottom values can be sort keys separately. Both lines carry the same column in
                // their HeaderTouchListener.
                if (text1 != null && text2 != null) {
                    CellStyler.applyWidth(
                        context,
                        text1,
                        getColumnWidth(column)
                    )
                    CellStyler.applyWidth(
                        context,
                        text2,
                        getColumnWidth(column)
                    )

                    if (isSortedBy(column, text1.id)) {
                        CellStyler.showSortIndicator(
                            text1,
                            getSortOrder()
                        )
                    }
                    if (isSortedBy(column, text2.id)) {
                        CellStyler.showSortIndicator(
                            text2,
                            getSortOrder()
                        )
                    }
                    text1?.setOnTouchListener(HeaderTouchListener(column))
                    text2?.setOnTouchListener(HeaderTouchListener(column))
                    if (isSortedBy(column, R.id.text1) ) {
                        text1?.isSelected = true
                    } else {
                        text1?.isSelected = false
                    }
                    if (isSortedBy(column, R.id.text2) ) {
                        text2?.isSelected = true
                    } else {
                        text2?.isSelected = false
                    }
                }

            }
            else
            {
                if (column == -1) {
                    // The map keeps the view itself, so the background and text set below are
                    // visible through viewsByRow as well.
                    viewsByRow.put(row, cell)
                }
                // Gives alternating stripes: rows 0, 2 and 4 pass true, and odd rows pass false.
                CellStyler.applyRowBackground(
                    row % 2 == 0, false, cell
                )
                // Fetches the untyped row item that every reflective getter below is invoked on.
                val rowData = getItem(row)



                if (column == -1) {

                    if (text != null) {
                        // Row values are read through reflective getters; the original cause is rethrown
                        val name = try {
                            (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("INotificationSideChannel").invoke(rowData)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // A null or non-text result fails this cast with an exception instead of
                        // showing a blank name.
                        text.text = (name as CharSequence)
                    }

                    if (text != null) {
                        // Names are left-aligned, while every numeric line below is right-aligned.
                        text.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                    }

                }
                else if (column == pivotColumn) {
                    if (text1 != null) {
                        // The top line shows the asBinder result as it comes; only the bottom line
                        // is formatted here.
                        val value = try {
                            (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("asBinder").invoke(rowData)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        text1.text = (value as CharSequence)
                    }
                    if (text2 != null) {
                        val sb = StringBuilder()
                        val rate = try {
                            (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("INotificationSideChannel\$Stub").invoke(rowData) as Double
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Formats in the default locale with grouping, two decimals and a percent
                        // sign, e.g. 1234.5 becomes 1,234.50% and -3.456 becomes -3.46%.
                        text2.text = sb.append(String.format("%,.2f", *arrayOf(rate))).append("%").toString()
                    }

                    if (text1 != null) {
                        text1.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    }

                    if (text2 != null) {
                        text2.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    }

                    // With pivotColumn 0 this reads flags 0 and 1, following the 2c and 2c + 1
                    // rule.
                    if (!visibilityList.get(pivotColumn shl 1)) {
                        text1?.text = ""
                    }

                    if (!visibilityList.get((pivotColumn shl 1) + 1)) {
                        text2?.text = ""
                    }



                }
                else if (column == 1) {
                    if (text1 != null) {
                        // Both lines of column 1 are Longs formatted by CommonUtil.formatNumber. A
                        // getter returning another type fails the cast inside the try, and that
                        // ClassCastException is rethrown as it is, since it carries no cause.
                        val value = try {
                            (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("cancelAll").invoke(rowData) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        text1.text = CommonUtil.formatNumber(value)
                    }

                    if (text2 != null) {
                        val value = try {
                            (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("INotificationSideChannel\$Stub\$Proxy").invoke(rowData) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        text2.text = CommonUtil.formatNumber(value)
                    }

                    if (text1 != null) {
                        text1.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    }

                    if (text2 != null) {
                        text2.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    }


                    // Indices 2 and 3 are 2 × 1 and 2 × 1 + 1, the pair for column 1.
                    if (!visibilityList.get(2)) {
                        text1?.text = ""
                    }

                    if (!visibilityList.get(3)) {
                        text2?.text = ""
                    }

                }
                else if (column == 2) {
                    if (text1 != null) {
                        // Column 2 shows its two getter results directly as text, so they must
                        // already be CharSequence values ready for display.
                        val value = try {
                            (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("onTransact").invoke(rowData)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        text1.text = (value as CharSequence)
                    }

                    if (text2 != null) {
                        val value = try {
                            (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("setDefaultImpl").invoke(rowData)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        text2.text = (value as CharSequence)
                    }

                    if (text1 != null) {
                        text1.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    }

                    if (text2 != null) {
                        text2.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    }

                    // Indices 4 and 5 belong to column 2.
                    if (!visibilityList.get(4)) {
                        text1?.text = ""
                    }

                    if (!visibilityList.get(5)) {
                        text2?.text = ""
                    }

                }
                else if (column == 3) {


                    if (text1 != null) {
                        // Both price lines use the same market choice. The average price comes
                        // from cancel and the current price from asInterface.
                        val country = if (countryIndex == 0) StockplusTradeExchangeCountry.DOMESTIC else StockplusTradeExchangeCountry.OVERSEAS
                        val averagePrice = try {
                            (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("cancel").invoke(rowData) as Double
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        text1.text = CommonUtil.formatPrice(country, averagePrice)
                    }

                    if (text2 != null) {
                        val country = if (countryIndex == 0) StockplusTradeExchangeCountry.DOMESTIC else StockplusTradeExchangeCountry.OVERSEAS
                        val currentPrice = try {
                            (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("asInterface").invoke(rowData) as Double
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        text2.text = CommonUtil.formatPrice(country, currentPrice)
                    }

                    if (text1 != null) {
                        text1.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    }

                    if (text2 != null) {
                        text2.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    }

                    // Indices 6 and 7 are the last pair in the eight-entry list and belong to
                    // column 3.
                    if (!visibilityList.get(6)) {
                        text1?.text = ""
                    }

                    if (!visibilityList.get(7)) {
                        text2?.text = ""
                    }
                }

                // Colors are applied after blanking, so a blanked line still gets its color.
                // Pivot-column lines go to CellStyler.setSignColor even when a view is null, other
                // two-line cells are set to black, and the name cell keeps its layout color.
                if (column == pivotColumn) {
                    CellStyler.setSignColor(context, text1)
                    CellStyler.setSignColor(context, text2)
                }
                else if (text1 != null && text2 != null) {
                    text1.setTextColor(Color.BLACK)
                    text2.setTextColor(Color.BLACK)
                }

                // Widths are applied again after the text is set. Content touches go to
                // CellTouchListener with both the row and the column.
                if (text != null) {
                    CellStyler.applyWidth(
                        context,
                        text,
                        getColumnWidth(column)
                    )

                    text.setOnTouchListener(CellTouchListener(row, column))
                }

                if (text1 != null && text2 != null) {
                    CellStyler.applyWidth(
                        context,
                        text1,
                        getColumnWidth(column)
                    )
                    CellStyler.applyWidth(
                        context,
                        text2,
                        getColumnWidth(column)
                    )

                    text1.setOnTouchListener(CellTouchListener(row, column))
                    text2.setOnTouchListener(CellTouchListener(row, column))
                }
            }
        }

        // A layout is inflated in every branch above, so the cell is returned as non-null.
        return cell!!

    }

    /**
     * Fills sortKey and sortType on every entry for the column kind. In two-line columns,
     * R.id.text1 picks the top value and any other id picks the bottom one. Keys are the raw
     * values turned into strings by StringBuilder, without display formatting, so a Long 1500000
     * becomes "1500000" and a Double 12.5 becomes "12.5". A null list leaves nothing to fill.
     */
    override fun prepareSortKeys(
        kind: Int,
        textId: Long,
        channels: ArrayList<SortEntry<Any>>?
    ) {
        if (channels != null) {

        for (ii in channels) {

            // Only the name column gets sortType 0, with the name string itself as the key. A
            // non-String name fails the cast.
            if( kind == -1 ) {
                val name = try {
                    (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("INotificationSideChannel").invoke(ii.item) as String
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ii.sortKey = name
                ii.sortType = 0
            } else if( kind == pivotColumn ) {
                val sb = StringBuilder("")
                // textId arrives as a Long, so the resource id is widened before the comparison.
                val item = if (textId == R.id.text1.toLong()) {
                    try {
                        (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("asBinder").invoke(ii.item)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    try {
                        (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("INotificationSideChannel\$Stub").invoke(ii.item) as Double
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                // Appending the value directly turns a null result into the text "null" rather
                // than throwing.
                ii.sortKey = sb.append(item).toString()
                ii.sortType = 1
            } else if (kind == 1) {
                val sb = StringBuilder("")
                val item = if (textId == R.id.text1.toLong()) {
                    try {
                        (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("cancelAll").invoke(ii.item) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    try {
                        (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("INotificationSideChannel\$Stub\$Proxy").invoke(ii.item) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                ii.sortKey = sb.append(item).toString()
                ii.sortType = 1
            } else if (kind == 2) {
                val sb = StringBuilder("")
                val item = if (textId == R.id.text1.toLong()) {
                    try {
                        (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("onTransact").invoke(ii.item)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    try {
                        (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("setDefaultImpl").invoke(ii.item)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                ii.sortKey = sb.append(item).toString()
                ii.sortType = 1
            } else if (kind == 3) {


                // Column 3 builds its key from asInterface, the getter behind the bottom price
                // line, and does not consult textId.
                val sb = StringBuilder("")
                val currentPrice = try {
                    (ClassResolver.resolveClass(24, 1428, '\u0000') as Class<*>).getMethod("asInterface").invoke(ii.item) as Double
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                ii.sortKey = sb.append(currentPrice).toString()
                ii.sortType = 1
            }
        }
        }
    }

    /**
     * Clears the base data and then the row-header views in viewsByRow, so the map holds no cells
     * built for earlier data.
     */
    override fun clear() {
        super.clear()
        viewsByRow.clear()
    }



    /**
     * Every row reports as marked, whatever its index.
     */
    override fun isRowMarked(row: Int): Boolean {

        return true
    }

    companion object {
        @JvmStatic
        fun getRowHeightDp(): Int {
            return 55
        }
    }

}
