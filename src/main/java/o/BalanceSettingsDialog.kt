/*
 * Confirm dialog with a fixed Korean title that lets the user pick the fee mode and the
 * exchange-rate mode for the balance display. show() runs the base show, inflates a data-bound
 * layout, binds the ViewState, and adds the view to bodyLayout. Two radio groups write 0 or 1
 * straight into that same ViewState object, so each choice lands on the instance passed to the
 * constructor without a separate save step.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil

import common.AbstractFeesExchangeBinding

import com.torlavia.trading.R

class BalanceSettingsDialog(
    context: Context?,
    settings: BalanceDisplay.ViewState,
    onCancelAction: ConfirmDialog.Listener?
) :
    ConfirmDialog(
        context, "보유잔고 노출 기준", null as String?, "", onCancelAction
    ) {
    /**
     * Stays null until show() inflates the layout.
     */
    private var binding: AbstractFeesExchangeBinding? = null
    /**
     * The radio listeners read this property at click time, so assigning a new state redirects
     * later choices to it.
     */
    var settings: BalanceDisplay.ViewState? = null

    init {
        this.settings = settings
    }

    override fun show() {
        // The base dialog is shown before inflating, and bodyLayout is null-checked before the
        // view is added.
        super.show()
        binding = DataBindingUtil.inflate<AbstractFeesExchangeBinding?>(
            LayoutInflater.from(getContext()),
            R.layout.stockplus_trade_popup_foreignstock_balance_settings,
            null,
            false
        ) as AbstractFeesExchangeBinding?
        if (binding != null) {
            // Gives the layout the ViewState to bind against.
            binding!!.setState(settings)
            val rootView: View? = binding!!.getRoot()
            if (bodyLayout != null && rootView != null) bodyLayout.addView(rootView)
            // Captured so the listeners read dialog.settings on each click rather than a value
            // fixed when show() ran.
            val dialog: BalanceSettingsDialog = this
            // Checking fees_1 sets feeMode to 1. Any other id than fees_0 or fees_1 leaves it
            // unchanged, and a null state is skipped.
            binding!!.firstChoiceGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
                if (checkedId == R.id.fees_0) {
                    val settings = dialog.settings
                    if (settings != null) {
                        settings.feeMode = 0
                    }
                } else if (checkedId == R.id.fees_1) {
                    val settings = dialog.settings
                    if (settings != null) {
                        settings.feeMode = 1
                    }
                }
            })
            // Works the same way for exchange rate: exchage_rate_0 gives 0 and exchage_rate_1
            // gives 1.
            binding!!.secondChoiceGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
                if (checkedId == R.id.exchage_rate_0) {
                    val settings = dialog.settings
                    if (settings != null) {
                        settings.exchangeRateMode = 0
                    }
                } else if (checkedId == R.id.exchage_rate_1) {
                    val settings = dialog.settings
                    if (settings != null) {
                        settings.exchangeRateMode = 1
                    }
                }
            })
        }
    }
}
