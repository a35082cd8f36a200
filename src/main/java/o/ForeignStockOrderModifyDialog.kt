/*
 * Shows a dialog for modifying an existing foreign stock order. It fills its fields from the order
 * object through reflective getters and, on confirm, builds an OrderRequest that it hands to
 * OrderSubmitter. onCreate sizes and places the window, then looks up the order's type code in the
 * shared OrderTypeOption to set isCancelAll, dismissing when no section matches. It then fills the
 * labels, the type combo box and the quantity and price editors. clampToLimits runs after setup
 * and on each window focus change, capping price and quantity and redrawing the converted and
 * total prices; the close button only logs an event and dismisses.
 */
package o

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.torlavia.stockplus.trade.fcl.data.CommonUtil
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockIncrementDecrementEditText
import com.torlavia.trading.manager.ForeignStockOrder
import com.torlavia.trading.manager.order.OrderTypeOption
import com.torlavia.trading.tracker.Event
import fcl.util.PairDataComboBoxDialog
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap

// The order's class and the login/account classes are resolved at runtime, so their members are reached reflectively.
class ForeignStockOrderModifyDialog : Dialog, View.OnClickListener {
    /**
     * Assigned in onCreate and read by clampToLimits, so clampToLimits must not run before
     * onCreate or the lateinit access throws.
     */
    private lateinit var binding: BaseOrderModifyBinding
    private val height: Int
    /**
     * Starts true and is overwritten in onCreate from the order's section; the confirm listener
     * uses it to choose between the cancel and modify option tables.
     */
    private var isCancelAll = true
    /**
     * Five density-scaled pixels, truncated by toInt; for example, a density of 2.625 gives 13 px.
     * It is used as the window's x and y offset.
     */
    private val margin: Int
    /**
     * An order object of a class resolved at runtime; every value the dialog shows or copies into
     * the request from the order is read from it by reflection.
     */
    private val order: Any
    private val viewModel: OrderModifyViewModel
    private val width: Int

    /**
     * Width and height are only stored here and are applied to the window in onCreate.
     */
    constructor(context: Context, order: Any, viewModel: OrderModifyViewModel, width: Int, height: Int) : super(context) {
        this.order = order
        this.viewModel = viewModel
        this.width = width
        this.height = height
        this.margin = (context.getResources().getDisplayMetrics().density * 5.0f).toInt()
    }

