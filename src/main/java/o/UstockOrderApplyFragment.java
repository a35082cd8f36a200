/*
 * Shows one U-stock order for review, then drives its confirmation. onCreate reads the title,
 * category, type label and side from the arguments, formats the analytics message and logs a view
 * event. onCreateView picks the icon, title and accent color by order type, fills the summary rows
 * and total, and sets popupMessage. showOrderPopup reads accentColor and popupMessage, so it
 * depends on onCreateView having run first; it checks the account and credential, logs a confirm
 * event and opens the ConfirmDialog whose ConfirmDialogCallback sends the order.
 * ConfirmDialogCallback and ConfirmResponseListener reach the fragment's state through the static
 * getters and sendNotify.
 */
package o;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

/**
 * Besides the four argument values read in onCreate, the order uses the inherited args:
 * firstIntArg serves as price and secondIntArg as quantity in the rows, the total and the request.
 */
public class UstockOrderApplyFragment extends BaseUstockOrderFragment {
    // Opaque counters that are advanced along the code paths; they do not affect the results.
    static int switchCounter;
    static int branchCounter = 1;
    private static char[] DECODE_TABLE = {};
    /**
     * Mixed into every decoded char by decodeString, multiplied by the char's position.
     */
    private static long DECODE_KEY = 3915999018157075001L;
    /**
     * Set from the arguments in onCreate and copied into the order request by
     * ConfirmDialogCallback.
     */
    String orderTypeLabel;
    /**
     * Read from the arguments in onCreate; getString yields null when the key is absent, and that
     * null is sent as it is.
     */
    String orderCategory;
    /**
     * Only ever compared with 3: the value 3 selects the SELECT events, the unsubscribe option and
     * the alternate popup message, and any other value selects the RECEIPT events; the request
     * receives it unchanged.
     */
    int orderSide;
    /**
     * Also the first format argument of messageText.
     */
    String orderTitle;
    /**
     * Zero until onCreateView runs; it then holds the buy or sell color that showOrderPopup
     * applies to the popup's price and quantity text.
     */
    int accentColor;
    /**
     * Starts with the same decoded text that onCreateView sets when orderSide is not 3; the side-3
     * branch replaces it.
     */
    String popupMessage = decodeString(24, '\0', 0).intern();
    /**
     * Null until onCreate formats it; every analytics event here and the confirm event in
     * ConfirmDialogCallback pass it as the event text.
     */
    String messageText = null;

    /**
     * Static accessor that ConfirmDialogCallback uses when filling the request; it returns the
     * field as it is, null included.
     */
    static String getOrderTitle(UstockOrderApplyFragment fragment) {
        int i = switchCounter + 35;
        branchCounter = i % 128;
        int i1 = i % 2;
        String title = fragment.orderTitle;
        int i2 = branchCounter + 19;
        switchCounter = i2 % 128;
        int i3 = i2 % 2;
        return title;
    }

