/*
 * Builds a trading account screen that works out an order amount, loads the account, fills two
 * text views from it and shows or hides an update dialog. getOrderAmount derives the amount from a
 * start record, an item record and live trade data, and falls back to defaultAmount. loadAccount
 * either just refreshes the views for an already loaded account, or builds a request through
 * reflection and runs it at most once per second. When the request finishes, its callback stores
 * the account, records the account number and refreshes the views through the static accessor
 * methods. Most methods also advance the shared static counters counter and sequence, each kept in
 * 0..127 by a modulo 128.
 */
package ui;

import app.DateTimeUtil;
import app.DialogHelper;
import app.SelectionDialog;
import app.SessionCallback;
import app.TradingActivity;
import common.HgStateMonitor;
import common.UpdateDialog;
import o.MessageSender;
import o.QueueItemCallback;
import o.RequestExecutor;
import o.ResultCallback;
import android.view.View;
import android.widget.TextView;
import com.torlavia.android.stock.model.StockplusTradeTradeData;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.order.OrderManager;
import com.torlavia.trading.manager.order.OrderManager$3;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip;
import java.util.Date;
import java.util.HashSet;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;

public class SecurityPromptActivity extends TradingActivity implements PagerSlidingTabStrip.OnTabSelectedListener,
        HgStateMonitor.Listener, SecurityFirmManager.FirmListener, View.OnClickListener, TransKeyManager.KeypadListener,
        TCPPacketDispatcher.PacketListener, SelectionDialog.Listener,
        MessageSender.Callback, PagerSlidingTabStrip.OnTabReselectedListener, PagerSlidingTabStrip.OnDirectionListener,
        DialogHelper.Listener {
    /**
     * Shared by every instance and rewritten as (counter + k) % 128, so it stays in 0..127.
     */
    static int sequence = 1;
    /**
     * Counterpart of sequence, rewritten as (sequence + k) % 128, so it also stays in 0..127.
     */
    static int counter;
    private UpdateDialog dialog;
    private TradeAccount accountRecord;
    Settings config;
    private ActionState startInfo;
    private AccountRecord itemRecord;
    /**
     * Time in milliseconds when loadAccount last got past its throttle; later calls compare
     * against it.
     */
    private long lastRequestTime;
    public SessionCallback callback;
    private TextView statusText;
    /**
     * Account number of the loaded account, copied from config.accountNo when a request completes;
     * loadAccount compares it with the current config to decide whether a new request is needed.
     */
    String currentAccountNo;
    TextView accountDetailText;
    private TextView accountNameText;
    private StockplusTradeTradeData tradeData;
    /**
     * Returned by getOrderAmount when it is not ready or when either record is missing.
     */
    private long defaultAmount;
    public HashSet<SettingsListener> settingsListeners;
    public int currentState;

    /**
     * Reports whether loading settings worked, together with the settings that resulted.
     */
    public interface SettingsCallback {
        void onSettings(boolean success, Settings settings);
    }

    /**
     * Notified with the settings plus the key and new value of a single entry that changed.
     */
    public interface SettingsListener {
        void onSettingsChanged(Settings settings, String key, Object value);
    }

    /**
     * Gives defaultAmount unless the screen is ready and both startInfo and itemRecord exist. With
     * no trade data, or when both records fall on the same day, it returns the start amount;
     * otherwise it returns the trade price corrected by the day's change. The (long) cast
     * truncates toward zero.
     */
    public final long getOrderAmount() {
        try {
            // For example, counter 127 makes i 128, so sequence becomes 0.
            int i = counter + 1;
            sequence = i % 128;
            int i1 = i % 2;
            if (isReady()) {
                int i2;
                Exception e;
                try {
                    // i2 is the token 52 only when startInfo is set; the next test also needs the
                    // token 99, which means itemRecord is set.
                    i2 = startInfo != null ? 52 : 23;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                // Both records are required because the day comparison below reads both
                // timestamps.
                if (i2 != 52 || (itemRecord != null ? 99 : 28) != 99) {
                    return defaultAmount;
                }
                double amount;
                if (this.tradeData != null) {
                    int i3;
                    Exception e1;
                    try {
                        // i3 is 0 when the item and start timestamps fall on the same calendar
                        // day, and 1 otherwise.
                        i3 = DateTimeUtil.isSameDay(new Date(itemRecord.timestamp),
                                new Date(startInfo.timestamp)) ? 0 : 1;
                    } catch (Exception e2) {
                        e1 = e2;
                        throw e1;
                    }
                    if (i3 != 1) {
                        // Same day: the stored start amount stands, so 1234.9 is returned as 1234.
                        amount = startInfo.amount;
                        return (long) amount;
                    }
                    StockplusTradeTradeData tradeData = this.tradeData;
                    double d;
                    // the base price: a rise subtracts the change, a fall adds it
                    if (tradeData.change.isRise()) {
                        // Uses sequence to advance counter, mirroring the update at the top of the
                        // method.
                        int i4 = sequence + 87;
                        counter = i4 % 128;
                        int i5 = i4 % 2;
                        double tradeAmount;
                        try {
                            tradeAmount = tradeData.tradePrice;
                        } catch (Exception e2) {
                            e1 = e2;
                            throw e1;
                        }
                        try {
                            // For example, price 10000.0 and change 15.7 give 9984.3, returned as
                            // 9984.
                            d = tradeAmount - tradeData.changePrice;
                        } catch (Exception e2) {
                            e = e2;
                            throw e;
                        }
                    } else {
                        // For a fall the same numbers give 10015.7, returned as 10015.
                        d = tradeData.tradePrice + tradeData.changePrice;
                    }
                    return (long) d;
                }
                // Without trade data, the start amount is used whatever the two dates are.
                amount = startInfo.amount;
                return (long) amount;
            }
            return defaultAmount;
        } catch (Throwable undeclared$) {
            // Passes any failure up unchanged, so callers see the original exception type and not
            // a wrapper.
            throw rethrow(undeclared$);
        }
    }

    /**
     * If an account is already loaded for the same account number, only the views are refreshed.
     * Otherwise, outside a one-second throttle, it builds a request and runs it when a check on
     * the current firm passes. The loaded account arrives later in the callback.
     */
    private void loadAccount() {
        try {
            l1: {
                // an already loaded account for the same account number only needs the views refreshed
                if (accountRecord != null) {
                    int i = counter + 69;
                    sequence = i % 128;
                    int i1 = i % 2;
                    // The token 96 means currentAccountNo is set; with no number recorded, the
                    // code falls through to a new request.
                    if ((currentAccountNo != null ? 96 : 17) == 96) {
                        int i2 = counter + 39;
                        sequence = i2 % 128;
                        Exception e;
                        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
                            // A different configured account number leaves this block, so a fresh
                            // request is sent.
                            if (!currentAccountNo.equals(config.accountNo)) {
                                break l1;
                            }
                        } else {
                            boolean equals;
                            try {
                                equals = currentAccountNo.equals(config.accountNo);
                            } catch (Exception e1) {
                                e = e1;
                                throw e;
                            }
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e1) {
                                throw e1;
                            }
                            if (!equals) {
                                break l1;
                            }
                        }
                        try {
                            int i3 = counter + 7;
                            sequence = i3 % 128;
                            int i4 = i3 % 2;
                        } catch (Exception e1) {
                            e = e1;
                            throw e;
                        }
                        // Same account as before: no request, just redraw the name and detail
                        // text.
                        updateAccountViews();
                        return;
                    }
                }
            }
            // throttle repeated requests within one second
            if (System.currentTimeMillis() - lastRequestTime < 1000L) {
                int i = sequence + 3;
                counter = i % 128;
                int i1 = i % 2;
                return;
            }
            // Stamped before any request work, so a request that throws or is skipped still blocks
            // repeats. For example, a call at 5000 ms sets the stamp, a call at 5800 returns early
            // (800 < 1000), and a call at 6000 proceeds.
            lastRequestTime = System.currentTimeMillis();
            String accountNo = config.accountNo;
            String userId = config.userId;
            String firmCode = config.firmCode;
            // The fourth request argument depends on the account type: one string for a primary
            // account, another for a secondary one, and a third for anything else.
            String s2 = (config.isPrimary() ? 1 : 0) != 0
                    ? decode(getResources().getString(2131820604).substring(0, 21)
                    .codePointAt(8) - 50,
                    (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 47732),
                    getResources().getString(2131820602).substring(0, 14).length() + 986).intern()
                    : config.isSecondary()
                    ? decode(getPackageName().codePointAt(10) - 45,
                    (char) (getApplicationInfo().targetSdkVersion - 29),
                    getResources().getString(2131820604).substring(0, 21).codePointAt(14) + 890).intern()
                    : decode(getPackageName().length() - 17,
                    (char) (getApplicationInfo().targetSdkVersion + 43694),
                    getApplicationInfo().targetSdkVersion + 1068).intern();
            Object request;
            try {
                // Slots 0 to 3 hold the account number, user id, firm code and type string,
                // matching the four String parameters of the static method invoked below.
                Object[] os = new Object[4];
                os[3] = s2;
                os[2] = firmCode;
                os[1] = userId;
                os[0] = accountNo;
                // The receiver is null, so this is a static call that returns the request object.
                request = ((Class) ReflectionHelper.resolveClass(16, 2245, '\0'))
                        .getMethod("INotificationSideChannel$Default", String.class, String.class, String.class,
                        String.class).invoke(null, os);
            } catch (Throwable e) {
                // A reflective call wraps the real failure, so its cause is thrown when there is
                // one, and the wrapper otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            OrderManager.getInstance();
            SecurityPromptActivity activity = this;
            // Runs when the request completes: it stores the account, copies config.accountNo (not
            // the account's own number) into currentAccountNo, then refreshes the views. A later
            // loadAccount for the same number then skips the request.
            ResultCallback callback = new ResultCallback() {
                @Override
                public final void onResult(Object result) {
                    TradeAccount account = (TradeAccount) result;
                    SecurityPromptActivity.setAccount(activity, account);
                    SecurityPromptActivity indicators = activity;
                    SecurityPromptActivity.access$3000(indicators, SecurityPromptActivity.access$3100(indicators).accountNo);
                    SecurityPromptActivity.access$3400(activity);
                }
            };
            // Reads a static field to get an instance, then calls a no-argument method on it to
            // get the current firm object.
            Object managerInstance = ((Class) ReflectionHelper.resolveClass(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object currentFirm;
            try {
                currentFirm = ((Class) ReflectionHelper.resolveClass(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(managerInstance, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean booleanValue;
            try {
                // The request is executed only when this boolean from the firm object is true;
                // when it is false, nothing is sent, but the throttle stamp is still set.
                booleanValue = (Boolean) ((Class) ReflectionHelper.resolveClass(45, 6140, '\0'))
                        .getMethod("search", null).invoke(currentFirm, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (booleanValue) {
                // The callback is wrapped twice, first by the order manager's adapter and then by
                // a queue callback bound to this activity, before the request is queued.
                RequestExecutor.execute(request, new QueueItemCallback(this, new OrderManager$3(callback)));
            }
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Returns without touching the views while no account is loaded. The name view gets the
     * account's name field. The detail view gets one of two texts depending on a boolean field of
     * the account.
     */
    public final void updateAccountViews() {
        try {
            int i = counter + 77;
            sequence = i % 128;
            // Both parity branches perform the same null check before the views are written.
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                if (accountRecord == null) {
                    return;
                }
            } else {
                TradeAccount account = accountRecord;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (account == null) {
                    return;
                }
            }
            TextView accountNameText = this.accountNameText;
            TradeAccount account = accountRecord;
            accountNameText.setText((CharSequence) ((Class) ReflectionHelper.resolveClass(9, 1184,
                    '\0')).getField("notify").get(account));
            TradeAccount account1 = accountRecord;
            CharSequence detailText;
            // The token 56 means the flag is true; when the flag is false, a fixed string is shown
            // instead of the account's field.
            if ((((Class) ReflectionHelper.resolveClass(9, 1184, '\0')).getField("cancel")
                    .getBoolean(account1) ? 56 : 57) != 56) {
                try {
                    detailText = decode(getResources().getString(2131820603).substring(4, 5)
                            .length() + 3, (char) (getApplicationInfo().targetSdkVersion - 29),
                            getPackageName().codePointAt(8) + 989).intern();
                } catch (Exception e) {
                    throw e;
                }
            } else {
                int i1 = sequence + 101;
                counter = i1 % 128;
                int i2 = i1 % 2;
                TradeAccount account2 = accountRecord;
                // Flag true: the detail text comes from another field of the account.
                detailText = (CharSequence) ((Class) ReflectionHelper.resolveClass(9, 1184, '\0'))
                        .getField("cancelAll").get(account2);
            }
            accountDetailText.setText(detailText);
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Shows the dialog only when it exists and is hidden; otherwise the call does nothing.
     */
    @Override
    public void onHGShow() {
        int i = counter + 51;
        sequence = i % 128;
        int i1 = i % 2;
        // A token of 0 means the dialog exists and 59 means it is not showing, so both parts hold
        // only for an existing, hidden dialog.
        if ((dialog != null ? 0 : 1) != 1
                && (!dialog.isShowing() ? 59 : 55) != 55) {
            int i2 = counter + 83;
            sequence = i2 % 128;
            int i3 = i2 % 2 == 0 ? 95 : 64;
            try {
                // Both parity branches show the dialog; only what runs afterwards differs.
                if (i3 != 95) {
                    dialog.show();
                    return;
                }
                dialog.show();
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void onHGHide() {
        try {
            int i = sequence + 81;
            counter = i % 128;
            int i1 = i % 2;
            int i2 = 1;
            Exception e;
            if ((i1 != 0 ? 1 : 0) != 0) {
                UpdateDialog menu = dialog;
                try {
                    int i3 = 20 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
                if (menu == null) {
                    return;
                }
            } else {
                try {
                    if (dialog == null) {
                        return;
                    }
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            }
            // When the dialog is not showing the expression gives 0 and the method returns; when
            // it is showing it gives i2 (1) and the dialog is dismissed.
            if ((!dialog.isShowing() ? 0 : i2) == 0) {
                return;
            }
            int i3 = sequence + 125;
            counter = i3 % 128;
            int i4 = i3 % 2;
            dialog.dismiss();
            try {
                int i5 = counter + 75;
                sequence = i5 % 128;
                int i6 = i5 % 2;
                return;
            } catch (Exception e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }
    // Whether the screen has finished setting up: the code that sets it is not in this tree.
    boolean isReady() {
        return false;
    }

    /**
     * Static setter used by the request callback, which cannot assign the private field directly;
     * it returns the value it stored.
     */
    static TradeAccount setAccount(SecurityPromptActivity activity, TradeAccount account) {
        activity.accountRecord = account;
        return account;
    }

    /**
     * Records the account number and returns it, so that loadAccount can later tell whether the
     * configuration has moved to a different account.
     */
    static String access$3000(SecurityPromptActivity activity, String accountNo) {
        activity.currentAccountNo = accountNo;
        return accountNo;
    }

    /**
     * Gives the callback the current settings, whose account number is then recorded.
     */
    static Settings access$3100(SecurityPromptActivity activity) {
        return activity.config;
    }

    /**
     * Lets the callback redraw the account views after a new account has been stored.
     */
    static void access$3400(SecurityPromptActivity activity) {
        activity.updateAccountViews();
    }

    // The key table of this screen's strings is not in this build.
    static String decode(int length, char key, int offset) {
        throw new IllegalStateException("hidden string: not decoded in this build");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged; the declared
        // RuntimeException return only lets callers write throw rethrow(e), which tells the
        // compiler that the path ends there.
        throw (T) thrown;
    }
}
