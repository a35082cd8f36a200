/*
 * Backs a list of reservation orders: allItems holds every order, applyFilter copies either all of
 * them or only those whose reflected value is empty into filteredItems, and getView, getCount and
 * getItem read only filteredItems. getView reuses or inflates a data-binding row, reads each
 * order's fields by method name through invokeGetter, and fills in time, option, price, converted
 * price and status. A single selection is kept in selected, where -1 means none; tapping a row
 * toggles it, redraws the list and reports the new position to listener. setFilterEnabled clears
 * the selection before refiltering, because positions shift when filteredItems is rebuilt.
 */
package o

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.databinding.DataBindingUtil

import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.torlavia.trading.manager.order.OrderTypeOption

/**
 * 예약 주문 내역 리스트 어댑터
 */
class ReservationOrderAdapter(private val context: Context) : BaseAdapter() {
    /**
     * Created once from the constructor context and reused for every row that has to be inflated.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    interface SelectionListener {
        fun onSelectionChanged(selectedPosition: Int)
    }

    /**
     * Supplies the current rate when an order has no exchange price of its own; while this is
     * null, that fallback rate is 0.0.
     */
    var defaultSource: ExchangeRateSource.Default? = null
    var listener: SelectionListener? = null
    /**
     * The list never reads this directly, so applyFilter has to run after it changes before the
     * rows reflect it.
     */
    var allItems = ArrayList<Any>()
    var filteredItems = ArrayList<Any>()
    private var filterEnabled = false

    /**
     * Index into filteredItems, not allItems, so it only stays meaningful while filteredItems is
     * unchanged.
     */
    var selected = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // view
        val view = convertView ?: {
            val binding = DataBindingUtil.inflate<ReservationOrderBinding>(
                inflater,
                R.layout.stockplus_trade_list_item_foreignstock_reservation_order, null, false
            )
            // Keeping the binding in the tag lets a recycled convertView be rebound without
            // inflating again; the cast below relies on every row coming from this branch.
            binding.root.tag = binding
            binding.root
        }()
        val binding = view.tag as ReservationOrderBinding

        // binding
        val order = filteredItems[position]
        binding.bind(order)

        // checkbox
        binding.checked =
            invokeGetter(28, 1905, '\u0000', "onTransact", order) == decode(byteArrayOf(-127), 127, null, null).intern()
        // Tapping the already selected row clears the selection, and tapping any other row moves
        // it there; notifyDataSetChanged redraws all rows so the previously checked box unchecks.
        binding.rowCheck.setOnClickListener {
            selected = if (selected == position) {
                -1
            } else {
                position
            }
            notifyDataSetChanged()

            // Receives -1 when the tap cleared the selection.
            listener?.onSelectionChanged(selected)
        }

        binding.checkbox.apply { isChecked = selected == position }
        // A tap anywhere on the row is forwarded to rowCheck, so both areas share one toggle path.
        binding.rowContainer.setOnClickListener(ReservationOrderAdapterNotify(binding))

