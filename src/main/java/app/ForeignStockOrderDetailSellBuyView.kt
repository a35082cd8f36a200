/*
 * Implements the foreign-stock buy/sell order form as an OrderFormLayout. initView inflates the
 * data-bound layout and wires the order-option boxes, the quantity and price editors, the notice
 * links and the four order buttons. Prices and quantities from setOrderPrice, setQuantity and the
 * latest quote pass through updateTotalPrice. That method clamps them to the CommonUtil limits and
 * shows totals converted with a rate from the view model's rateProvider, or from rateInfo when
 * there is no provider. Most changes end in refresh, which re-syncs the option boxes, fills an
 * empty price and re-arms a 300 ms refreshRunnable. The shared buyOrder and reservation flags
 * choose the option box, default order type, notice text and drawable state, and binding must be
 * inflated by initView before any of these run.
 */
package app

import o.EventTracker
import o.OrderFormLayout
import o.ComboBox

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.R
import com.torlavia.trading.foreignstock.config.ForeignStockWebView
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockIncrementDecrementEditText
import com.torlavia.trading.manager.ForeignStockOrder
import com.torlavia.trading.manager.SecurityFirmManager
import com.torlavia.trading.manager.order.OrderTypeOption
import com.torlavia.trading.tracker.Event
import fcl.util.PairDataComboBoxDialog
import java.math.BigDecimal
import java.math.RoundingMode

// Runs a reflective call and rethrows the cause of a wrapped failure.
private inline fun <T> invokeUnwrapped(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Reflection wraps exceptions thrown by the invoked method in InvocationTargetException,
        // so its cause is rethrown to surface the real error. A throwable with no cause, such as a
        // failed cast inside the block, is rethrown unchanged.
        throw e.cause ?: e
    }

class ForeignStockOrderDetailSellBuyView : OrderFormLayout {

    /**
     * Both constructors only forward to OrderFormLayout and inflate nothing, because binding is
     * assigned only in initView.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Any member that reads binding, including the buyOrder and reservation setters, fails with an
     * uninitialized-property error if it runs before initView assigns it.
     */
    lateinit var binding: ForeignStockOrderDetailSellBuyBinding

    var buyOrder: Boolean = true
        get
        set(value) {
            // Setting the side pushes the flag into the data binding and blanks the
            // available-quantity caption. It also swaps drawableColors, so that
            // refreshDrawableState re-runs onCreateDrawableState and adds state_sell only for
            // sell.
            field = value
            binding.setIsBuy(value)
            binding.availableQuantityLayout.leftLabel.text = ""

            drawableColors = if(field) buyColors else sellColors
            refreshDrawableState()
        }
    var reservation:Boolean = false
        get
        set(value) {
            field = value
            binding.setIsReservation(field)

            // The reservation or regular notice string is chosen, then underlined over its whole
            // length. initView builds the same text once, from the value reservation has at
            // inflation time.
            val resNotice = if(field) {
                R.string.stockplus_trade_foreign_reservation_notice
            } else {
                R.string.stockplus_trade_foreign_order_notice
            }
            val reservationNotice:SpannableString = SpannableString(resources.getString(resNotice))
            reservationNotice.setSpan(UnderlineSpan(), 0, reservationNotice.length, 0)
            binding.textNoticeCommon.text = reservationNotice
        }

    /**
     * Reads a shared OrderTypeOption through a static field and a reflective asBinder call, then
     * returns the default item for the current side. Buy looks up the key produced by
     * OrderTypeOption.decode, and sell looks up key "1000". A missing key gives null, which makes
     * loadOrderableQuantity and the order buttons return early.
     */
    private fun defaultOrderTypeOption(): OrderTypeOption.Item? {
        val optionHolder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
        val orderTypeOption = invokeUnwrapped {
            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder").invoke(optionHolder) as OrderTypeOption
        }
        return if(buyOrder) {
            orderTypeOption.buyDefaults[OrderTypeOption.decode(false, byteArrayOf(), intArrayOf()).intern()]
        } else {
            orderTypeOption.sellDefaults["1000"]
        }
    }

