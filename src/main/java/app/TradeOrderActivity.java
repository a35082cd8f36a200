/*
 * Drives a stock order screen's price panel from market feeds for the selected stock held in
 * currentStock. Each feed callback compares the incoming code with currentStock and, on a mismatch
 * or when no stock is selected, clears that feed's cached field. Regular-board trade ticks keep
 * the newest tick, derive a base price and repaint the price, change, rate and volume labels, but
 * only in realtime mode and when the stored price snapshot is from the same day. Recent-stock data
 * paints the same labels when realtime mode is off. VI data switches the indicator images and
 * toasts each distinct trigger time once. Two static counters are stepped along the branches and
 * shared by all instances.
 */
package app;

import common.HgStateMonitor;
import o.AccountComboBox;
import o.RecentStockData;
import o.ViData;

import o.MessageSender;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlavia.android.stock.model.StockplusTradeChange;
import com.torlavia.android.stock.model.StockplusTradeGBoard;
import com.torlavia.android.stock.model.StockplusTradeTradeData;
import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;

/**
 * Activity that implements many listener and callback interfaces, so one instance can be
 * registered for tab, dialog, packet, manager and message events; the methods shown handle the
 * price, snapshot, VI and account paths.
 */
public class TradeOrderActivity extends TradingActivity implements PagerSlidingTabStrip.TabClickListener, HgStateMonitor.Listener, SecurityFirmManager.Listener, View.OnClickListener, TransKeyManager.Callback, TCPPacketDispatcher.PacketListener, SelectionDialog.Listener, MessageSender.Listener, PagerSlidingTabStrip.TabReselectListener, PagerSlidingTabStrip.TabScrollListener, DialogHelper.Listener {
    // Counters stepped on every branch of the flattened control flow.
    static int branchSeed = 1;
    /**
     * Static, so it is shared by every instance: a later VI message replaces the text of the toast
     * already made instead of creating another one.
     */
    private static Toast viToast;
    static int branchState;
    public TextView priceText;
    private AskPriceFragment orderPanel;
    private ImageView changeIcon;
    private ImageView viIndicator;
    /**
     * Selected stock; every feed handler matches its code against incoming data, and a null value
     * makes each handler clear its cache or return.
     */
    StockItem currentStock;
    private RecentStockData recentStockData;
    /**
     * Latest snapshot for the current stock; its time decides whether onTradeData may repaint the
     * labels.
     */
    private PriceSnapshot priceSnapshot;
    private OrderTask orderTask;
    /**
     * Trigger time of the last VI toast; VI data carrying the same time shows no new toast.
     */
    private String lastViTime;
    Thread workerThread;
    public TradeCallback tradeCallback;
    private TextView changeText;
    private ImageView normalIndicator;
    AccountComboBox accountSelector;
    private TextView volumeText;
    /**
     * Newest regular-board tick for the current stock, compared by timestamp; set to null when the
     * stock is missing or the code differs.
     */
    private StockplusTradeTradeData lastTradeData;
    /**
     * Price the change is measured from: in onTradeData it is trade price minus or plus change,
     * and in onRecentStockData it is the standard price.
     */
    private long basePrice;
    private long currentPrice;
    private TextView rateText;
    final ArrayList<String> selectedItems = new ArrayList<>();
    Handler handler;
    public HashSet<StockEventListener> stockEventListeners;
    private Runnable refreshRunnable;
    /**
     * Removed from the handler whenever VI data for the current stock arrives, so a pending
     * timeout does not act after fresh VI data.
     */
    private Runnable viTimeoutRunnable;

    public interface StockChangeListener {
        void onStockChanged(boolean selected, StockItem stock);
    }

    public interface StockEventListener {
        void onStockEvent(StockItem stock, String key, Object value);
    }

