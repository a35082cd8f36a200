/*
 * Builds a new PairDataComboBoxDialog for the tapped box with its footer type, stores it in the
 * box so later taps reuse it, shows it, then copies page and category onto it.
 */
package o

import fcl.util.PairDataComboBoxDialog

class ComboBoxOpenAction(private val clickListener: ComboBoxClickListener) : () -> Unit {
    override fun invoke() {
        val pairDataComboBox = clickListener.pairDataComboBox
        pairDataComboBox.dialog = PairDataComboBoxDialog(
            pairDataComboBox,
            pairDataComboBox.footerType
        ).apply {
            show()
        }
        pairDataComboBox.dialog?.page = pairDataComboBox.page
        pairDataComboBox.dialog?.category = pairDataComboBox.category
    }
}
