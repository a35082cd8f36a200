package trade

import android.view.View
import android.widget.EditText
import com.torlavia.stockplus.trade.fcl.data.CommonUtil

/** The order form's entry row: its entry field and the amount in it. */
open class InputPanel {

    /** Told when an option is bound to a view of the form. */
    interface Listener {
        fun bindValue(view: View, position: Int, symbol: String?)
    }

    var inputField: EditText? = null

    /** The amount in the entry field, 0 while there is none. */
    fun currentValue(): Long {
        val field = inputField ?: return 0L
        return CommonUtil.parseAmount(field.text.toString())
    }
}
