/*
 * Shows a pair-data combo box's items as a titleless, cancelable dialog list and writes the tapped
 * choice back into that combo box. A tap on a row sets the combo box index, notifies its
 * item-select and dismiss listeners, then closes the dialog. The list is rebuilt on each show. For
 * the foreign-stock footer type, a footer is added that tracks a click event and opens an
 * order-type guide for the selected firm.
 */
package fcl.util

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torlavia.trading.R
import com.torlavia.trading.foreignstock.config.ForeignStockWebView
import com.torlavia.trading.manager.SecurityFirmManager
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import java.lang.reflect.Field
import common.ClassLookup
import common.MessageDialog
import o.FooterLayoutBinding
import o.OrderTypeOptionBinding
import o.EventTracker
import o.PairDataComboBox

class PairDataComboBoxDialog(
    private val pairDataComboBox: PairDataComboBox,
    private val footerType: FooterType?
) : Dialog(pairDataComboBox.context) {

    private lateinit var dataBinding: FooterLayoutBinding

    /**
     * Both page and category must be set before the footer is tapped for the click to be tracked.
     */
    @JvmField
    var page: Page? = null
    @JvmField
    var category: Category? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        dataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.stockplus_trade_dialog_pairdata_combobox,
                null,
                false
            ) as FooterLayoutBinding
        setContentView(dataBinding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        populateItems()

        footerType?.let {
            when (it) {
                FooterType.FOREIGNSTOCK_ORDER_OPTION -> {
                    try {
                        val footer = LayoutInflater.from(context)
                            .inflate(R.layout.stockplus_trade_dialog_pairdata_combobox_footer_desc, null)
                        footer.setOnClickListener {
                            if (page != null && category != null) {
                                EventTracker.getInstance().track(
                                    page!!,
                                    category!!,
                                    Event.CLICK_FOOTER_DESC.toString(),
                                    null,
                                    HashMap<String, Any>()
                                )
                            }
                            // SecurityFirmManager 인스턴스를 리플렉션으로 조회
                            val managerClass = ClassLookup.loadClass(9, 4295, '\u7e7a') as Class<*>
                            // Reads the static field cancelAll of the looked-up class, then calls
                            // setDefaultImpl on that value; a failure inside the call is rethrown
                            // as its underlying cause rather than the reflection wrapper.
                            val field: Field = managerClass.getField("cancelAll")
                            val holder = field.get(null)
                            val manager = try {
                                (ClassLookup.loadClass(9, 4295, '\u7e7a') as Class<*>)
                                    .getMethod("setDefaultImpl")
                                    .invoke(holder) as SecurityFirmManager
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            MessageDialog(context,
                                ForeignStockWebView.ORDER_TYPE_GUIDE.getUrl(manager.selectedFirm?.code),
                                    ForeignStockWebView.ORDER_TYPE_GUIDE.title
                            ).show()
                            dismiss()
                        }
                        // The surrounding try covers only building and attaching the footer, not
                        // what runs when it is tapped.
                        dataBinding.footer.visibility = View.VISIBLE
                        dataBinding.footer.addView(footer)
                    } catch (e: Exception) {
                        // 푸터 표시 실패 시 무시
                    }

                }
            }
        }
    }

    private fun populateItems() {
        // On the first show, super.show runs onCreate, which fills the list, and show then fills
        // it again; clearing first keeps each item from appearing twice.
        dataBinding.layout.removeAllViews()
        val items = pairDataComboBox.items
        val itemCount = items.size
        for (i in 0 until itemCount) {
            // This local binding shadows the dialog's own binding, so the row is added to the list
            // through this.dataBinding below.
            val dataBinding = DataBindingUtil.inflate<OrderTypeOptionBinding>(
                LayoutInflater.from(context), R.layout.stockplus_trade_dialog_pairdata_combobox_item, null, false
            )
            dataBinding.setOption(items[i])
            val index = i
            dataBinding.root.setOnClickListener { v ->
                pairDataComboBox.setIndex(index)

                if (pairDataComboBox.comboSelectListener != null) {
                    pairDataComboBox.selectedItem()
                }

                // The label comes from selectedItem read after setIndex; the dismiss listener runs
                // before the dialog itself closes.
                pairDataComboBox.itemSelectListener?.onItemSelected(pairDataComboBox, index, pairDataComboBox.selectedItem()?.label)
                pairDataComboBox.dismissListener?.onDismiss()
                dismiss()
            }
            this.dataBinding.layout.addView(dataBinding.root)
        }
    }

    override fun show() {
        // super.show must come first: it creates the dialog and runs onCreate, which initializes
        // the dataBinding that populateItems needs.
        super.show()
        populateItems()

        // 약 300dp 너비로 지정
        val window = window
        // Width is density times 300, rounded; for example, density 2.625 gives 787.5, which
        // rounds to 788 px.
        window?.setLayout(Math.round(context.resources.displayMetrics.density * 300f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    enum class FooterType {
        FOREIGNSTOCK_ORDER_OPTION
    }

    companion object
}