    override // android.app.Dialog
    protected fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside touches do not dismiss the dialog; the close and confirm buttons dismiss it
        // explicitly.
        setCanceledOnTouchOutside(false)
        requestWindowFeature(1)
        getWindow()?.setBackgroundDrawable(ColorDrawable(0))
        getWindow()?.setGravity(85)
        
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), com.torlavia.trading.R.layout.stockplus_trade_dialog_foreign_stock_order_modify, null, false)
        
        setContentView(this.binding.getRoot())
        // Applies the caller-given size, and the x/y values set next offset the window from the
        // gravity edge set above.
        getWindow()?.setLayout(this.width, this.height)
        val lp = getWindow()?.getAttributes()
        lp?.x = this.margin
        lp?.y = this.margin
        getWindow()?.setAttributes(lp)
        // Reads the static field "cancel" of the resolved holder class and calls asBinder on it to
        // get the shared OrderTypeOption; the confirm listener repeats this same lookup.
        val optionHolder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
        val option = try {
            (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder").invoke(optionHolder) as OrderTypeOption
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause surfaces the original exception; each try block in this file
            // follows this pattern.
            throw e.cause ?: e
        }
        val orderTypeCode = try {
            (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>).getMethod("RemoteActionCompatParcelizer").invoke(this.order) as String?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A null section means the order's type code is unknown, so the dialog closes and the rest
        // of onCreate is skipped, leaving no listeners attached.
        val section = option.find(orderTypeCode)
        if (section == null) {
            dismiss()
            return
        }
        // True only when the order's current type belongs to the CANCEL section.
        this.isCancelAll = section.sectionType == OrderTypeOption.SectionType.CANCEL
        val originalOrderNumber = try {
            (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>).getMethod("INotificationSideChannel\$Default").invoke(this.order)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        this.binding.textOriginalOrderNumber.setText(originalOrderNumber as CharSequence?)
        val stockName = try {
            (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>).getMethod("cancel").invoke(this.order)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        this.binding.textStockName.setText(stockName as CharSequence?)
        
        val codeModel = try {
            (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>).getMethod("asBinder").invoke(this.order)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The code text comes from a public field of the object returned by asBinder; the label
        // gets null when that object is null.
        this.binding.textStockCode.setText(if (codeModel != null) (ClassResolver.resolve(16, 2245, '\u0000') as Class<*>).getField("INotificationSideChannel").get(codeModel) as CharSequence? else null)
        
        this.binding.closeButton.setOnClickListener(this)
        // Reacts only to orderTypeComboBox, hiding the price views through setHidden when the
        // chosen type is WITHOUT_PRICE.
        val selectionListener = object : ComboBox.OnItemSelectListener {
            override fun onItemSelected(v: View?, position: Int, label: String?) {
                if (v == binding.orderTypeComboBox) {
                    binding.setHidden(binding.orderTypeComboBox.selectedItem()?.withPriceType == OrderTypeOption.WithPriceType.WITHOUT_PRICE)
                }
            }
        }
        this.binding.orderTypeComboBox.setFooterView(PairDataComboBoxDialog.FooterType.FOREIGNSTOCK_ORDER_OPTION)
        // Lists the MODIFY section starting at index 0; setIndexByCode then moves the selection to
        // the order's current type code, and the !! throws if the getter returned null.
        this.binding.orderTypeComboBox.setItem(OrderTypeOption.SectionType.MODIFY, 0)
        
        val orderCode = try {
            (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>).getMethod("RemoteActionCompatParcelizer").invoke(this.order) as String?
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        this.binding.orderTypeComboBox.setIndexByCode(orderCode!!)
        
        // Sets the hidden state for the initial selection directly, because the listener is
        // attached only on the next line and so sees nothing from setIndexByCode.
        this.binding.setHidden(this.binding.orderTypeComboBox.selectedItem()?.withPriceType == OrderTypeOption.WithPriceType.WITHOUT_PRICE)
        this.binding.orderTypeComboBox.setOnComboBoxSelectedListener(selectionListener)
        
        this.binding.quantityEdittext.setType(ForeignStockIncrementDecrementEditText.Type.QUANTITY)
        val quantity = try {
            (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>).getMethod("read").invoke(this.order) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        this.binding.quantityEdittext.setValue(BigDecimal(quantity))
        
        this.binding.quantityEdittext.setViewModel(this.viewModel)
        
        // Quantity is shown but cannot be edited, and the request later reads quantity from the
        // order rather than from this editor.
        this.binding.quantityEdittext.setEnabled(false)
        this.binding.priceEdittext.setType(ForeignStockIncrementDecrementEditText.Type.PRICE)
        
        val orderPrice = try {
            (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>).getMethod("setDefaultImpl").invoke(this.order) as Double
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        this.binding.priceEdittext.setValue(BigDecimal(orderPrice))
        this.binding.priceEdittext.setViewModel(this.viewModel)
        
        // Runs once both editors hold the order's values, so limits and totals are applied before
        // the user edits anything.
        clampToLimits()
        this.binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            override // android.view.View.OnClickListener
            fun onClick(v: View?) {
                EventTracker.getInstance().sendEvent(viewModel.screenInfo.page, viewModel.screenInfo.category, Event.CONFIRM_CLICK?.toString(), null, HashMap<String, Any>())
                val isLoggedIn = try {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search").invoke(viewModel.loginManager.value) as Boolean
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // When not logged in, the listener returns without a toast and the dialog stays
                // open.
                if (!isLoggedIn) {
                    return
                }
                val accountPassword = try {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("handleMessage").invoke(viewModel.loginManager.value)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A null or empty password shows a toast and keeps the dialog open for another
                // try.
                if (TextUtils.isEmpty(accountPassword as CharSequence?)) {
                    viewModel.toastSubject.onNext(context.getString(com.torlavia.trading.R.string.stockplus_trade_input_account_password))
                    return
                }
                
                // For an order in the CANCEL section the option comes from cancelOptions under a
                // decoded key; otherwise it comes from modifyOptions under "1000".
                val accountCode = if (isCancelAll) {
                    val holder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                    val typeOption = try {
                        (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder").invoke(holder) as OrderTypeOption
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    typeOption.cancelOptions.get(OrderTypeOption.decode(false, byteArrayOf(), intArrayOf()).intern())
                } else {
                    val holder = (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
                    val typeOption = try {
                        (ClassResolver.resolve(10, 4304, '\udb3f') as Class<*>).getMethod("asBinder").invoke(holder) as OrderTypeOption
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    typeOption.modifyOptions.get("1000")
                }
                // A missing option or option code aborts without feedback.
                if (accountCode == null || accountCode.code == null) return
                val optionCode = accountCode.code
                
                val orderType = binding.orderTypeComboBox.selectedItem()
                // A missing selection or selection code also aborts without feedback.
                if (orderType == null || orderType.code == null) return
                
                val orderPriceType = orderType.code
                var price = binding.priceEdittext.getValue()
                // Priced types stop with a toast when the editor value equals BigDecimal.ZERO,
                // while WITHOUT_PRICE types always send zero whatever the editor shows.
                if (orderType.withPriceType != OrderTypeOption.WithPriceType.WITHOUT_PRICE) {
                    if (price == BigDecimal.ZERO) {
                        viewModel.toastSubject.onNext("주문 가격을 입력하세요")
                        return
                    }
                } else {
                    price = BigDecimal.ZERO
                }
                
                // Only price, priceType and the option code come from the dialog's state; account
                // data comes from the login manager and account store, and the order details and
                // quantity are read again from the order.
                val request = OrderRequest()
                request.orderKind = ForeignStockOrder.MODIFY
                val accountNumber = try {
                    (ClassResolver.resolve(45, 6140, '\u0000') as Class<*>).getMethod("unsubscribe").invoke(viewModel.loginManager.value) as String?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                request.accountNumber = accountNumber
                val orderCommonCode = try {
                    (ClassResolver.resolve(16, 7446, '\u0000') as Class<*>).getMethod("cancel", String::class.java).invoke(viewModel.accountStore.value, request.accountNumber)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // accountType is a public field of the object the account store returns for this
                // account number, or null when the store returns null.
                request.accountType = if (orderCommonCode != null) (ClassResolver.resolve(13, 2261, '\u97e1') as Class<*>).getField("cancel").get(orderCommonCode) as String? else null
                request.originalOrderNumber = try {
                    (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>).getMethod("INotificationSideChannel\$Default").invoke(order) as String?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                request.stockName = try {
                    (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>).getMethod("cancel").invoke(order) as String?
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                request.extra = try {
                    (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>).getMethod("asBinder").invoke(order)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                request.quantity = try {
                    (ClassResolver.resolve(38, 2031, '\ud541') as Class<*>).getMethod("read").invoke(order) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                request.price = price
                val screenInfo = viewModel.screenInfo
                val priceModel = screenInfo.priceSource
                // Prefers the reflective value from priceSource and falls back to
                // priceResult.exchangeRate; it stays null when neither exists, and clampToLimits
                // uses the same lookup.
                var exchangeRate: Double? = null
                if (priceModel != null) {
                    exchangeRate = try {
                        (ClassResolver.resolve(12, 1361, '\u9641') as Class<*>).getMethod("cancelAll").invoke(priceModel) as Double?
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val priceResult2 = screenInfo.priceResult
                    if (priceResult2 != null) {
                        exchangeRate = priceResult2.exchangeRate
                    }
                }
                request.exchangeRate = exchangeRate
                request.orderOptionCode = optionCode
                request.priceType = orderPriceType
                request.orderObject = order
                // The dialog closes right after handing off the request, so the outcome reaches
                // the view model only through OrderModifyCallback.
                OrderSubmitter.submit(viewModel, viewModel.screenInfo.context as Context, request, OrderModifyCallback(viewModel))
                dismiss()
            }
        })
    }

    override // android.app.Dialog, android.view.Window.Callback
    /**
     * Re-caps the editor values and redraws the totals each time the window gains or loses focus.
     */
    fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        clampToLimits()
    }

    /**
     * Caps price and quantity at the CommonUtil maxima, then caps price so that quantity times
     * price stays within FOREIGN_STOCK_TOTAL_PRICE_MAX, showing a toast for each reset. Afterwards
     * it refreshes the converted and total labels. Only the editors and labels change, never the
     * order.
     */
    fun clampToLimits() {
        var quantity = this.binding.quantityEdittext.getValue()
        var price = this.binding.priceEdittext.getValue()
        if (price.compareTo(CommonUtil.FOREIGN_STOCK_PRICE_MAX) > 0) {
            this.viewModel.toastSubject.onNext("최대 주문가능 금액이 초과되어 최대주문 금액으로 재설정합니다.")
            this.binding.priceEdittext.setValue(CommonUtil.FOREIGN_STOCK_PRICE_MAX)
            price = CommonUtil.FOREIGN_STOCK_PRICE_MAX
        }
        if (quantity.compareTo(CommonUtil.FOREIGN_STOCK_QUANTITY_MAX) > 0) {
            this.viewModel.toastSubject.onNext("최대 주문가능 수량이 초과되어 최대주문 수량으로 재설정합니다.")
            this.binding.quantityEdittext.setValue(CommonUtil.FOREIGN_STOCK_QUANTITY_MAX)
            quantity = CommonUtil.FOREIGN_STOCK_QUANTITY_MAX
        }
        // The per-unit cap is the total maximum divided by quantity, truncated to two decimals;
        // for example, a total maximum of 1000 and a quantity of 3 give 333.33. A quantity of zero
        // or less uses the price maximum instead, which avoids dividing by zero.
        val availableOrderValue = if (quantity.compareTo(BigDecimal.ZERO) > 0) CommonUtil.FOREIGN_STOCK_TOTAL_PRICE_MAX.divide(quantity, 2, RoundingMode.DOWN) else CommonUtil.FOREIGN_STOCK_PRICE_MAX
        if (price.compareTo(availableOrderValue) > 0) {
            this.viewModel.toastSubject.onNext("최대 주문가능 금액이 초과되어 최대주문 금액으로 재설정합니다.")
            this.binding.priceEdittext.setValue(availableOrderValue)
            price = availableOrderValue
        }
        val screenInfo = this.viewModel.screenInfo
        val priceModel = screenInfo.priceSource
        // When neither priceSource nor priceResult is present, the converted prices are formatted
        // with a rate of 0.0.
        var dollarPrice: Number? = null
        if (priceModel != null) {
            dollarPrice = try {
                (ClassResolver.resolve(12, 1361, '\u9641') as Class<*>).getMethod("cancelAll").invoke(priceModel) as Number?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            val priceResult2 = screenInfo.priceResult
            if (priceResult2 != null) {
                dollarPrice = priceResult2.exchangeRate
            }
        }
        this.binding.textExchangedPrice.setText(CommonUtil.formatExchangedPrice(price, dollarPrice?.toDouble() ?: 0.0))
        val totalPrice = quantity.multiply(price)
        // Only a positive total fills the total labels, using fraction digits taken from the price
        // editor's current value; a zero total, for example from a zero price, clears both labels
        // instead.
        if (totalPrice.toDouble() > 0.0) {
            this.binding.textTotalPrice.setText(CommonUtil.formatPrice(totalPrice.toDouble(), CommonUtil.getFractionDigits(this.binding.priceEdittext.getValue().toDouble())))
            CommonUtil.fitTextSize(getContext(), 16.0f, this.binding.textTotalPrice)
            this.binding.textExchangeTotalMark.setVisibility(0)
            this.binding.textExchangedTotalPrice.setText(CommonUtil.formatExchangedPrice(totalPrice, dollarPrice?.toDouble() ?: 0.0))
            return
        }
        this.binding.textTotalPrice.setText("")
        this.binding.textExchangeTotalMark.setVisibility(4)
        this.binding.textExchangedTotalPrice.setText("")
    }

    override // android.view.View.OnClickListener
    /**
     * Serves only the close button, the one view registered with this listener, and logs the close
     * event before dismissing.
     */
    fun onClick(v: View?) {
        EventTracker.getInstance().sendEvent(this.viewModel.screenInfo.page, this.viewModel.screenInfo.category, Event.CLOSE_CLICK?.toString(), null, HashMap<String, Any>())
        dismiss()
    }
}
