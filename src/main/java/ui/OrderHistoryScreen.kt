/*
 * Declares an open fragment, built on BaseFragment, that registers itself as a view click listener
 * and as several message-sender and packet-dispatcher listener types. Its state is a long list of
 * nullable view, dialog, adapter and listener references that each start as null, plus a few
 * counters, timestamps and flags with fixed starting values. The class body never assigns these
 * fields after their initializers, so they keep those values until other code sets them. Both
 * handlers in the class have empty bodies, so a click or notification delivered to them changes no
 * state.
 */
package ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.torlavia.trading.manager.order.OrderManager
import java.util.ArrayList
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher
import o.BaseFragment
import o.MessageSender
import o.OrderTypeListAdapter
import o.TradeAdapters

/**
 * Because the class is open, a subclass can extend it and override the empty handlers below.
 */
open class OrderHistoryScreen : BaseFragment(), View.OnClickListener, MessageSender.Callback, TCPPacketDispatcher.PacketListener, MessageSender.NotificationListener,
    MessageSender.MessageListener {
    /**
     * Companion properties belong to the class rather than to an instance, so every instance of
     * this screen reads and writes the same four values.
     */
    companion object {
        // Obfuscator state shared by the class's encoded strings
        private var opaqueState = 0
        private var opaqueStep = 1
        private var cipherTable = charArrayOf()
        /**
         * This is a mutable var, not a const, so any instance can overwrite the starting value at
         * run time.
         */
        private var serviceConnectionToken = 4278116960260467170L
    }
    /**
     * This is public and mutable, unlike most fields here, so code outside the class can read or
     * set it. It starts at zero, as timestampSecondary does.
     */
    var timestampPrimary = 0L
    private var stubCounter = 0
    private var proxyToken = 0L
    private var iconButton: Button? = null
    private var mediaButton: Button? = null
    private var callbackHandlerLayout: LinearLayout? = null
    private var connectionCallbackLayout: LinearLayout? = null
    private var connectionCallbackButton: Button? = null
    private var connectionStubLayout: LinearLayout? = null
    /**
     * List fields such as this one start as null rather than empty, so the list must be created
     * before anything is added to it.
     */
    private var customActionButtons: ArrayList<Button>? = null
    private var customActionResultView: View? = null
    private var itemCallbackButton: Button? = null
    private var itemStubLayout: LinearLayout? = null
    private var itemReceiverLayout: LinearLayout? = null
    private var mediaScrollView: ScrollView? = null
    private var apiLayouts: ArrayList<LinearLayout>? = null
    private var browserView: View? = null
    private var browserLabel: TextView? = null
    private var browserSeparator: View? = null
    private var browserCancel: CancelAction? = null
    private var browserItemsPrimary: ArrayList<ToolbarActionBarListener.Item>? = null
    private var browserItemsSecondary: ArrayList<ToolbarActionBarListener.Item>? = null
    private var binderIndex = 0
    private var focusChangedHandler: FocusChangeHandler? = null
    private var connectLayout: LinearLayout? = null
    private var disconnectButton: Button? = null
    private var defaultLayout: LinearLayout? = null
    private var appResources: Resources? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var optionButtons: ArrayList<Button>? = null
    private var rootValue: String? = null
    private var messageLayout: LinearLayout? = null
    private var commandHandler: CommandHandler? = null
    var timestampSecondary = 0L
    private var connectedLayout: LinearLayout? = null
    private var failureView: View? = null
    private var suspendedViews: ArrayList<View>? = null
    private var errorLayout: LinearLayout? = null
    private var itemLabels: ArrayList<TextView>? = null
    private var onLoadChildrenLabel: TextView? = null
    private var progressButtons: ArrayList<Button>? = null
    private var resultViews: ArrayList<View>? = null
    private var resultLayout: LinearLayout? = null
    private var serviceLabel: TextView? = null
    private var postCreateHelper: PostCreateHelper? = null
    private var actionView: View? = null
    private var callbackButtons: ArrayList<Button>? = null
    private var defaultImplSetter: ScrollIndicatorsListener? = null
    private var connectionLabels: ArrayList<TextView>? = null
    private var currentOffset = 0.0f
    /**
     * This is the only Boolean field, and it starts true. The class body never clears it.
     */
    private var isInitial = true
    private var alertBuilder: android.app.AlertDialog.Builder? = null
    private var menuItems: Array<String>? = null
    private var selectedLabel: TextView? = null
    private var positionBuffer: PositionBuffer? = null
    private var speedController: SpeedController? = null
    private var primaryActions: OrderTypeListAdapter? = null
    private var secondaryActions: OrderTypeListAdapter? = null
    private var browserSelection = 0
    /**
     * This starts at -1 while browserSelection starts at 0, so the current and previous selections
     * differ before any update.
     */
    private var browserPreviousSelection = -1
    /**
     * The annotation suppresses lint's NewApi check for this property only.
     */
    @SuppressLint("NewApi")
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var apiClickListener: View.OnClickListener? = null
    private var api23ClickListener: View.OnClickListener? = null
    private var dumpClickListener: View.OnClickListener? = null
    private var baseClickListener: View.OnClickListener? = null
    private var currentClickListener: View.OnClickListener? = null
    private var stateLabelClickListener: View.OnClickListener? = null
    private var closeClickListener: View.OnClickListener? = null
    private var baseActionsPrimary: TradeAdapters.AskPriceAdapter.Listener? = null
    private var baseActionsSecondary: TradeAdapters.AskPriceAdapter.Listener? = null
    private var baseOrderManager: OrderManager.OrderListener? = null
    /**
     * This is public, unlike the other listener fields, so outside code can supply or read the
     * dialog click handler directly.
     */
    var transactClickListener: DialogInterface.OnClickListener? = null
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    /** The clicks and notifications this screen listens to are handled in code that is not in this tree. */
    override fun onClick(view: View) {
    }

    /**
     * Both parameters are nullable and unused, so every notification is accepted and then dropped
     * without effect.
     */
    override fun onNotification(name: String?, data: Any?) {
    }
}
