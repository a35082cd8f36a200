/*
 * A combo box for order-type items that keeps a list of OrderTypeOption.Item objects aligned by
 * index with the displayed names. setItem loads the option set reflectively, trims it by section
 * type and fills both lists. selectedItem and the setIndexBy methods translate between positions
 * and items. Only the attrs constructor installs the listener that opens a PairDataComboBoxDialog,
 * and that listener reads dialog, page, category and footerType when it runs.
 */
package o

import android.content.Context
import android.util.AttributeSet
import com.torlavia.trading.manager.order.OrderTypeOption
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Page
import fcl.util.PairDataComboBoxDialog
import java.util.NoSuchElementException

class PairDataComboBox : ComboBox {
    /**
     * Must stay index-aligned with the strings held by the base ComboBox; setItem and clearItems
     * clear both together.
     */
    var items: ArrayList<OrderTypeOption.Item> = ArrayList()
    var category: Category? = null
    var page: Page? = null
    /**
     * Null until the first tap, when ComboBoxOpenAction creates it; later taps reuse the same
     * instance.
     */
    internal var dialog: PairDataComboBoxDialog? = null
    internal var footerType: PairDataComboBoxDialog.FooterType? = null
    var dismissListener: OnDismissListener? = null

    /** Told after a row is picked, before the dialog closes. */
    fun interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Unlike the attrs constructor, this one installs no ComboBoxClickListener.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnClickListener(ComboBoxClickListener(this))
    }

    fun setItem(sectionType: OrderTypeOption.SectionType, index: Int) {
        val optionHolder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
        val orderTypeOption = try {
            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder").invoke(optionHolder) as OrderTypeOption
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val orderTypes = orderTypeOption.getItems(sectionType)
        var baseIndex = 0
        var subLength = orderTypes.size

        // Lists of the first group start with an entry that is not shown; both groups drop the last entry.
        when (sectionType) {
            OrderTypeOption.SectionType.HEADED_FIRST,
            OrderTypeOption.SectionType.HEADED_SECOND,
            OrderTypeOption.SectionType.HEADED_THIRD,
            OrderTypeOption.SectionType.HEADED_FOURTH,
            OrderTypeOption.SectionType.HEADED_FIFTH,
            OrderTypeOption.SectionType.HEADED_SIXTH-> {
                // Example: a headed section with 8 entries gives indices 1 until 7, so entries 1
                // to 6 are shown and entries 0 and 7 are dropped.
                baseIndex = 1
                subLength -= 1
            }
            // Example: a plain section with 5 entries gives 0 until 4, showing four entries; other
            // section types keep the whole list.
            OrderTypeOption.SectionType.PLAIN_FIRST,
            OrderTypeOption.SectionType.PLAIN_SECOND,
            OrderTypeOption.SectionType.PLAIN_THIRD,
            OrderTypeOption.SectionType.PLAIN_FOURTH,
            OrderTypeOption.SectionType.PLAIN_FIFTH,
            OrderTypeOption.SectionType.PLAIN_SIXTH,
            -> subLength -= 1
            else -> {}
        }

        super.clearItems()
        items.clear()

        val spinnerItems = ArrayList<String>()
        for (i in baseIndex until subLength) {
            val option = orderTypes[i]
            spinnerItems.add(option.name)
            items.add(option)
        }

        // When trimming leaves nothing, the box gets one blank entry at index 0 while items stays
        // empty, so selectedItem then returns null.
        if (spinnerItems.isNotEmpty()) {
            this.setItem(spinnerItems.toTypedArray(), index)
        } else {
            this.setItem("", 0)
        }
    }

    fun selectedItem(): OrderTypeOption.Item? {
        val index = this.selectedIndex
        // The bounds check also covers a negative selectedIndex and the blank-entry case, where
        // index 0 with empty items yields null.
        return if (index >= items.size || index < 0) null else items[index]
    }

    override fun clearItems() {
        super.clearItems()
        items.clear()
    }

    fun setIndexByCode(code: String) {
        try {
            // first throws NoSuchElementException when no code matches; catching it means setIndex
            // is skipped. With duplicate codes the earliest match is selected.
            setIndex(items.indexOf(items.first { it.code == code }))
        } catch (e: NoSuchElementException) {
        }
    }

    /**
     * Same lookup as setIndexByCode, matching on the displayed name instead.
     */
    fun setIndexByName(name: String) {
        try {
            setIndex(this.items.indexOf(this.items.first { it.name == name }))
        } catch (e: NoSuchElementException) {
        }
    }

    /**
     * Only stored here; it is applied when ComboBoxOpenAction next builds a dialog, and a dialog
     * that already exists keeps its old footer.
     */
    fun setFooterView(footerType: PairDataComboBoxDialog.FooterType) {
        this.footerType = footerType
    }
}
