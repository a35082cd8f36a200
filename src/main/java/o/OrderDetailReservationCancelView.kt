package o

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.torlavia.trading.R

/**
 * The foreign order screen's reserved-order cancel panel: it shows its layout; the reserved-order
 * list and its cancel are not in the tree.
 */
class OrderDetailReservationCancelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val binding: ReservationLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.stockplus_trade_view_foreign_stock_order_reservation_cancel, this, true
    )
}