    /**
     * Returns the raw side, which ConfirmDialogCallback puts into the request unchanged.
     */
    static int getOrderSide(UstockOrderApplyFragment fragment) {
        int i = switchCounter + 11;
        branchCounter = i % 128;
        int i1 = i % 2;
        int side = fragment.orderSide;
        int i2 = branchCounter + 79;
        switchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return side;
        }
        ((UstockOrderApplyFragment) null).super$hashCode();
        return side;
    }

    /**
     * Called by ConfirmResponseListener only after a successful reply, with the result's reflected
     * field as the message; it forwards both to handleOrderResult.
     */
    static void sendNotify(UstockOrderApplyFragment fragment, Object result, String message) {
        int i = switchCounter + 41;
        branchCounter = i % 128;
        int i1 = i % 2;
        fragment.handleOrderResult(result, message);
        int i2 = branchCounter + 3;
        switchCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    static String getOrderTypeLabel(UstockOrderApplyFragment fragment) {
        int i = switchCounter + 93;
        branchCounter = i % 128;
        String label;
        if (i % 2 == 0) {
            label = fragment.orderTypeLabel;
            int i1 = 14 / 0;
        } else {
            label = fragment.orderTypeLabel;
        }
        return label;
    }

    /**
     * Read by ConfirmDialogCallback as the text of its confirm event; it is null if onCreate has
     * not run.
     */
    static String getMessageText(UstockOrderApplyFragment fragment) {
        int i = switchCounter + 53;
        branchCounter = i % 128;
        String text = fragment.messageText;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = switchCounter + 73;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return text;
        }
        int nullLength = ((Object[]) null).length;
        return text;
    }

    /**
     * Returns the category read from the arguments, or null when that key was absent.
     */
    static String getOrderCategory(UstockOrderApplyFragment fragment) {
        int i = branchCounter + 63;
        switchCounter = i % 128;
        String category = fragment.orderCategory;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = switchCounter + 103;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return category;
        }
        ((UstockOrderApplyFragment) null).super$hashCode();
        return category;
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            // getArguments returns null when no arguments were set, and the first getString would
            // then throw, so arguments must be supplied before onCreate.
            Bundle arguments = getArguments();
            // index ends as 0 or 1 for the two recognised order types and -1 for any other type,
            // as a string switch would.
            int index = 0;
            orderTitle = arguments.getString(decodeString(9, '\0', 24).intern());
            orderCategory = arguments.getString(decodeString(4, '\ud363', 33).intern());
            orderTypeLabel = arguments.getString(decodeString(4, '\u0705', 37).intern());
            // getInt returns 0 for a missing key, which the checks below treat as a side other
            // than 3.
            orderSide = arguments.getInt(decodeString(9, '\uffb3', 41).intern());
            // String.format puts orderTitle and secondStringArg into the decoded pattern, so
            // messageText is fixed once here for all later events.
            messageText = String.format(decodeString(5, '\0', 50).intern(), orderTitle, secondStringArg);
            // A side other than 3 logs a RECEIPT_VIEW event in this block; side 3 skips to the
            // SELECT_VIEW events below.
            if (orderSide != 3) {
                String type = this.thirdStringArg;
                // Comparing hashCode first and then equals is the form Java gives a switch on a
                // string; a different string with the same hash still fails equals and gets -1.
                int hashCode = type.hashCode();
                if (hashCode != 49) {
                    if (hashCode == 50 && type.equals(decodeString(1, '\0', 60).intern())) {
                        index = 1;
                    } else {
                        index = -1;
                    }
                } else if (type.equals(decodeString(1, '\0', 59).intern())) {
                    int i1 = switchCounter + 95;
                    branchCounter = i1 % 128;
                    int i2 = i1 % 2;
                } else {
                    index = -1;
                }
                // For -1 no event is sent, 1 sends the sell event and returns, and 0 skips this
                // block to send the buy event.
                if (index != 0) {
                    if (index == 1) {
                        // The tracker comes from a static field on a reflected class plus an
                        // instance method on that value; every event branch repeats this lookup.
                        Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getField("cancel").get(null);
                        AnalyticsTracker tracker;
                        try {
                            tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                    .getMethod("disconnect", null).invoke(trackerHolder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        tracker.sendEvent(StockplusTradeUstockEvent.ORDER_RECEIPT_VIEW_SELL, messageText, null);
                    }
                    return;
                }
                Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getField("cancel").get(null);
                AnalyticsTracker tracker;
                try {
                    tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getMethod("disconnect", null).invoke(trackerHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                tracker.sendEvent(StockplusTradeUstockEvent.ORDER_RECEIPT_VIEW_BUY, messageText, null);
                return;
            }
            // The same type check as above, leading to the SELECT_VIEW events.
            String type = this.thirdStringArg;
            int hashCode = type.hashCode();
            if (hashCode != 49) {
                if (hashCode == 50 && type.equals(decodeString(1, '\0', 60).intern())) {
                    int i1 = branchCounter + 37;
                    switchCounter = i1 % 128;
                    int i2 = i1 % 2;
                    index = 1;
                } else {
                    index = -1;
                }
            } else if (type.equals(decodeString(1, '\0', 59).intern())) {
                int i1 = branchCounter + 109;
                switchCounter = i1 % 128;
                int i2 = i1 % 2;
            } else {
                index = -1;
            }
            if (index != 0) {
                if (index == 1) {
                    Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getField("cancel").get(null);
                    AnalyticsTracker tracker;
                    try {
                        tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("disconnect", null).invoke(trackerHolder, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tracker.sendEvent(StockplusTradeUstockEvent.ORDER_SELECT_VIEW_SELL, messageText, null);
                }
                return;
            }
            Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel")
                    .get(null);
            AnalyticsTracker tracker;
            try {
                tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getMethod("disconnect", null).invoke(trackerHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            tracker.sendEvent(StockplusTradeUstockEvent.ORDER_SELECT_VIEW_BUY, messageText, null);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    @androidx.annotation.Nullable
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup group, @androidx.annotation.Nullable Bundle bundle) {
        int i = switchCounter + 83;
        branchCounter = i % 128;
        int i1 = i % 2;
        // The view returned by super.onCreateView is discarded; the method returns
        // binding.getRoot() at the end instead.
        super.onCreateView(inflater, group, bundle);
        // The buy drawable, the buy color and this title are defaults, and they remain when the
        // order type matches neither recognised value.
        Drawable drawable = getResources().getDrawable(com.torlavia.trading.R.drawable.stockplus_trade_icon_recept_buy);
        String title = decodeString(4, '\uf2e6', 55).intern();
        accentColor = getResources()
                .getColor(com.torlavia.trading.R.color.stockplus_trade_color_ustock_order_buy);
        // A side other than 3 shows no unsubscribe option and resets popupMessage; side 3 shows
        // it, sets an apply title and sets its own popup message.
        if (this.orderSide != 3) {
            String type = this.thirdStringArg;
            int hashCode = type.hashCode();
            int index;
            if (hashCode != 49) {
                if (hashCode == 50 && type.equals(decodeString(1, '\0', 60).intern())) {
                    int i3 = switchCounter + 5;
                    branchCounter = i3 % 128;
                    int i4 = i3 % 2;
                    index = 1;
                } else {
                    index = -1;
                }
            } else if (type.equals(decodeString(1, '\0', 59).intern())) {
                index = 0;
            } else {
                index = -1;
            }
            // index 1 switches to the sell drawable and color, index 0 sets the buy ones with a
            // buy title, and -1 keeps the defaults.
            if (index != 0) {
                if (index == 1) {
                    title = decodeString(10, '\0', 309).intern();
                    drawable = getResources()
                            .getDrawable(com.torlavia.trading.R.drawable.stockplus_trade_icon_recept_sell);
                    accentColor = getResources()
                            .getColor(com.torlavia.trading.R.color.stockplus_trade_color_ustock_order_sell);
                }
            } else {
                title = decodeString(10, '\0', 299).intern();
                drawable = getResources().getDrawable(com.torlavia.trading.R.drawable.stockplus_trade_icon_recept_buy);
                accentColor = getResources()
                        .getColor(com.torlavia.trading.R.color.stockplus_trade_color_ustock_order_buy);
            }
            binding.setShowApply(true);
            binding.setTotalText(decodeString(70, '\u4507', 319).intern());
            binding.setShowBody(true);
            binding.setBodyValue(decodeString(24, '\0', 0).intern());
            binding.setShowUnsubscribe(false);
            popupMessage = decodeString(24, '\0', 0).intern();
            int i3 = switchCounter + 71;
            branchCounter = i3 % 128;
            int i4 = i3 % 2;
        } else {
            String type = this.thirdStringArg;
            int hashCode = type.hashCode();
            int index;
            if (hashCode != 49) {
                if (hashCode == 50 && type.equals(decodeString(1, '\0', 60).intern())) {
                    int i3 = branchCounter + 113;
                    switchCounter = i3 % 128;
                    int i4 = i3 % 2;
                    index = 1;
                } else {
                    index = -1;
                }
            } else if (type.equals(decodeString(1, '\0', 59).intern())) {
                index = 0;
            } else {
                index = -1;
            }
            if (index != 0) {
                if (index == 1) {
                    title = decodeString(10, '\0', 71).intern();
                    drawable = getResources()
                            .getDrawable(com.torlavia.trading.R.drawable.stockplus_trade_icon_recept_sell);
                    accentColor = getResources()
                            .getColor(com.torlavia.trading.R.color.stockplus_trade_color_ustock_order_sell);
                }
            } else {
                title = decodeString(10, '\0', 61).intern();
                drawable = getResources().getDrawable(com.torlavia.trading.R.drawable.stockplus_trade_icon_recept_buy);
                accentColor = getResources()
                        .getColor(com.torlavia.trading.R.color.stockplus_trade_color_ustock_order_buy);
            }
            binding.setShowApply(true);
            binding.setTotalText(decodeString(71, '\u93c2', 81).intern());
            binding.setShowBody(true);
            binding.setBodyValue(decodeString(54, '\0', 152).intern());
            binding.setShowUnsubscribe(true);
            binding.setApplyTitle(decodeString(65, '\u92cc', 206).intern());
            popupMessage = decodeString(28, '\0', 271).intern();
        }
        binding.setIcon(drawable);
        binding.setTitle(title);
        // Four body rows share one item layout; each is inflated without a parent and added to
        // applyBodyLayout in display order.
        ViewFragmentUstockApplyBodyItemBinding firstItem =
                (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(inflater,
                        com.torlavia.trading.R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
        firstItem.setLabel(decodeString(4, '\uf746', 389).intern());
        firstItem.setValue(getFourthStringArg());
        binding.applyBodyLayout.addView(firstItem.getRoot());
        ViewFragmentUstockApplyBodyItemBinding secondItem =
                (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(inflater,
                        com.torlavia.trading.R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
        secondItem.setLabel(decodeString(3, '\uc3b2', 393).intern());
        secondItem.setValue(getFifthStringArg());
        binding.applyBodyLayout.addView(secondItem.getRoot());
        ViewFragmentUstockApplyBodyItemBinding priceItem =
                (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(inflater,
                        com.torlavia.trading.R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
        priceItem.setLabel(decodeString(4, '\0', 396).intern());
        // The price and quantity rows show the number formatted by CommonUtil.formatNumber plus a
        // decoded suffix, colored with accentColor.
        priceItem.setValue(new StringBuilder().append(CommonUtil.formatNumber(firstIntArg))
                .append(decodeString(1, '\ufd5c', 400).intern()).toString());
        setTextColor(priceItem.valueView, accentColor);
        binding.applyBodyLayout.addView(priceItem.getRoot());
        ViewFragmentUstockApplyBodyItemBinding quantityItem =
                (ViewFragmentUstockApplyBodyItemBinding) DataBindingUtil.inflate(inflater,
                        com.torlavia.trading.R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, null, false);
        quantityItem.setLabel(decodeString(2, '\0', 401).intern());
        quantityItem.setValue(new StringBuilder().append(CommonUtil.formatNumber(secondIntArg))
                .append(decodeString(1, '\0', 403).intern()).toString());
        setTextColor(quantityItem.valueView, accentColor);
        binding.applyBodyLayout.addView(quantityItem.getRoot());
        binding.setShowCancel(true);
        // The product is taken in long: a price of 50,000 times a quantity of 300,000 is
        // 15,000,000,000, past the int maximum of 2,147,483,647, and would wrap if multiplied as
        // int.
        binding.setApplyBody(CommonUtil.formatNumber((long) firstIntArg * secondIntArg));
        setTextColor(binding.applyTotalWonView, accentColor);
        setTextColor(binding.applyBodyView, accentColor);
        // The submit listener receives the fragment and this inflater, the same two arguments that
        // showOrderPopup takes.
        binding.cancelButton.setOnClickListener(new BackClickListener(this));
        binding.submitButton.setOnClickListener(new SubmitClickListener(this, inflater));
        return binding.getRoot();
    }

    static void showOrderPopup(UstockOrderApplyFragment fragment, LayoutInflater inflater) {
        try {
            int i = switchCounter + 75;
            branchCounter = i % 128;
            int i1 = i % 2;
            // Without account data the user gets a message, and neither the keypad nor the dialog
            // appears.
            Object account = fragment.getAccountData();
            // Stays 0 until the total check below, the only place it is reused.
            int index = 0;
            if (account == null) {
                fragment.showMessage(decodeString(10, '\0', 404).intern());
                return;
            }
            // A null credential from the keypad ends the method with no event and no dialog.
            Object credential = fragment.showPasswordKeypad();
            if (credential != null) {
                int i3 = switchCounter + 21;
                branchCounter = i3 % 128;
                boolean sideThree;
                if (i3 % 2 == 0) {
                    int side = fragment.orderSide;
                    ((UstockOrderApplyFragment) null).super$hashCode();
                    sideThree = side == 3;
                } else {
                    sideThree = fragment.orderSide == 3;
                }
                // Sides other than 3 log the RECEIPT_CONFIRM pair and side 3 logs the
                // SELECT_CONFIRM pair, chosen by the same string switch on thirdStringArg; an
                // unrecognised type logs nothing but still opens the dialog.
                if (!sideThree) {
                    String type = fragment.thirdStringArg;
                    int hashCode = type.hashCode();
                    int typeIndex;
                    if (hashCode != 49) {
                        if (hashCode == 50 && type.equals(decodeString(1, '\0', 60).intern())) {
                            int i5 = branchCounter + 109;
                            switchCounter = i5 % 128;
                            int i6 = i5 % 2;
                            typeIndex = 1;
                        } else {
                            typeIndex = -1;
                        }
                    } else if (type.equals(decodeString(1, '\0', 59).intern())) {
                        typeIndex = 0;
                    } else {
                        typeIndex = -1;
                    }
                    if (typeIndex != 0) {
                        if (typeIndex == 1) {
                            Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                    .getField("cancel").get(null);
                            AnalyticsTracker tracker;
                            try {
                                tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                        .getMethod("disconnect", null).invoke(trackerHolder, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            tracker.sendEvent(StockplusTradeUstockEvent.ORDER_RECEIPT_CONFIRM_SELL,
                                    fragment.messageText, null);
                        }
                    } else {
                        Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getField("cancel").get(null);
                        AnalyticsTracker tracker;
                        try {
                            tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                    .getMethod("disconnect", null).invoke(trackerHolder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        tracker.sendEvent(StockplusTradeUstockEvent.ORDER_RECEIPT_CONFIRM_BUY,
                                fragment.messageText, null);
                    }
                } else {
                    String type = fragment.thirdStringArg;
                    int hashCode = type.hashCode();
                    int typeIndex;
                    if (hashCode != 49) {
                        if (hashCode == 50 && type.equals(decodeString(1, '\0', 60).intern())) {
                            typeIndex = 1;
                        } else {
                            typeIndex = -1;
                        }
                    } else if (type.equals(decodeString(1, '\0', 59).intern())) {
                        int i5 = branchCounter + 25;
                        switchCounter = i5 % 128;
                        int i6 = i5 % 2;
                        typeIndex = 0;
                    } else {
                        typeIndex = -1;
                    }
                    if (typeIndex != 0) {
                        if (typeIndex == 1) {
                            Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                    .getField("cancel").get(null);
                            AnalyticsTracker tracker;
                            try {
                                tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                        .getMethod("disconnect", null).invoke(trackerHolder, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            tracker.sendEvent(StockplusTradeUstockEvent.ORDER_SELECT_CONFIRM_SELL,
                                    fragment.messageText, null);
                        }
                        int i5 = switchCounter + 3;
                        branchCounter = i5 % 128;
                        int i6 = i5 % 2;
                    } else {
                        Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getField("cancel").get(null);
                        AnalyticsTracker tracker;
                        try {
                            tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                    .getMethod("disconnect", null).invoke(trackerHolder, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        tracker.sendEvent(StockplusTradeUstockEvent.ORDER_SELECT_CONFIRM_BUY,
                                fragment.messageText, null);
                    }
                }
                // The callback captures the credential and account fetched above, so confirming
                // sends exactly these; it reads the fragment's order fields only when the user
                // confirms.
                ConfirmDialog dialog = new ConfirmDialog(fragment.activity,
                        decodeString(8, '\ufbba', 414).intern(), null, decodeString(5, '\u7e6c', 422).intern(),
                        decodeString(2, '\u1062', 427).intern(), new ConfirmDialogCallback(fragment, credential, account));
                // The dialog is shown before its submit button is colored and its body is filled,
                // and both dialog fields are null-checked before use.
                dialog.show();
                int pointColor = com.torlavia.trading.R.color.stockplus_trade_ks_point;
                if (dialog.submitButton != null) {
                    int i4 = branchCounter + 35;
                    switchCounter = i4 % 128;
                    // A failure while coloring is swallowed, so the popup still appears with its
                    // default button color.
                    try {
                        dialog.submitButton.setTextColor(dialog.context.getResources().getColor(pointColor));
                        if (i4 % 2 != 0) {
                            int i6 = 45 / 0;
                        }
                    } catch (Exception ignored) {
                        // A failure to color the button does not stop the popup.
                    }
                }
                ViewUstockOrderPopupBinding popup =
                        (ViewUstockOrderPopupBinding) DataBindingUtil.inflate(inflater,
                                com.torlavia.trading.R.layout.stockplus_trade_view_ustock_order_popup, null, false);
                // The warning is set only when the long total exceeds 10,000,000: 20,000 times 600
                // is 12,000,000 and gets it, while 10,000 times 1,000 equals the limit and does
                // not.
                if ((long) fragment.firstIntArg * fragment.secondIntArg > 10000000) {
                    String type = fragment.thirdStringArg;
                    int hashCode = type.hashCode();
                    if (hashCode != 49) {
                        if (hashCode == 50 && type.equals(decodeString(1, '\0', 60).intern())) {
                            index = 1;
                        } else {
                            index = -1;
                        }
                    } else if (!type.equals(decodeString(1, '\0', 59).intern())) {
                        index = -1;
                    }
                    if (index != 0) {
                        if (index == 1) {
                            popup.warningText.setText(Html.fromHtml(fragment.getString(com.torlavia.trading.R.string.stockplus_trade_ustock_order_confirm_sell_desc)));
                        }
                    } else {
                        popup.warningText.setText(Html.fromHtml(fragment.getString(com.torlavia.trading.R.string.stockplus_trade_ustock_order_confirm_buy_desc)));
                    }
                }
                // These use accentColor and popupMessage from onCreateView; before that view
                // exists they would be 0 and the initial text.
                popup.setPriceText(CommonUtil.formatNumber(fragment.firstIntArg));
                fragment.setTextColor(popup.priceText, fragment.accentColor);
                fragment.setTextColor(popup.priceUnitText, fragment.accentColor);
                popup.setQuantityText(CommonUtil.formatNumber(fragment.secondIntArg));
                fragment.setTextColor(popup.quantityText, fragment.accentColor);
                fragment.setTextColor(popup.quantityUnitText, fragment.accentColor);
                popup.setMessage(fragment.popupMessage);
                View root = popup.getRoot();
                // The popup is added only when both the dialog body and the inflated root exist;
                // otherwise the dialog has no order summary.
                if (dialog.bodyLayout != null && root != null) {
                    dialog.bodyLayout.addView(root);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static void performClose(UstockOrderApplyFragment fragment) {
        int i = branchCounter + 87;
        switchCounter = i % 128;
        if (i % 2 == 0) {
            // Closing only delegates to finishHost.
            fragment.finishHost();
            return;
        }
        fragment.finishHost();
        int length = ((Object[]) null).length;
    }

    // XOR-based decoder for the strings stored in DECODE_TABLE.
    static String decodeString(int length, char key, int offset) {
        int i2 = branchCounter + 17;
        switchCounter = i2 % 128;
        int i3 = i2 % 2;
        // Builds exactly length chars: each is DECODE_TABLE[offset + index] XORed with index times
        // DECODE_KEY and with key, and the char cast keeps the low 16 bits of the long result.
        char[] cs = new char[length];
        int index = 0;
        while (index < length) {
            int i5 = branchCounter + 63;
            switchCounter = i5 % 128;
            if (i5 % 2 != 0) {
                cs[index] = (char) (int) (DECODE_TABLE[offset >>> index] & index + DECODE_KEY ^ key);
                index += 90;
            } else {
                cs[index] = (char) (int) (DECODE_TABLE[offset + index] ^ index * DECODE_KEY ^ key);
                index++;
            }
            int i7 = branchCounter + 109;
            switchCounter = i7 % 128;
            int i8 = i7 % 2;
        }
        return new String(cs);
    }

    @Override
    public final void onResult(String s) {
        int i = branchCounter + 51;
        switchCounter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((UstockOrderApplyFragment) null).super$hashCode();
    }

    // not in this tree
    void handleOrderResult(Object result, String message) {
    }

    /**
     * Lets the catch-all blocks rethrow any throwable, checked or not, without a throws clause,
     * since T is inferred as unchecked at the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the superclass hashCode through a private instance method.
     */
    private int super$hashCode() {
        return super.hashCode();
    }
}