    /**
     * Returns at once without a view model. Unlike setOrderType, it reloads both boxes whatever
     * they currently hold and always clears market-price mode and the current-price checkbox.
     */
    fun resetOrderOptions() {
        val viewModel = orderViewModel ?: return
        val loginManager = viewModel.loginManager.value
        val isLoggedIn = invokeUnwrapped {
            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(loginManager) as Boolean
        }
        // The Boolean from invoking search on the login manager picks the branch. True loads each
        // box with the section type that matches reservation; false loads the empty section into
        // both.
        if(isLoggedIn) {
            binding.buyOrderOption.setItem(if(reservation) OrderTypeOption.SectionType.RESERVATION_BUY else OrderTypeOption.SectionType.BUY, 0)
            binding.sellOrderOption.setItem(if(reservation) OrderTypeOption.SectionType.RESERVATION_SELL else OrderTypeOption.SectionType.SELL, 0)
        } else {
            binding.buyOrderOption.setItem("", 0)
            binding.sellOrderOption.setItem("", 0)
        }
        binding.setIsMarketPrice(false)
        binding.currentPriceCheckbox.isChecked = false
    }

    /**
     * When logged in, only the active side's box is reloaded, and only if it holds exactly one
     * item. A box with any other item count keeps its selection and the market-price state. When
     * logged out, both boxes are emptied and market-price mode is cleared.
     */
    fun setOrderType() {
        val viewModel = orderViewModel ?: return
        val loginManager = viewModel.loginManager.value
        val isLoggedIn = invokeUnwrapped {
            (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(loginManager) as Boolean
        }
        if(isLoggedIn) {
            if(buyOrder && binding.buyOrderOption.items.size == 1) {
                binding.buyOrderOption.setItem(if(reservation) OrderTypeOption.SectionType.RESERVATION_BUY else OrderTypeOption.SectionType.BUY, 0)
                binding.setIsMarketPrice(false)
                binding.currentPriceCheckbox.isChecked = false
            } else if(!buyOrder && binding.sellOrderOption.items.size == 1) {
                binding.sellOrderOption.setItem(if(reservation) OrderTypeOption.SectionType.RESERVATION_SELL else OrderTypeOption.SectionType.SELL, 0)
                binding.setIsMarketPrice(false)
                binding.currentPriceCheckbox.isChecked = false
            }
        } else {
            binding.buyOrderOption.setItem("", 0)
            binding.sellOrderOption.setItem("", 0)
            binding.setIsMarketPrice(false)
            binding.currentPriceCheckbox.isChecked = false
        }

        // Page and category are copied into both boxes on every call, logged in or not, so each
        // box holds the view model's current values.
        binding.buyOrderOption.page = viewModel.orderState.page
        binding.buyOrderOption.category = viewModel.orderState.category
        binding.sellOrderOption.page = viewModel.orderState.page
        binding.sellOrderOption.category = viewModel.orderState.category
    }

    /**
     * Zeroes quantity and price and hides the converted price, then refills the price from the
     * latest quote when one exists. It clears the available quantity and the totals and ends with
     * refresh. Because the price is already set from the quote, fillCurrentPrice inside refresh
     * only acts when the quote's last price is itself zero.
     */
    fun reset() {
        binding.quantityEditText.value = BigDecimal.ZERO
        binding.priceEditText.value = BigDecimal.ZERO
        binding.textExchangeMark.visibility = View.INVISIBLE
        binding.textExchangedPrice.text = ""
        val viewModel = orderViewModel
        if(viewModel != null) {
            val quote = viewModel.messageHandler.recentStockData
            if(quote != null) {
                // The BigDecimal is built from the text form of lastPrice.
                binding.priceEditText.value = BigDecimal(quote.lastPrice.toString())
                val orderInfo = viewModel.orderState
                val currentExchange = orderInfo.rateProvider
                var exchangeRate: Any? = null
                // A set rateProvider takes precedence, read through a reflective cancelAll call,
                // and rateInfo.rate is only the fallback. fillCurrentPrice, updateTotalPrice and
                // the order request repeat the same precedence.
                if(currentExchange != null) {
                    exchangeRate = invokeUnwrapped {
                        (ClassResolver.resolve(12, 1361, '\u9641') as Class<*>).getMethod("cancelAll").invoke(currentExchange)
                    }
                } else {
                    val baseExchange = orderInfo.rateInfo
                    if(baseExchange != null) {
                        exchangeRate = baseExchange.rate
                    }
                }
                if(exchangeRate != null) {
                    // The rate is cast to Number, so a non-numeric result from the provider throws
                    // a ClassCastException here.
                    val rate = (exchangeRate as Number).toDouble()
                    binding.textExchangeMark.visibility = View.VISIBLE
                    binding.textExchangedPrice.text = CommonUtil.formatExchangedPrice(binding.priceEditText.value, rate)
                }
            }
        }
        binding.availableQuantityLayout.rightLabel.text = ""
        binding.textTotalPrice.text = ""
        binding.textExchangeTotalMark.visibility = View.INVISIBLE
        binding.textExchangedTotalPrice.text = ""
        refresh()
    }

    /**
     * Re-syncs the option boxes, fills an empty price and gives both editors the view model.
     * Calling removeCallbacks before postDelayed keeps a single pending refreshRunnable, so
     * several calls within 300 ms push the run back instead of stacking it.
     */
    fun refresh() {
        setOrderType()

        fillCurrentPrice()

        binding.quantityEditText.setViewModel(orderViewModel)
        binding.priceEditText.setViewModel(orderViewModel)

        removeCallbacks(refreshRunnable)
        if(autoRefresh) {
            postDelayed(refreshRunnable, 300L)
        }
    }

    /**
     * The price is written and totals recalculated only once the binding is ready. The 300 ms
     * refresh is re-armed either way.
     */
    override fun setOrderPrice(price:BigDecimal) {
        if(isBindingReady()) {
            binding.priceEditText.value = price
            updateTotalPrice()
        }
        removeCallbacks(refreshRunnable)
        if(autoRefresh) {
            postDelayed(refreshRunnable, 300L)
        }
    }

    /**
     * Unlike setOrderPrice, this leaves refreshRunnable alone. Because it goes through
     * updateTotalPrice, a quantity over the caps is clamped at once.
     */
    override fun setQuantity(quantity:Int) {
        if(isBindingReady()) {
            binding.quantityEditText.value = quantity.toBigDecimal()
            updateTotalPrice()
        }
    }

    fun setAvailableQuantity(quantity:Int) {
        if(isBindingReady()) {
            // The fill button reads this text back, removing commas before it parses the number.
            binding.availableQuantityLayout.rightLabel.text = CommonUtil.formatNumber(quantity.toLong())
            CommonUtil.fitTextSize(context, 16f, binding.availableQuantityLayout.rightLabel)
        }
    }

    /**
     * Fills the price only while it is zero, so a price the user typed survives each refresh.
     * Nothing happens without a view model or a recent quote.
     */
    private fun fillCurrentPrice() {
        val viewModel = orderViewModel ?: return
        val quote = viewModel.messageHandler.recentStockData ?: return

        // The comparison is done as a double, so both 0 and 0.00 count as an empty price.
        if(binding.priceEditText.value.toDouble() == 0.0) {
            binding.priceEditText.value = BigDecimal(quote.lastPrice.toString())
            val orderInfo = viewModel.orderState
            val currentExchange = orderInfo.rateProvider
            var exchangeRate: Any? = null
            if(currentExchange != null) {
                exchangeRate = invokeUnwrapped {
                    (ClassResolver.resolve(12, 1361, '\u9641') as Class<*>).getMethod("cancelAll").invoke(currentExchange)
                }
            } else {
                val baseExchange = orderInfo.rateInfo
                if(baseExchange != null) {
                    exchangeRate = baseExchange.rate
                }
            }
            if(exchangeRate != null) {
                val rate = (exchangeRate as Number).toDouble()
                binding.textExchangeMark.visibility = View.VISIBLE
                binding.textExchangedPrice.text = CommonUtil.formatExchangedPrice(binding.priceEditText.value, rate)
            }
        }
    }

    /**
     * Here orderPrice holds the quantity and inputPrice holds the unit price. Each clamp writes
     * the capped value back into its editor and posts a message on messageEvent, then the
     * calculation continues with the capped value.
     */
    fun updateTotalPrice() {
        var orderPrice = binding.quantityEditText.value
        var inputPrice = binding.priceEditText.value
        if(inputPrice > CommonUtil.FOREIGN_STOCK_PRICE_MAX) {
            orderViewModel?.messageEvent?.onNext("최대 주문가능 금액이 초과되어 최대주문 금액으로 재설정합니다.")
            binding.priceEditText.value = CommonUtil.FOREIGN_STOCK_PRICE_MAX
            inputPrice = CommonUtil.FOREIGN_STOCK_PRICE_MAX
        }
        if(orderPrice > CommonUtil.FOREIGN_STOCK_QUANTITY_MAX) {
            orderViewModel?.messageEvent?.onNext("최대 주문가능 수량이 초과되어 최대주문 수량으로 재설정합니다.")
            binding.quantityEditText.value = CommonUtil.FOREIGN_STOCK_QUANTITY_MAX
            orderPrice = CommonUtil.FOREIGN_STOCK_QUANTITY_MAX
        }
        // The quantity limit keeps quantity times price under the total cap. With a total cap of
        // 1000 and a price of 300, 1000/300 rounds down to 3, so a quantity of 5 becomes 3 and the
        // total is 900. In market-price mode, or when the price is zero (which also avoids
        // dividing by zero), only the plain quantity cap applies.
        val orderQtyLimit = if(inputPrice > BigDecimal.ZERO && !isMarketPrice()) {
            CommonUtil.FOREIGN_STOCK_TOTAL_PRICE_MAX.divide(inputPrice, 0, RoundingMode.DOWN)
        } else {
            CommonUtil.FOREIGN_STOCK_QUANTITY_MAX
        }
        if(orderPrice > orderQtyLimit) {
            orderViewModel?.messageEvent?.onNext("최대 주문가능 금액이 초과되어 최대주문 금액으로 재설정합니다.")
            binding.quantityEditText.value = orderQtyLimit
            orderPrice = orderQtyLimit
        }
        // Without a view model, or when neither source has a rate, the converted unit price is
        // hidden and blanked.
        val orderInfo = orderViewModel?.orderState
        var exchangeRate: Number? = null
        if(orderInfo != null) {
            val currentExchange = orderInfo.rateProvider
            if(currentExchange != null) {
                exchangeRate = invokeUnwrapped {
                    (ClassResolver.resolve(12, 1361, '\u9641') as Class<*>).getMethod("cancelAll").invoke(currentExchange) as Number?
                }
            } else {
                val baseExchange = orderInfo.rateInfo
                if(baseExchange != null) {
                    exchangeRate = baseExchange.rate
                }
            }
        }
        if(exchangeRate != null) {
            binding.textExchangeMark.visibility = View.VISIBLE
            binding.textExchangedPrice.text = CommonUtil.formatExchangedPrice(inputPrice, exchangeRate.toDouble())
        } else {
            binding.textExchangeMark.visibility = View.INVISIBLE
            binding.textExchangedPrice.text = ""
        }
        // The total is quantity times price, for example 3 × 300 = 900. It is shown only when
        // positive, so a zero quantity or price clears the total, its converted value and the
        // mark. The entered price is passed to getFractionDigits to set the digits used for the
        // total.
        val expectedPrice = orderPrice * inputPrice
        if(expectedPrice.toDouble() > 0.0) {
            binding.textTotalPrice.text = CommonUtil.formatPrice(expectedPrice.toDouble(), CommonUtil.getFractionDigits(binding.priceEditText.value.toDouble()))
            CommonUtil.fitTextSize(context, 16f, binding.textTotalPrice)
            binding.textExchangeTotalMark.visibility = View.VISIBLE
            binding.textExchangedTotalPrice.text = CommonUtil.formatExchangedPrice(expectedPrice, exchangeRate?.toDouble() ?: 0.0)
        } else {
            binding.textTotalPrice.text = ""
            binding.textExchangeTotalMark.visibility = View.INVISIBLE
            binding.textExchangedTotalPrice.text = ""
        }
    }

    /**
     * The binding's value can be null, which counts as not market price.
     */
    fun isMarketPrice(): Boolean {
        return binding.getIsMarketPrice() ?: false
    }

    /**
     * Asks the view model for the orderable quantity after a chain of silent early returns: no
     * binding, view model, stock master, default order type or selected option. Options whose
     * priceType is NONE send price zero. Any other option needs a nonzero price, or no request is
     * made.
     */
    override fun loadOrderableQuantity() {
        if(!isBindingReady()) {
            return
        }

        val viewModel = orderViewModel ?: return
        val stockMaster = viewModel.orderState?.stockMaster ?: return
        val orderType = defaultOrderTypeOption()?.code ?: return
        val orderOptionView = if(buyOrder) binding.buyOrderOption else binding.sellOrderOption
        val option = orderOptionView.selectedItem() ?: return
        var price = binding.priceEditText.value

        if(option.priceType == OrderTypeOption.WithPriceType.NONE) {
            price = BigDecimal.ZERO
        } else if(price.toDouble() == 0.0) {
            return
        }

        // stockInfo comes from stockMaster through a static reflective cancel call, and the order
        // buttons build the request's stockInfo the same way.
        val stockInfo = invokeUnwrapped {
            (ClassResolver.resolve(16, 2245, '\u0000') as Class<*>).getMethod("cancel", StockMaster::class.java).invoke(null, stockMaster)
        }
        viewModel.requestOrderableQuantity(stockInfo, price, orderType, option.code)
    }

    /**
     * Asks the parent for one extra slot and merges drawableColors into it. Buy adds nothing and
     * sell adds state_sell; the single reserved slot matches sellColors' single entry.
     */
    override fun onCreateDrawableState(extraSpace:Int):IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        View.mergeDrawableStates(drawableState, drawableColors)
        return drawableState
    }

