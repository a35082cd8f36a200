/*
 * Binds the foreign stock order ask-price layout to a ForeignStockOrderAskPriceView and connects
 * its mode and refresh buttons to click listeners. Setting the view variable or invalidating sets
 * dirty bits. executeBindings reads and clears those bits under the object's lock, attaches two
 * reusable listeners that hold the current view, and then runs the included order-info binding.
 * The refresh listener checks login and a stored password, then either throttles repeated
 * refreshes or asks for confirmation before the balance is reloaded. The mode listener picks a
 * mode from the clicked button, falls back when a mode is disabled, logs an analytics event, and
 * for account mode checks login and password before loading the balance.
 */
package common

import o.EventTracker

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.AlertSettingsHolder
import app.PageLauncher
import app.AuthManager as AccountManager
import o.ConfirmDialog as RefreshDialog
import com.torlavia.trading.R
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockOrderAskPriceView
import com.torlavia.trading.foreignstock.main.order.view.`ForeignStockOrderAskPriceView$BalanceLoadCallback`
import com.torlavia.trading.foreignstock.main.order.view.`ForeignStockOrderAskPriceView$BalanceRefreshCallback`
import com.torlavia.trading.manager.SecurityFirmManager
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Event
import com.torlavia.trading.tracker.Page
import java.util.HashMap

/**
 * The array comes from mapBindings with 14 slots: slot 0 is the root layout, slot 6 holds the
 * included order-info binding, and slots 7 to 13 follow the ids in VIEWS_WITH_IDS.
 */
class ForeignStockOrderAskPriceBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : app.ForeignStockOrderAskBinding(
    component, view, os[1] as LinearLayout?,
    os[8] as LinearLayout?,
    os[12] as RelativeLayout?,
    os[7] as ScrollView?,
    os[9] as LinearLayout?,
    os[11] as LinearLayout?,
    os[2] as TextView?,
    os[13] as LinearLayout?,
    os[3] as ImageView?,
    os[4] as TextView?,
    os[5] as TextView?,
    os[6] as app.OrderInfoBaseBinding?,
) {
    /**
     * Created lazily in executeBindings and reused across rebinds; only its view field changes.
     */
    private var refreshListener: RefreshClickListener? = null
    private var modeListener: ModeClickListener? = null
    /**
     * Bit 0x1 records a change reported by the observed view, 0x2 a new view variable and 0x4 a
     * full invalidation; starting at -1 sets every bit until invalidateAll runs in init.
     */
    private var dirtyFlags: Long = -1L
    /**
     * Root layout from slot 0, kept so its tag can be cleared during construction.
     */
    private val orderInfoLayout: LinearLayout

    /**
     * Inflation entry point: the 14 bound views are mapped first so the primary constructor can
     * cast them by slot.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, mapBindings(component, view, 14, INCLUDES, VIEWS_WITH_IDS),
    )

    init {
        orderInfoContainer.tag = null
        orderInfoLayout = os[0] as LinearLayout
        orderInfoLayout.tag = null
        accountModeButton.tag = null
        refreshButton.tag = null
        tradeModeButton.tag = null
        defaultModeButton.tag = null
        // Links the root view back to this binding; invalidateAll then schedules the first bind.
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: earlier bits are replaced by the single full-rebind bit,
            // which still falls inside the 0x6 mask checked in executeBindings.
            dirtyFlags = 0x4L
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        orderInfoBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings uses to clear them.
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included order-info binding also counts as pending for this binding.
        if (orderInfoBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            // 17 is the id of the ask-price view variable; any other id returns false so the
            // caller knows the variable was not taken.
            17 -> {
                setAskPriceView(variable as ForeignStockOrderAskPriceView?)
                return true
            }
        }
        return false
    }

    override fun setAskPriceView(askPriceView: ForeignStockOrderAskPriceView?) {
        this.askPriceView = askPriceView
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reattach click listeners for the new view.
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(17)
        // Schedules executeBindings rather than running it immediately.
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passes the owner on so the included layout follows the same lifecycle.
        orderInfoBinding.lifecycleOwner = lifecycleOwner
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Local field 0 is the observed ask-price view; changes on any other local field are
            // ignored.
            0 -> {
                return onChangeAskPriceView(fieldId)
            }
        }
        return false
    }

    private fun onChangeAskPriceView(fieldId: Int): Boolean {
        when (fieldId) {
            // Only property id 0 sets bit 0x1; that bit lies outside the 0x6 mask, so on its own
            // it does not reattach listeners.
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            // The flags are copied and cleared under the lock, so changes arriving during binding
            // set fresh bits for the next pass.
            this.dirtyFlags = 0
        }
        var modeClickListener: ModeClickListener? = null
        val askPriceView = this.askPriceView
        var refreshClickListener: RefreshClickListener? = null
        // Mask 0x6 covers a new view (0x2) and a full invalidation (0x4); for example flags 0x5
        // pass through the 0x4 bit, while 0x1 alone skips listener setup.
        if (dirtyFlags and 0x6L != 0L) {
            // With a null view both listeners stay null, so the buttons below lose their click
            // handlers.
            if (askPriceView != null) {
                var modeListener = this.modeListener
                // One instance serves all three mode buttons and survives rebinds; only its view
                // reference is swapped.
                if (modeListener == null) {
                    modeListener = ModeClickListener()
                    this.modeListener = modeListener
                }
                modeListener.view = askPriceView
                modeClickListener = modeListener
                var refreshListener = this.refreshListener
                if (refreshListener == null) {
                    refreshListener = RefreshClickListener()
                    this.refreshListener = refreshListener
                }
                refreshListener.view = askPriceView
                refreshClickListener = refreshListener
            }
        }
        if (dirtyFlags and 0x6L != 0L) {
            accountModeButton.setOnClickListener(modeClickListener)
            refreshButton.setOnClickListener(refreshClickListener)
            tradeModeButton.setOnClickListener(modeClickListener)
            defaultModeButton.setOnClickListener(modeClickListener)
        }
        // Runs the included binding's pending work after this binding's own.
        executeBindingsOn(orderInfoBinding)
    }

    /**
     * Handles the balance refresh button in a fixed order: view model and account must exist, the
     * user must be logged in, and a stored password must be present; only then is the refresh
     * throttled or confirmed.
     */
    class RefreshClickListener : View.OnClickListener {
        internal var view: ForeignStockOrderAskPriceView? = null

        override fun onClick(v: View) {
            // executeBindings sets view before attaching this listener, so it is non-null whenever
            // the button carries this handler.
            val view = this.view!!
            val viewModel = view.viewModel ?: return
            val orderInfo = viewModel.orderState
            // Without a selected account there is nothing to refresh, and the click is ignored
            // without a message.
            val account = orderInfo.account ?: return

            val accountManager = AccountManager.getInstance()
            val orderViewModel = view.viewModel!!
            val context = view.context
            // Callback tied to the view that receives the refresh result.
            val callback = `ForeignStockOrderAskPriceView$BalanceRefreshCallback`<Any>(view)

            // the login state is read reflectively from the view model's login manager
            val loginManager = orderViewModel.loginManager.value
            val isLoggedIn = try {
                (ClassRegistry.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search")
                    .invoke(loginManager) as Boolean
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the invoked method; rethrowing the cause
                // lets the original exception reach the caller.
                throw e.cause ?: e
            }
            // When not logged in, a message saying holding profit is visible after login goes out
            // through the view model's message stream instead of a refresh.
            if (!isLoggedIn) {
                orderViewModel.messageEvent.onNext("보유수익은 로그인 후 확인할 수 있습니다.")
                return
            }

            val currentLoginManager = orderViewModel.loginManager.value
            val accountPassword = try {
                (ClassRegistry.resolve(45, 6140, '\u0000') as Class<*>).getMethod("MediaBrowserCompat\$CallbackHandler")
                    .invoke(currentLoginManager) as ByteArray
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // An empty byte array means no password is held, so the user is told which password to
            // enter.
            if (accountPassword.isEmpty()) {
                val firmHolder = (ClassRegistry.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll").get(null)
                val securityFirmManager = try {
                    (ClassRegistry.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl")
                        .invoke(firmHolder) as SecurityFirmManager
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The firm's trade password type picks the message: ACCOUNT asks for the account
                // password, and any other type asks for the trade password.
                if (securityFirmManager.securityFirm.tradePasswordType == SecurityFirmManager.TradePasswordType.ACCOUNT) {
                    orderViewModel.messageEvent.onNext("보유수익은 계좌비밀번호 입력 후\n확인할 수 있습니다.")
                    return
                }
                orderViewModel.messageEvent.onNext("보유수익은 거래비밀번호 입력 후\n확인할 수 있습니다.")
                return
            }

            if (AccountManager.isRefreshable()) {
                // Throttle window of 5000 ms since the last refresh: a click 3000 ms after the
                // last refresh gets a wait message, while one 6000 ms after goes on to refresh.
                if (System.currentTimeMillis() - accountManager.lastRefreshTime < 5000L) {
                    orderViewModel.messageEvent.onNext("새로고침 버튼 클릭 후 5초가 지난 후에 다시 시도해주세요.")
                    return
                }

                // When refreshable, the refresh runs directly; the dialog below is used only
                // otherwise.
                accountManager.refresh(orderViewModel, account, callback)
                return
            }

            // Confirmation dialog titled for refreshing holding profit; its action object receives
            // the manager, view model, account, callback and context.
            val dialog = RefreshDialog(
                context,
                "보유수익 새로고침",
                "",
                "",
                `AccountManager$4`(accountManager, orderViewModel, account, callback, context),
            )

            // The dialog is shown before its body is filled, so the description view is added to
            // an already visible dialog.
            dialog.show()

            val descView = LayoutInflater.from(context)
                .inflate(R.layout.stockplus_trade_popup_balance_refresh_desc, null)

            // The description is added only when both the body layout and the inflated view exist.
            if (dialog.bodyLayout != null && descView != null) {
                dialog.bodyLayout.addView(descView)
            }

            dialog.setCancelable(true)
            dialog.titleView.visibility = View.VISIBLE
        }
    }

    /**
     * One instance handles all three mode buttons: it resolves the target mode, applies fallbacks,
     * logs analytics, runs account-mode checks and finally applies the mode.
     */
    class ModeClickListener : View.OnClickListener {
        internal var view: ForeignStockOrderAskPriceView? = null

        override fun onClick(v: View) {
            val view = this.view!!

            // A click from any other view keeps the current mode, which still goes through the
            // fallbacks below.
            var mode = view.mode

            if (v == view.binding.accountModeButton) {
                mode = ForeignStockOrderAskPriceView.Mode.Account
            } else if (v == view.binding.tradeModeButton) {
                mode = ForeignStockOrderAskPriceView.Mode.Trade
            } else if (v == view.binding.defaultModeButton) {
                mode = ForeignStockOrderAskPriceView.Mode.Default
            }

            // fall back to the next mode when the chosen one is turned off
            if (mode == ForeignStockOrderAskPriceView.Mode.Account) {
                // The checks run in sequence, so fallbacks chain: Account with both account and
                // trade modes disabled ends as Default.
                if (!AlertSettingsHolder.Settings.isAccountModeEnabled()) {
                    mode = ForeignStockOrderAskPriceView.Mode.Trade
                }
            }
            if (mode == ForeignStockOrderAskPriceView.Mode.Trade) {
                if (!AlertSettingsHolder.Settings.isTradeModeEnabled()) {
                    mode = ForeignStockOrderAskPriceView.Mode.Default
                }
            }

            view.viewModel?.let {
                val page = it.orderState.page

                // The buy order page logs under the buy category; every other page, including a
                // null one, logs under sell.
                val category = if (page == Page.FOREIGN_STOCK_ORDER_BUY) {
                    Category.ASK_PRICE_BUY
                } else {
                    Category.ASK_PRICE_SELL
                }

                val event = when (mode) {
                    ForeignStockOrderAskPriceView.Mode.Default -> {
                        Event.ASK_PRICE_MODE_DEFAULT
                    }
                    ForeignStockOrderAskPriceView.Mode.Account -> {
                        Event.ASK_PRICE_MODE_ACCOUNT
                    }
                    ForeignStockOrderAskPriceView.Mode.Trade -> {
                        Event.ASK_PRICE_MODE_TRADE
                    }
                    else -> {
                        // Any other mode skips only the logging; the rest of onClick still runs.
                        return@let
                    }
                }

                if (event != null) {
                    EventTracker.current().logEvent(page, category, event.toString(), null, HashMap<String, Any>())
                } else {
                    EventTracker.current().logEvent(page, category, null, null, HashMap<String, Any>())
                }
            }

            // Account mode needs login and a stored password before the balance is loaded.
            if (mode == ForeignStockOrderAskPriceView.Mode.Account) {
                // the login manager is reached reflectively through the security firm holder
                val firmHolder = (ClassRegistry.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getField("cancelAll").get(null)
                // This listener reaches the login object through the firm holder, not through the
                // view model as the refresh listener does.
                val loginManager = try {
                    (ClassRegistry.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel")
                        .invoke(firmHolder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val isLoggedIn = try {
                    (ClassRegistry.resolve(45, 6140, '\u0000') as Class<*>).getMethod("search")
                        .invoke(loginManager) as Boolean
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // On failure the mode is still applied, but the method returns before the balance
                // load and the reload step at the end.
                if (!isLoggedIn) {
                    view.viewModel?.let {
                        it.messageEvent.onNext("로그인 후에 확인할 수 있습니다.")
                    }
                    view.setMode(mode)
                    return
                }

                val accountPassword = try {
                    (ClassRegistry.resolve(45, 6140, '\u0000') as Class<*>).getMethod("MediaBrowserCompat\$CallbackHandler")
                        .invoke(loginManager) as ByteArray
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // With no password, the message comes from a string resource, and the mode is
                // still set before returning.
                if (accountPassword.isEmpty()) {
                    view.viewModel?.let {
                        val message = view.resources.getString(R.string.stockplus_trade_input_account_password)
                        it.messageEvent.onNext(message)
                    }
                    view.setMode(mode)
                    return
                }

                // Launches a page for the order's current page, which must be non-null here or the
                // non-null assertion throws.
                view.viewModel?.let {
                    PageLauncher.launch(
                        view.context,
                        PageLauncher.defaultPath(),
                        it.orderState.page!!,
                        null,
                        false
                    )
                }

                val accountManager = AccountManager.getInstance()

                // The balance loads only when the manager allows it; the result goes to a callback
                // tied to the view.
                if (accountManager.canLoadBalance()) {
                    AccountManager.getInstance().loadBalance(
                        view.viewModel,
                        `ForeignStockOrderAskPriceView$BalanceLoadCallback`(view),
                    )
                }
            }

            view.setMode(mode)

            // Branches on the mode the view reports after setMode: Default and Account reload only
            // with an active session, while Trade dismisses any open popup.
            when (view.mode) {
                ForeignStockOrderAskPriceView.Mode.Default -> {
                    val session = view.viewModel?.orderState?.session
                    if (session != null && session.isActive()) {
                        view.reload()
                    }
                }
                ForeignStockOrderAskPriceView.Mode.Account -> {
                    val session = view.viewModel?.orderState?.session
                    if (session != null && session.isActive()) {
                        view.reload()
                    }
                }
                ForeignStockOrderAskPriceView.Mode.Trade -> {
                    view.popup?.dismiss()
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * 14 slots, matching the count passed to mapBindings.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(
            14,
        )

        private val VIEWS_WITH_IDS: SparseIntArray

        init {
            // The order-info layout is included inside slot 1, and its binding is stored in slot
            // 6.
            INCLUDES.setIncludes(
                1, arrayOf("stockplus_trade_view_foreign_stock_order_info"),
                intArrayOf(6),
                intArrayOf(R.layout.stockplus_trade_view_foreign_stock_order_info),
            )
            // Maps layout ids to binding slots 7 to 13, which the primary constructor reads by
            // index.
            VIEWS_WITH_IDS = SparseIntArray()
            VIEWS_WITH_IDS.put(R.id.ask_price_scrollview, 7)
            VIEWS_WITH_IDS.put(R.id.ask_price_content_view, 8)
            VIEWS_WITH_IDS.put(R.id.tick_container_view, 9)
            VIEWS_WITH_IDS.put(R.id.tick_scrollview, 10)
            VIEWS_WITH_IDS.put(R.id.tick_content_view, 11)
            VIEWS_WITH_IDS.put(R.id.ask_price_mode, 12)
            VIEWS_WITH_IDS.put(R.id.view_mode_holding_rate, 13)
        }
    }
}
