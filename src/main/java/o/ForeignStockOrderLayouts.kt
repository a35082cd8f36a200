package o

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

// The container views that the foreign order screens' layouts hold and their bindings keep; the
// screens fill them through the bindings' other views.

/** The footer's title bar. */
class TitleBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

/** The row of segment (radio) buttons above the price and order-type lists. */
class SegmentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

/** The buy/sell button row of the order form. */
class OrderButtonLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

/** The stock and account strip of the price panel. */
class OrderInfoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

/** The amount and fee summary of the price panel. */
class OrderSummaryLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

/** The order detail (price, quantity) of the price panel. */
class OrderDetailLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