        // time
        var time = invokeGetter(28, 1905, '\u0000', "cancelAll", order) as String?
        if (time == null) {
            val i = counter + 71
            counterB = i % 128
            if (i % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            // A missing time becomes empty so the length check below cannot fail, and an empty
            // time is shown as blank.
            time = ""
        }

        // A six-character value is treated as hours, minutes and seconds: "093015" is shown as
        // "09:30:15", while any other length is shown unchanged.
        if (time.length == 6) {
            binding.textOrderTime.text = "${time.substring(0, 2)}:${time.substring(2, 4)}:${time.substring(4, 6)}"

        } else {
            binding.textOrderTime.text = time
        }

        // option
        val sectionType: OrderTypeOption.SectionType
        // Reuses the checkbox test to pick which option section the code is looked up in.
        if (invokeGetter(28, 1905, '\u0000', "onTransact", order) == decode(byteArrayOf(-127), 127, null, null).intern()) {
            val i = counter + 73
            counterB = i % 128
            sectionType = OrderTypeOption.SectionType.PRIMARY
            if (i % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
            val i1 = counter + 37
            counterB = i1 % 128
        } else {
            sectionType = OrderTypeOption.SectionType.SECONDARY
        }
        // Reads the static field named "cancel", which is why the target passed to get is null.
        val optionHolder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
        val orderTypeOption = invokeGetter(10, 4304, '\udb3f', "asBinder", optionHolder) as OrderTypeOption
        // A null code, or a code that has no matching option, leaves the option text empty.
        val optionCode = invokeGetter(28, 1905, '\u0000', "RemoteActionCompatParcelizer", order) as String?
        binding.textOrderOption.text = orderTypeOption.findOption(sectionType, optionCode)?.text ?: ""

        // price
        val price = invokeGetter(28, 1905, '\u0000', "setDefaultImpl", order) as Double
        // Prices are formatted in the USD style and a " USD" suffix is appended.
        binding.textOrderPrice.text = "${CommonUtil.formatPrice(price, CommonUtil.PriceFormatType.USD)} USD"

        // exchange price; falls back to the current rate when the order has none
        var exchangePrice = invokeGetter(28, 1905, '\u0000', "INotificationSideChannel\$Stub", order) as Double
        // Only an exact 0.0 triggers the fallback. The rate then comes from shuffleMode's number
        // if shuffleMode is set, otherwise from resultData.value, and it is 0.0 when
        // defaultSource, rateData or both candidates are missing.
        if (exchangePrice == 0.0) {
            val source = defaultSource
            exchangePrice = if (source != null) {
                val i = counterB + 1
                counter = i % 128
                val rateData = source.rateData
                if (i % 2 == 0) {
                    (null as Array<Any>?)!!.size
                }
                if (rateData == null) {
                    0.0
                } else {
                    val shuffleMode = rateData.shuffleMode
                    val number: Number? = if (shuffleMode != null) {
                        val i1 = counterB + 19
                        counter = i1 % 128
                        val modeNumber = invokeGetter(12, 1361, '\u9641', "cancelAll", shuffleMode) as Number?
                        if (i1 % 2 == 0) {
                            (null as ReservationOrderAdapter?)!!.hashCode()
                        }
                        modeNumber
                    } else {
                        val resultData = rateData.resultData
                        if (resultData != null) {
                            val i1 = counter + 29
                            counterB = i1 % 128
                            val value: Number? = resultData.value
                            if (i1 % 2 != 0) {
                                (null as Array<Any>?)!!.size
                            }
                            val i2 = counter + 75
                            counterB = i2 % 128
                            value
                        } else {
                            null
                        }
                    }
                    // A null number, for example from a missing resultData, becomes 0.0.
                    number?.toDouble() ?: 0.0
                }
            } else {
                0.0
            }
        }
        // Converts the same order price with the rate chosen above, so a row with no rate at all
        // is formatted with 0.0.
        binding.textExchagePrice.text = CommonUtil.formatExchangedPrice(
            invokeGetter(28, 1905, '\u0000', "setDefaultImpl", order) as Double, exchangePrice
        )

        // status
        binding.textOrderState.text = invokeGetter(28, 1905, '\u0000', "read", order) as CharSequence?
        CommonUtil.applyTextSize(context, 13f, binding.textOrderState)

        return binding.root
    }

    /**
     * Positions outside filteredItems return null instead of throwing.
     */
    override fun getItem(position: Int): Any? {
        if (filteredItems.indices.contains(position)) {
            val i = counterB + 81
            counter = i % 128
            return filteredItems[position].also {
                val i1 = counter + 41
                counterB = i1 % 128
            }
        }
        return null
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long {
        counterB = (counter + 81) % 128
        counter = (counterB + 9) % 128
        return 0L
    }

    /**
     * Counts only filtered rows, so orders that are filtered out are never requested by the list.
     */
    override fun getCount(): Int {
        val i = counter + 105
        counterB = i % 128
        val size = filteredItems.size
        if (i % 2 != 0) {
            (null as Array<Any>?)!!.size
        }
        return size
    }

    /**
     * The selection is reset before refiltering because the old index could point at a different
     * order once filteredItems is rebuilt.
     */
    fun setFilterEnabled(filterEnabled: Boolean) {
        val i = counterB + 119
        counter = i % 128
        this.filterEnabled = filterEnabled
        this.selected = -1
        this.applyFilter()
        if (i % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
    }

    fun applyFilter() {
        val i = counterB + 123
        counter = i % 128
        // The list is rebuilt from scratch each time, so repeated calls never duplicate entries.
        filteredItems.clear()
        if (!filterEnabled) {
            filteredItems.addAll(allItems)
        } else {
            // keep only orders whose checked value is empty
            for (order in allItems) {
                // TextUtils.isEmpty is true for both null and zero-length values, so orders where
                // this getter returns null are kept too.
                if (TextUtils.isEmpty(invokeGetter(28, 1905, '\u0000', "INotificationSideChannel\$Default", order) as CharSequence?)) {
                    val i2 = counter + 27
                    counterB = i2 % 128
                    filteredItems.add(order)
                    if (i2 % 2 != 0) {
                        (null as Array<Any>?)!!.size
                    }
                    val i3 = counter + 59
                    counterB = i3 % 128
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Companion state is shared by every adapter instance.
     */
    private companion object {

        private var keyOffset = 98
        private var useCsPath = true
        private var useBsPath = true
        private var counter = 1
        private var counterB = 0
        private var table = charArrayOf('\u0093')

        // Calls a no-argument method on a class resolved at runtime and rethrows the underlying cause on failure
        private fun invokeGetter(id: Int, offset: Int, key: Char, name: String, target: Any?): Any? {
            try {
                // getMethod finds only public no-argument methods, and invoke is called on the
                // given target object.
                return (ClassResolver.resolve(id, offset, key) as Class<*>).getMethod(name).invoke(target)
            } catch (e: Throwable) {
                // Reflection wraps a getter's exception in InvocationTargetException, so
                // rethrowing its cause surfaces the getter's own failure; errors that have no
                // cause are rethrown as they are.
                throw e.cause ?: e
            }
        }

        // Decodes a string from the character table, reading the given input in reverse
        private fun decode(bytes: ByteArray?, offset: Int, ints: IntArray?, chars: CharArray?): String {
            val start = counter + 83
            counterB = start % 128
            var index = 0
            val lookup = table
            val key = keyOffset
            if (start % 2 != 0) {
                (null as Array<Any>?)!!.size
            }

            // Which input array is read depends on these flags: bytes first, then chars, then
            // ints. Each path reads its input from the last element to the first, shifts the value
            // by offset, looks it up in table and subtracts keyOffset.
            if (useBsPath) {
                val length = bytes!!.size
                val buf = CharArray(length)
                while (index < length) {
                    val step = counter + 61
                    counterB = step % 128
                    if (step % 2 != 0) {
                        buf[index] = lookup[bytes[(length shl 1) shr index] - offset] + key
                        index += 95
                        continue
                    }
                    buf[index] = lookup[bytes[length - 1 - index] + offset] - key
                    index++
                }
                return String(buf)
            }
            if (useCsPath) {
                val length = chars!!.size
                val buf = CharArray(length)
                val step = counter + 9
                counterB = step % 128
                while (index < length) {
                    counter = (counterB + 83) % 128
                    buf[index] = lookup[chars[length - 1 - index].code - offset] - key
                    index++
                }
                return String(buf)
            }
            val length = ints!!.size
            val buf = CharArray(length)
            while (index < length) {
                buf[index] = lookup[ints[length - 1 - index] - offset] - key
                index++
            }
            return String(buf)
        }
    }
}