    /**
     * Inflates the layout, attaches it to this view and then wires every listener. The option
     * boxes are reset before their selection listener is attached.
     */
    override fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.stockplus_trade_view_foreign_stock_order_detail_sell_buy, this@ForeignStockOrderDetailSellBuyView, true)

        val self = this@ForeignStockOrderDetailSellBuyView
        // Both option boxes share this listener, and v tells them apart. Each selection is
        // tracked, then market-price mode is set when the chosen item's priceType is NONE. The
        // checkbox state follows the item's name, and refresh re-syncs the form.
        val orderTypeCallback:ComboBox.OnItemSelectListener = object:ComboBox.OnItemSelectListener {
            override fun onItemSelected(v:View?, pos:Int, title:String?) {
                self.orderViewModel?.run {
                    EventTracker.getInstance().sendEvent(
                        this.orderState.page,
                        this.orderState.category,
                        Event.ORDER_OPTION_SELECT.toString(), title, HashMap()
                    )
                }
                if(v == self.binding.buyOrderOption) {
                    self.binding.setIsMarketPrice(
                        self.binding.buyOrderOption.selectedItem()?.priceType == OrderTypeOption.WithPriceType.NONE)
                    self.binding.currentPriceCheckbox.isChecked = self.binding.buyOrderOption.selectedItem()?.name == ""
                    self.refresh()
                } else if(v == self.binding.sellOrderOption) {
                    self.binding.setIsMarketPrice(
                        self.binding.sellOrderOption.selectedItem()?.priceType == OrderTypeOption.WithPriceType.NONE)
                    self.binding.currentPriceCheckbox.isChecked = self.binding.sellOrderOption.selectedItem()?.name == ""
                    self.refresh()
                }
            }
        }
        resetOrderOptions()
        binding.buyOrderOption.setFooterView(PairDataComboBoxDialog.FooterType.FOREIGNSTOCK_ORDER_OPTION)
        binding.buyOrderOption.setOnComboBoxSelectedListener(orderTypeCallback)
        binding.sellOrderOption.setFooterView(PairDataComboBoxDialog.FooterType.FOREIGNSTOCK_ORDER_OPTION)
        binding.sellOrderOption.setOnComboBoxSelectedListener(orderTypeCallback)

        binding.quantityEditText.setType(ForeignStockIncrementDecrementEditText.Type.QUANTITY)
        binding.priceEditText.setType(ForeignStockIncrementDecrementEditText.Type.PRICE)

        binding.availableQuantityLayout.leftLabel.text = if(buyOrder) "" else ""
        binding.availableQuantityLayout.subLabel.text = ""
        // Copies the displayed available quantity into the quantity editor. Commas are removed
        // first, so "1,234" becomes 1234, and setQuantity then clamps it through updateTotalPrice.
        binding.availableQuantityLayout.fillButton.setOnClickListener(object:View.OnClickListener {
            override
            fun onClick(v:View?) {
                try {
                    val viewModel = self.orderViewModel
                    if(viewModel != null) {
                        EventTracker.getInstance().sendEvent(
                            viewModel.orderState.page,
                            viewModel.orderState.category,
                            (if(self.buyOrder) Event.BUY_AVAILABLE_QUANTITY_CLICK else Event.SELL_AVAILABLE_QUANTITY_CLICK).toString(), null, HashMap()
                        )
                    }
                    self.setQuantity(Integer.parseInt(self.binding.availableQuantityLayout.rightLabel.text.toString().replace(",", "")))
                } catch(e:Exception) {
                    // The available quantity text may not be a number yet
                }
            }
        })
        // Works only on the sell option box in both states. Checking selects an item by name,
        // unchecking returns to index 0, and market-price mode then follows the sell box's
        // selection before refresh runs.
        binding.currentPriceCheckbox.setOnClickListener(object:View.OnClickListener {
            override
            fun onClick(v:View?) {
                if(self.binding.currentPriceCheckbox.isChecked) {
                    self.orderViewModel?.run {
                        EventTracker.getInstance().sendEvent(
                            this.orderState.page, this.orderState.category,
                            Event.CURRENT_PRICE_CHECK.toString(), null, HashMap()
                        )
                    }
                    self.binding.sellOrderOption.setIndexByName("")
                } else {
                    self.orderViewModel?.run {
                        EventTracker.getInstance().sendEvent(
                            this.orderState.page, this.orderState.category,
                            Event.CURRENT_PRICE_UNCHECK.toString(), null, HashMap()
                        )
                    }
                    self.binding.sellOrderOption.setIndex(0)
                }
                self.binding.setIsMarketPrice(self.binding.sellOrderOption.selectedItem()?.priceType == OrderTypeOption.WithPriceType.NONE)
                self.refresh()
            }
        })
        // The four order buttons share this listener. It checks, in order, the login state, a
        // non-empty account password from the reflective handleMessage call, and a nonzero
        // quantity. It then needs a stock master, a default order type and a selected option with
        // a code. Each failed check returns, and the password and quantity checks also post a
        // message.
        val counterCallback:View.OnClickListener = object:View.OnClickListener {
            override fun onClick(v:View?) {
                val viewModel = self.orderViewModel ?: return
                val loginManager = viewModel.loginManager.value
                val isLoggedIn = invokeUnwrapped {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(loginManager) as Boolean
                }
                if(!isLoggedIn) {
                    return
                }
                val passwordLoginManager = viewModel.loginManager.value
                val accountPw = invokeUnwrapped {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("handleMessage").invoke(passwordLoginManager)
                }
                if(TextUtils.isEmpty(accountPw as CharSequence)) {
                    viewModel.messageEvent.onNext(self.context.getString(R.string.stockplus_trade_input_account_password))
                    return
                }

                // toInt drops any fraction, so a quantity of 0.5 becomes 0 and is rejected as
                // missing.
                val qty = self.binding.quantityEditText.value.toInt()
                if(qty == 0) {
                    viewModel.messageEvent.onNext("주문수량을 입력하세요.")
                    return
                }

                val stockMaster = viewModel.orderState.stockMaster ?: return
                val orderType = self.defaultOrderTypeOption()?.code ?: return
                val option = (if(self.buyOrder) self.binding.buyOrderOption else self.binding.sellOrderOption).selectedItem() ?: return
                val orderOption = option.code ?: return

                var price = self.binding.priceEditText.value
                // Priced options need a price. Options whose priceType is NONE send zero, whatever
                // the editor shows.
                if(option.priceType != OrderTypeOption.WithPriceType.NONE) {
                    if(price == BigDecimal.ZERO) {
                        viewModel.messageEvent.onNext("주문 가격을 입력하세요.")
                        return
                    }
                } else {
                    price = BigDecimal.ZERO
                }

                val orderRequest = ForeignStockOrderRequest()
                // The order kind depends on which button fired. The reservation buttons reuse the
                // plain buy and sell click events for tracking.
                when(v) {
                    self.binding.buyButton -> {
                        EventTracker.getInstance().sendEvent(viewModel.orderState.page, viewModel.orderState.category,
                            Event.BUY_ORDER_CLICK.toString(), null, HashMap())
                        orderRequest.order = ForeignStockOrder.BUY
                    }
                    self.binding.sellButton -> {
                        EventTracker.getInstance().sendEvent(viewModel.orderState.page, viewModel.orderState.category,
                            Event.SELL_ORDER_CLICK.toString(), null, HashMap())
                        orderRequest.order = ForeignStockOrder.SELL
                    }
                    self.binding.reservationBuyButton -> {
                        EventTracker.getInstance().sendEvent(viewModel.orderState.page, viewModel.orderState.category,
                            Event.BUY_ORDER_CLICK.toString(), null, HashMap())
                        orderRequest.order = ForeignStockOrder.RESERVATION_BUY
                    }
                    self.binding.reservationSellButton -> {
                        EventTracker.getInstance().sendEvent(viewModel.orderState.page, viewModel.orderState.category,
                            Event.SELL_ORDER_CLICK.toString(), null, HashMap())
                        orderRequest.order = ForeignStockOrder.RESERVATION_SELL
                    }
                }
                val accountLoginManager = viewModel.loginManager.value
                // The account comes from a reflective unsubscribe call on the login manager. It is
                // then looked up in accountStore, and the result's name becomes accountName, or
                // null when the lookup returns nothing.
                orderRequest.account = invokeUnwrapped {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("unsubscribe").invoke(accountLoginManager) as String?
                }
                val accountStore = viewModel.accountStore.value
                val account = orderRequest.account
                val accountInfo = invokeUnwrapped {
                    (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>).getMethod("cancel", String::class.java).invoke(accountStore, account)
                }
                orderRequest.accountName = if(accountInfo != null) {
                    (ClassResolver.resolve(13, 2261, '\u97e1') as Class<*>).getField("cancel").get(accountInfo) as String?
                } else {
                    null
                }
                orderRequest.symbol = stockMaster.code
                orderRequest.stockInfo = invokeUnwrapped {
                    (ClassResolver.resolve(16, 2245, '\u0000') as Class<*>).getMethod("cancel", StockMaster::class.java).invoke(null, stockMaster)
                }
                orderRequest.quantity = qty
                orderRequest.price = price
                val orderInfo = viewModel.orderState
                val currentExchange = orderInfo.rateProvider
                // The same rate precedence as updateTotalPrice applies: the provider's value is
                // cast to Double?, and otherwise the value comes from rateInfo.rate.
                orderRequest.exchangeRate = if(currentExchange != null) {
                    invokeUnwrapped {
                        (ClassResolver.resolve(12, 1361, '\u9641') as Class<*>).getMethod("cancelAll").invoke(currentExchange) as Double?
                    }
                } else {
                    orderInfo.rateInfo?.rate?.toDouble()
                }
                orderRequest.orderType = orderType
                orderRequest.orderOption = orderOption

                // The request is handed to OrderConfirmDialog rather than submitted here, and
                // onOrderCompleted runs from the dialog's listener.
                OrderConfirmDialog.show(viewModel, viewModel.orderState.context, orderRequest,
                    OrderConfirmDialog.Listener { viewModel.onOrderCompleted() })
            }
        }
        binding.buyButton.setOnClickListener(counterCallback)
        binding.sellButton.setOnClickListener(counterCallback)
        binding.reservationBuyButton.setOnClickListener(counterCallback)
        binding.reservationSellButton.setOnClickListener(counterCallback)

        // Builds the notice from the reservation value at inflation time. Later changes to
        // reservation rebuild it in that property's setter.
        val resNotice = if(reservation) {
            R.string.stockplus_trade_foreign_reservation_notice
        } else {
            R.string.stockplus_trade_foreign_order_notice
        }
        val reservationNotice:CharSequence = resources.getString(resNotice)
        val orderCheckTerm:SpannableString = SpannableString(reservationNotice)
        orderCheckTerm.setSpan(UnderlineSpan(), 0, orderCheckTerm.length, 0)
        binding.textNoticeCommon.text = orderCheckTerm

        binding.textNoticeCommon.setOnClickListener(object:View.OnClickListener {
            override
            fun onClick(v:View?) {
                self.orderViewModel?.run {
                    EventTracker.getInstance().sendEvent(this.orderState.page, this.orderState.category,
                        Event.NOTICE_COMMON_CLICK.toString(), null, HashMap())
                }

                // Reservation mode opens the reservation notice page, and otherwise the order
                // notice page opens. Both URLs use the current firm's code from a
                // SecurityFirmManager, obtained through a static field and a reflective
                // setDefaultImpl call.
                if(self.reservation) {
                    val firmManagerHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
                    val firmManager = invokeUnwrapped {
                        (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl").invoke(firmManagerHolder) as SecurityFirmManager
                    }
                    val url = ForeignStockWebView.RESERVATION_NOTICE.getUrl(firmManager.currentFirm?.code)
                    WebViewDialog(self.context, url, ForeignStockWebView.RESERVATION_NOTICE.title).show()
                    return
                }
                val firmManagerHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
                val firmManager = invokeUnwrapped {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl").invoke(firmManagerHolder) as SecurityFirmManager
                }
                val url = ForeignStockWebView.ORDER_NOTICE.getUrl(firmManager.currentFirm?.code)
                WebViewDialog(self.context, url, ForeignStockWebView.ORDER_NOTICE.title).show()
            }
        })
        binding.textNoticeGlobalOneMarket.setOnClickListener(object:View.OnClickListener {
            override
            fun onClick(v:View?) {
                self.orderViewModel?.run {
                    EventTracker.getInstance().sendEvent(this.orderState.page, this.orderState.category,
                        Event.NOTICE_GLOBAL_ONE_MARKET_CLICK.toString(), null, HashMap())
                }
                // Always opens the GLOBAL_ONE_MARKET page for the current firm's code, whatever
                // the side or reservation state.
                val firmManagerHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
                val firmManager = invokeUnwrapped {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl").invoke(firmManagerHolder) as SecurityFirmManager
                }
                val url = ForeignStockWebView.GLOBAL_ONE_MARKET.getUrl(firmManager.currentFirm?.code)
                WebViewDialog(self.context, url, ForeignStockWebView.GLOBAL_ONE_MARKET.title).show()
            }
        })
        // The seven characters of "(image)" are replaced with a centered image span of the
        // more-button drawable. SPAN_INCLUSIVE_INCLUSIVE makes the span also cover text inserted
        // at either edge.
        val builder = SpannableStringBuilder(binding.textNoticeGlobalOneMarket.text)
        val startIdx:Int = binding.textNoticeGlobalOneMarket.text.indexOf("(image)")
        builder.setSpan(CenteredImageSpan(context, R.drawable.stockplus_trade_btn_more_222), startIdx, startIdx + 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.textNoticeGlobalOneMarket.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * buyColors is empty, so the buy side adds no extra drawable state, and sellColors supplies
     * state_sell for selectors.
     */
    companion object {
        private val buyColors:IntArray = intArrayOf()
        private val sellColors:IntArray = intArrayOf(R.attr.state_sell)
    }

    /**
     * Starts as buyColors to match buyOrder's initial true value, and only the buyOrder setter
     * changes it.
     */
    private var drawableColors:IntArray = buyColors

}