    /**
     * Caches the newest regular-board tick, then repaints price, change, rate and volume from the
     * cached tick, not from the argument, so an older tick that arrives late cannot overwrite
     * newer figures.
     */
    public void onTradeData(StockplusTradeTradeData tradeData) {
        try {
            int i = branchSeed + 51;
            branchState = i % 128;
            int i1 = i % 2;
            if (this.currentStock == null) {
                int i2 = branchSeed + 119;
                branchState = i2 % 128;
                int i3 = i2 % 2;
                this.lastTradeData = null;
                return;
            }
            if (this.currentStock.code.equals(tradeData.code)) {
                // With realtime mode off the tick is dropped without updating lastTradeData; the
                // labels then come from onRecentStockData.
                if (!isRealtimeMode()) {
                    return;
                }
                // Only REGULAR board ticks are used; ticks from any other board return with
                // nothing changed.
                if (tradeData.gBoard == StockplusTradeGBoard.REGULAR) {
                    int i2 = branchState + 15;
                    branchSeed = i2 % 128;
                    keepLatest: {
                        if (i2 % 2 == 0) {
                            StockplusTradeTradeData previous = this.lastTradeData;
                            boolean hasPrevious;
                            try {
                                int length = ((Object[]) null).length;
                                hasPrevious = previous != null;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (!hasPrevious) {
                                this.lastTradeData = tradeData;
                                break keepLatest;
                            }
                        } else if (this.lastTradeData == null) {
                            this.lastTradeData = tradeData;
                            break keepLatest;
                        }
                        // A tick replaces the cache only if its timestamp is strictly later; for
                        // an equal timestamp the first tick kept stays.
                        if (this.lastTradeData.getTimestamp() < tradeData.getTimestamp()) {
                            this.lastTradeData = tradeData;
                        }
                    }
                    StockplusTradeTradeData latest = this.lastTradeData;
                    // Derives the base price from the change direction: a rise of 500 at trade
                    // 10500 gives 10000, and a fall of 500 at trade 9500 also gives 10000.
                    this.basePrice = (long) (latest.change.isRise()
                            ? latest.tradePrice - latest.changePrice : latest.tradePrice + latest.changePrice);
                    // The labels are repainted only when there is no snapshot or when the snapshot
                    // and the tick fall on the same day; a snapshot from another day leaves the
                    // views as they are.
                    if (this.priceSnapshot == null || this.lastTradeData == null
                            || DateTimeUtil.isSameDay(new Date(this.priceSnapshot.time), new Date(this.lastTradeData.getTimestamp()))) {
                        this.currentPrice = (long) this.lastTradeData.tradePrice;
                        StockplusTradeChange change = this.lastTradeData.change;
                        int color = getResources().getColor(change.colorRes);
                        this.priceText.setText(CommonUtil.formatNumber(this.currentPrice));
                        this.priceText.setTextColor(color);
                        // The change label is the formatted change price passed through a format
                        // string that decode builds from resource and application values.
                        String changeString = String.format(decode(getApplicationInfo().targetSdkVersion - 27,
                                (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(12) + 59453),
                                getApplicationInfo().targetSdkVersion + 1017).intern(),
                                CommonUtil.formatNumber((long) this.lastTradeData.changePrice));
                        this.changeText.setText(changeString);
                        this.changeText.setTextColor(color);
                        int iconRes = this.lastTradeData.change.iconRes;
                        // An iconRes of -1 means no arrow, so the drawable is cleared and no icon
                        // from an earlier tick stays on screen.
                        if (iconRes != -1) {
                            this.changeIcon.setImageResource(iconRes);
                        } else {
                            try {
                                this.changeIcon.setImageDrawable(null);
                            } catch (Exception e) {
                                throw e;
                            }
                        }
                        String rateFormat = decode(getResources().getString(2131820609).substring(9, 10).length() + 4,
                                (char) (getPackageName().codePointAt(1) - 111),
                                getResources().getString(2131820609).substring(9, 10).length() + 1047).intern();
                        Object[] args = new Object[1];
                        StockplusTradeTradeData data = this.lastTradeData;
                        double rate;
                        // Rate is change divided by base price; a zero base gives a rate of 0.0
                        // instead of a division by zero.
                        if ((data.change.isRise() ? data.tradePrice - data.changePrice : data.tradePrice + data.changePrice) != 0.0) {
                            int i3 = branchSeed + 11;
                            branchState = i3 % 128;
                            int i4 = i3 % 2;
                            rate = data.changePrice / (data.change.isRise()
                                    ? data.tradePrice - data.changePrice : data.tradePrice + data.changePrice);
                        } else {
                            rate = 0.0;
                        }
                        String rateString;
                        // changePrice is used as a magnitude, so the minus sign is added here for
                        // falls: a 500 fall from base 10000 gives a rate of 0.05, shown as
                        // "-5.00", and a 500 rise gives "5.00".
                        if (!data.change.isRise() && rate > 0.0) {
                            try {
                                rateString = String.format("-%.2f", Double.valueOf(rate * 100.0));
                            } catch (Exception e) {
                                throw e;
                            }
                        } else {
                            rateString = String.format("%.2f", Double.valueOf(rate * 100.0));
                            int i3 = branchState + 121;
                            branchSeed = i3 % 128;
                            int i4 = i3 % 2;
                        }
                        args[0] = rateString;
                        // rateFormat is applied to the already formatted percent string, which is
                        // the only element of args.
                        this.rateText.setText(String.format(rateFormat, args));
                        this.rateText.setTextColor(color);
                        this.volumeText.setText(CommonUtil.formatNumber(this.lastTradeData.accTradeVolume));
                        return;
                    }
                    return;
                }
                return;
            }
            // The tick is for another stock, so the cached tick is dropped and nothing is painted.
            int i2 = branchState + 53;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            this.lastTradeData = null;
        } catch (Throwable thrown) {
            // Any Throwable caught here is passed to sneakyThrow and its result is thrown.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the recent data for the current stock and, with realtime mode off, paints the price
     * panel from it; data for another stock, or no selected stock, clears recentStockData.
     */
    public void onRecentStockData(RecentStockData stockData) {
        if (this.currentStock != null) {
            if (this.currentStock.code.equals(stockData.code)) {
                this.recentStockData = stockData;
                // In realtime mode the data is kept for later use but the labels are left to
                // onTradeData.
                if (isRealtimeMode()) {
                    int i = branchSeed + 111;
                    branchState = i % 128;
                    int i1 = i % 2;
                    return;
                }
                // The standard price from the feed becomes the base price here, while onTradeData
                // derives it from trade and change.
                this.basePrice = (long) stockData.getStandardPrice();
                StockplusTradeChange change = stockData.getChange();
                int color = getResources().getColor(change.colorRes);
                // Price and change use formatPrice with the DEFAULT type, while onTradeData
                // formats them with formatNumber.
                this.priceText.setText(CommonUtil.formatPrice(stockData.getTradePrice(), CommonUtil.PriceFormatType.DEFAULT));
                this.priceText.setTextColor(color);
                String changeString = String.format(decode(getApplicationInfo().targetSdkVersion - 27,
                        (char) (getResources().getString(2131821070).substring(10, 11).length() + 59517),
                        getResources().getString(2131820604).substring(0, 21).codePointAt(13) + 936).intern(),
                        CommonUtil.formatPrice(stockData.getChangePrice(), CommonUtil.PriceFormatType.DEFAULT));
                this.changeText.setText(changeString);
                this.changeText.setTextColor(color);
                int iconRes = stockData.getChange().iconRes;
                // An iconRes of -1 clears the change icon; any other value is set as the image
                // resource.
                if (iconRes == -1) {
                    try {
                        this.changeIcon.setImageDrawable(null);
                    } catch (Exception e) {
                        throw e;
                    }
                } else {
                    int i = branchState + 117;
                    branchSeed = i % 128;
                    int i1 = i % 2;
                    this.changeIcon.setImageResource(iconRes);
                }
                try {
                    // The percent is changeRate times 100 with two decimals, for example 0.0125
                    // gives "1.25"; no sign is added on this path, unlike onTradeData, before the
                    // result is wrapped by the format string from decode.
                    String rateString = String.format(decode(getResources().getString(2131820602)
                            .substring(0, 14).codePointAt(1) - 48143,
                            (char) (getApplicationInfo().targetSdkVersion - 29),
                            getApplicationInfo().targetSdkVersion + 1019).intern(),
                            String.format("%.2f", Double.valueOf(stockData.getChangeRate() * 100.0)));
                    this.rateText.setText(rateString);
                    this.rateText.setTextColor(color);
                    // Volume is the accumulated trade volume from the feed, formatted with
                    // formatNumber.
                    this.volumeText.setText(CommonUtil.formatNumber(stockData.getAccTradeVolume()));
                    return;
                } catch (Exception e) {
                    throw e;
                }
            }
            // Data for a different stock clears the cache, so stale data is never kept for the
            // selected stock.
            this.recentStockData = null;
            return;
        }
        this.recentStockData = null;
    }

    /**
     * Keeps the latest price snapshot for the current stock, which onTradeData reads for its
     * same-day check, and clears it otherwise.
     */
    public void onPriceSnapshot(PriceSnapshot snapshot) {
        try {
            int state;
            try {
                state = branchState;
            } catch (Exception e) {
                throw e;
            }
            int i1 = state + 25;
            int i2 = i1 % 128;
            try {
                TradeOrderActivity.branchSeed = i2;
            } catch (Exception e) {
                throw e;
            }
            int i3 = i1 % 2;
            if (this.currentStock != null) {
                if (this.currentStock.code.equals(snapshot.code)) {
                    // Only a snapshot whose code matches the selected stock is stored.
                    this.priceSnapshot = snapshot;
                    int i4 = TradeOrderActivity.branchSeed + 23;
                    branchState = i4 % 128;
                    if (i4 % 2 != 0) {
                        try {
                            int i5 = 55 / 0;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return;
                }
                // A snapshot for another stock clears the stored one, so the same-day check then
                // passes trivially.
                this.priceSnapshot = null;
                return;
            }
            int seed;
            try {
                seed = TradeOrderActivity.branchSeed;
            } catch (Exception e) {
                throw e;
            }
            int i4 = seed + 79;
            int i5 = i4 % 128;
            try {
                branchState = i5;
                int i6 = i4 % 2;
            } catch (Exception e) {
                throw e;
            }
            // With no selected stock the snapshot is also cleared.
            this.priceSnapshot = null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handles VI data for the current stock: one signal value shows the VI indicator and toasts
     * the trigger time, and any other value hides it and calls restoreIndicator.
     */
    public void onViData(ViData viData) {
        StockItem stock = this.currentStock;
        if (stock == null) {
            return;
        }
        String stockCode;
        String viCode;
        try {
            stockCode = stock.code;
            viCode = viData.code;
        } catch (Exception e) {
            throw e;
        }
        // Data for any other stock is ignored, and the pending timeout is left untouched.
        if (!stockCode.equals(viCode)) {
            return;
        }
        // The timeout is cancelled before either branch, so it is also removed when the VI
        // indicator is being hidden.
        this.handler.removeCallbacks(this.viTimeoutRunnable);
        // The signal is compared with a constant string that decode builds; only an exact match
        // takes the show-indicator branch.
        if (decode(getApplicationInfo().targetSdkVersion - 20,
                (char) (getApplicationInfo().targetSdkVersion + 41859),
                getResources().getString(2131820604).substring(0, 21).length() + 1032).intern().equals(viData.getViSignal())) {
            int i = branchSeed + 111;
            branchState = i % 128;
            if (i % 2 != 0) {
                boolean finishing = isFinishing();
                boolean showing;
                try {
                    ((TradeOrderActivity) null).superHashCode();
                    showing = !finishing;
                } catch (Throwable e) {
                    throw e;
                }
                if (!showing) {
                    return;
                }
            } else if (isFinishing()) {
                // A finishing activity gets no indicator change and no toast.
                return;
            }
            // 0 and 8 are View.VISIBLE and View.GONE: the VI image is shown and the normal image
            // is removed from the layout.
            this.viIndicator.setVisibility(0);
            this.normalIndicator.setVisibility(8);
            // Repeated VI data with the same trigger time returns after the indicators are set, so
            // the toast appears once per trigger time.
            if (this.lastViTime != null) {
                int i1 = branchState + 15;
                branchSeed = i1 % 128;
                if (i1 % 2 == 0) {
                    boolean same = this.lastViTime.equals(viData.getTriggeredTime());
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (same) {
                        return;
                    }
                } else if (this.lastViTime.equals(viData.getTriggeredTime())) {
                    return;
                }
            }
            // The time is recorded before parsing, so an unparsable time still blocks a repeated
            // toast.
            this.lastViTime = viData.getTriggeredTime();
            String time = viData.getTriggeredTime();
            // The trigger time is parsed with one pattern and formatted again with another; if
            // parsing fails, the raw string goes into the message.
            DateFormat format = new SimpleDateFormat(decode(getResources()
                    .getString(2131820603).substring(4, 5).codePointAt(0) - 23,
                    (char) (getResources().getString(2131820603).substring(4, 5).length() + 61468),
                    getResources().getString(2131820604).substring(0, 21).length() + 1041).intern());
            try {
                Date date = format.parse(time);
                time = new SimpleDateFormat(decode(getResources().getString(2131820602)
                        .substring(0, 14).codePointAt(5) - 51004,
                        (char) (getResources().getString(2131820603).substring(4, 5).length() - 1),
                        getApplicationInfo().targetSdkVersion + 1042).intern()).format(date);
            } catch (ParseException e) {
                // an unparsable time is shown as received
            }
            String message = String.format(decode(getResources().getString(2131820602)
                    .substring(0, 14).codePointAt(1) - 48130,
                    (char) (getResources().getString(2131820604).substring(0, 21).length() - 21),
                    getApplicationInfo().targetSdkVersion + 1050).intern(), time);
            Toast toast = TradeOrderActivity.viToast;
            // The first VI toast is created with duration 1, which is Toast.LENGTH_LONG, from the
            // application context; later ones reuse it and only change the text.
            if (toast == null) {
                TradeOrderActivity.viToast = Toast.makeText(getApplicationContext(), message, 1);
            } else {
                toast.setText(message);
                int i1 = branchState + 107;
                branchSeed = i1 % 128;
                int i2 = i1 % 2;
            }
            TradeOrderActivity.viToast.show();
            return;
        }
        try {
            // For any other signal the VI image is set to GONE before restoreIndicator runs.
            this.viIndicator.setVisibility(8);
        } catch (Exception e) {
            throw e;
        }
        restoreIndicator();
        int i = branchState + 97;
        branchSeed = i % 128;
        int i1 = i % 2;
    }

    /**
     * Fills the account selector only while it still shows the empty-account-list string, reading
     * the list and the selected value through reflection on classes that ReflectionCache.lookup
     * returns.
     */
    private void loadAccounts() {
        try {
            int i = branchSeed + 35;
            branchState = i % 128;
            int i1 = i % 2;
            boolean accountListEmpty;
            try {
                accountListEmpty = this.accountSelector.getSelectedItem()
                        .equals(getString(com.torlavia.trading.R.string.stockplus_trade_account_list_is_empty));
            } catch (Exception e) {
                throw e;
            }
            // If a real account is already selected, nothing is fetched and only the counters are
            // stepped.
            if (accountListEmpty) {
                int i3 = branchState + 45;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
                AccountComboBox selector = this.accountSelector;
                // getField(...).get(null) reads a static field, so the object the following
                // methods are invoked on comes from class state, not from this activity.
                Object manager = ((Class) ReflectionCache.lookup(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object accountHolder;
                try {
                    accountHolder = ((Class) ReflectionCache.lookup(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(manager, null);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so the cause is thrown when present, and the
                    // reflection error itself otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List list;
                try {
                    list = (List) ((Class) ReflectionCache.lookup(16, 7446, '\0'))
                            .getMethod("asBinder", null).invoke(accountHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The static field is read again for the second call instead of reusing manager.
                Object manager2 = ((Class) ReflectionCache.lookup(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object selectedHolder;
                try {
                    selectedHolder = ((Class) ReflectionCache.lookup(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(manager2, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String selected;
                try {
                    selected = (String) ((Class) ReflectionCache.lookup(45, 6140, '\0'))
                            .getMethod("setCallbacksMessenger", null).invoke(selectedHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The fetched list and selected string go to setItem together, so the selector
                // gets its items and its selection in one call.
                selector.setItem(list, selected);
            }
            int i3 = branchSeed + 17;
            branchState = i3 % 128;
            if (i3 % 2 != 0) {
                try {
                    ((TradeOrderActivity) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Realtime mode setting: not in this tree.
    boolean isRealtimeMode() {
        // Returns false here, so onTradeData drops each matching tick and onRecentStockData paints
        // every matching update.
        return false;
    }

    // Shows the normal indicator again after a VI ends: not in this tree.
    void restoreIndicator() {
    }
}
