/*
 * Shows one selected stock row on a trading screen and routes incoming trade items to it.
 * showItems checks the first item's exchange country and, for overseas items, whether the current
 * firm is enabled and supports the item's key. It then either binds a domestic item through
 * bindItems or finishes this screen and starts another. bindItems sets the rows and calls
 * updateRow, which refreshes the message text, calls updateIcon for the status icon, hides the
 * badge and notifies each registered UpdateListener. Services such as the settings object, its
 * helper and the SecurityFirmManager are fetched by reflection on every use rather than kept in
 * fields. The static counters sSlot and sTick are shared by all instances and are reset at many
 * branch points to a sum taken modulo 128.
 */
package app;

import common.HgStateMonitor;
import o.MessageSender;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;
import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.util.ContentProviderUtil;
import com.torlavia.trading.widget.viewpager.PagerSlidingTabStrip;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;

public class TradeMainActivity extends TradingActivity implements
        PagerSlidingTabStrip.notify,
        HgStateMonitor.Listener,
        SecurityFirmManager.Listener,
        View.OnClickListener,
        TransKeyManager.Listener,
        TCPPacketDispatcher.Listener,
        SelectionDialog.Listener,
        MessageSender.Listener,
        PagerSlidingTabStrip.INotificationSideChannel,
        PagerSlidingTabStrip.onTransact,
        DialogHelper.Listener {

    /**
     * Cleared to null by updateRow each time the current row is refreshed, before any listener is
     * notified.
     */
    private String pendingKey;

    /**
     * Created empty in the constructor and final, so the list object itself is never replaced.
     */
    final ArrayList<String> recentKeys;

    private int maxRows;

    /**
     * updateRow resets this to 0 before reading rows, so the row shown after an update is always
     * the first one.
     */
    private int index;

    /**
     * The row that the message text, status icon and listener callbacks describe; bindItems sets
     * it to the first item, and updateRow sets it again from rows at index.
     */
    StockItem currentRow;

    /**
     * Set by bindItems; updateRow reads element 0, so the list must be non-empty or get throws
     * IndexOutOfBoundsException.
     */
    List<StockItem> rows;

    private TextView titleView;

    /**
     * updateRow sets its text according to whether the row is special or matches one of two type
     * strings.
     */
    private TextView messageView;

    /**
     * updateIcon chooses its drawable and visibility from the current row's flags and level.
     */
    private ImageView iconView;

    /**
     * May be null; updateRow hides it only when it is present.
     */
    private ImageView badgeView;

    /**
     * A HashSet, so each listener instance is held once and notified once per update; updateRow
     * skips and drops any null entry.
     */
    public HashSet<UpdateListener> listeners;

    String labelText;

    public int level;

    /**
     * updateRow reads its current page to decide whether the low-liquidity toast is shown.
     */
    public TabViewPager pager;

    /**
     * Shared by all instances and starts at 0; each update adds a constant to sTick and takes the
     * result modulo 128, so for non-negative inputs the value stays in 0 to 127.
     */
    static int sSlot;

    /**
     * Starts at 1 and is updated the same way as sSlot; for example, with sSlot at 0 bindItems
     * sets this to 13.
     */
    static int sTick = 1;

    /**
     * Only the two collections are created here; rows and the view fields stay null, and updateRow
     * and updateIcon dereference them without checks, so they must be set before either runs.
     */
    public TradeMainActivity() {
        this.recentKeys = new ArrayList<>();
        this.listeners = new HashSet<>();
    }

    /**
     * Callback contract that takes a direction flag and the chosen row.
     */
    public interface SelectionListener {
        void onSelected(boolean forward, StockItem item);
    }

    /**
     * updateRow calls this with the current row, its message argument as status and its data
     * argument as info; bindItems passes a decoded string and null.
     */
    public interface UpdateListener {
        void onUpdate(StockItem item, String status, Object info);
    }

    private void bindItems(List<StockItem> items) {
        try {
            // Advances the shared counter; with sSlot at 0, sTick becomes 13.
            int i = sSlot + 13;
            sTick = i % 128;
            int i1 = i % 2;
            // Takes the first element as the current row; an empty list throws here, and the
            // exception leaves through sneakyThrow at the end of the method.
            rows = items;
            currentRow = items.get(0);
            // Runs after currentRow is set, so the header refresh sees the new row.
            refreshHeader();
            // the settings singleton and its helper are reached by reflection
            Object settings = ((Class) ReflectionLoader.lookup(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object helper;
            try {
                helper = ((Class) ReflectionLoader.lookup(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(settings, null);
            } catch (Throwable e) {
                // Reflection wraps a failure of the invoked method in an
                // InvocationTargetException; rethrowing its cause surfaces the original exception,
                // and the wrapper itself is rethrown only when it has no cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The helper's asInterface method, looked up on a second reflectively obtained class,
            // receives the current row's code.
            String code = currentRow.code;
            try {
                Object[] args = {code};
                ((Class) ReflectionLoader.lookup(55, 6085, '\0'))
                        .getMethod("asInterface", String.class).invoke(helper, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // applyRows gets the whole list, and then updateRow rereads element 0 and notifies
            // listeners with a decoded message and null data.
            applyRows(items);
            updateRow(decode(getApplicationInfo().targetSdkVersion - 17,
                    (char) (getApplicationInfo().targetSdkVersion + 3256), getApplicationInfo().targetSdkVersion + 951)
                    .intern(), (Object) null);
            // Passes the superclass busy state through setBusy.
            setBusy(super.isBusy());
            // The ternary maps a version code above 71 to 53, so sharing happens only then; for
            // example, version 72 shares the row's code and name and version 71 does not.
            if ((getVersionCode(getString(R.string.stockplus_trade_gartevik_package_name)) > 71
                    ? 53 : 33) == 53) {
                ContentProviderUtil.shareItem(this, currentRow.code, currentRow.name);
                int i2 = sTick + 105;
                sSlot = i2 % 128;
                int i3 = i2 % 2;
            }
        } catch (Throwable t) {
            // Every throwable caught in the body, including checked ones from reflection, is
            // passed to sneakyThrow and the result thrown, so the method needs no throws clause.
            throw sneakyThrow(t);
        }
    }

    private void showItems(List<TradeItem> items) {
        try {
            // A null list skips every branch and falls through to the toast at the end.
            if (items != null) {
                int i = sTick + 103;
                sSlot = i % 128;
                int i1 = i % 2;
                // An empty list also skips to the final toast, so only the first item is ever
                // examined.
                if ((!items.isEmpty() ? 1 : 0) != 0) {
                    TradeItem item = items.get(0);
                    // A domestic item is wrapped alone in a new StockItem and bound here; any
                    // further items in the list are ignored.
                    if (item.getCountry() == StockplusTradeExchangeCountry.DOMESTIC) {
                        List<StockItem> selected = new ArrayList<>();
                        selected.add(new StockItem(item));
                        bindItems(selected);
                        return;
                    }
                    // Neither domestic nor overseas: only a toast is shown and nothing is bound or
                    // started.
                    if ((item.getCountry() == StockplusTradeExchangeCountry.OVERSEAS ? 1 : 0) != 1) {
                        ApplicationInfo applicationInfo;
                        try {
                            applicationInfo = getApplicationInfo();
                        } catch (Exception ex) {
                            throw ex;
                        }
                        try {
                            showToastMessage(decode(applicationInfo.targetSdkVersion - 8,
                                    (char) (getResources().getString(2131820604).substring(0, 21).length() + 19086),
                                    getApplicationInfo().targetSdkVersion + 930).intern());
                        } catch (Exception ex) {
                            throw ex;
                        }
                        int i2 = sTick + 107;
                        sSlot = i2 % 128;
                        if (i2 % 2 != 0) {
                            try {
                                int length = ((Object[]) null).length;
                                return;
                            } catch (Throwable ex) {
                                throw ex;
                            }
                        }
                        return;
                    }
                    // Overseas path: the SecurityFirmManager is obtained through the reflected
                    // settings object and its setDefaultImpl method.
                    Object settings = ((Class) ReflectionLoader.lookup(9, 4295, '\u7e7a'))
                            .getField("cancelAll").get(null);
                    SecurityFirmManager manager;
                    try {
                        manager = (SecurityFirmManager) ((Class) ReflectionLoader.lookup(9, 4295, '\u7e7a'))
                                .getMethod("setDefaultImpl", null).invoke(settings, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Any failed condition inside this block breaks out to the toast after it: no
                    // current firm, a firm that is not enabled, or an item key missing from
                    // supportedKeys.
                    check: {
                        if (manager.currentFirm != null) {
                            Object flagSettings = ((Class) ReflectionLoader.lookup(9, 4295, '\u7e7a'))
                                    .getField("cancelAll").get(null);
                            SecurityFirmManager flagManager;
                            try {
                                flagManager = (SecurityFirmManager) ((Class) ReflectionLoader.lookup(9, 4295,
                                        '\u7e7a')).getMethod("setDefaultImpl", null).invoke(flagSettings, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Only an enabled firm goes on to the key check.
                            if ((flagManager.currentFirm.enabled ? 1 : 0) == 1) {
                                int i2 = sSlot + 37;
                                sTick = i2 % 128;
                                // The counter's parity picks one of two branches, and both test
                                // whether the firm's supportedKeys contains the item's key.
                                if (i2 % 2 == 0) {
                                    Object keySettings = ((Class) ReflectionLoader.lookup(9, 4295, '\u7e7a'))
                                            .getField("cancelAll").get(null);
                                    SecurityFirmManager keyManager;
                                    try {
                                        keyManager = (SecurityFirmManager) ((Class) ReflectionLoader.lookup(9, 4295,
                                                '\u7e7a')).getMethod("setDefaultImpl", null).invoke(keySettings, null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    boolean contains = keyManager.currentFirm.supportedKeys.contains(item.getKey());
                                    try {
                                        ((TradeMainActivity) null).superHashCode();
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (!contains) {
                                        break check;
                                    }
                                } else {
                                    Object keySettings = ((Class) ReflectionLoader.lookup(9, 4295, '\u7e7a'))
                                            .getField("cancelAll").get(null);
                                    SecurityFirmManager keyManager;
                                    try {
                                        keyManager = (SecurityFirmManager) ((Class) ReflectionLoader.lookup(9, 4295,
                                                '\u7e7a')).getMethod("setDefaultImpl", null).invoke(keySettings, null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    if (!keyManager.currentFirm.supportedKeys.contains(item.getKey())) {
                                        break check;
                                    }
                                }
                                // Reached only when the firm is enabled and supports the key: this
                                // screen finishes and a new activity is started with the whole
                                // list.
                                finish();
                                Object guardSettings = ((Class) ReflectionLoader.lookup(9, 4295, '\u7e7a'))
                                        .getField("cancelAll").get(null);
                                TimedFlag guard;
                                try {
                                    guard = (TimedFlag) ((Class) ReflectionLoader.lookup(9, 4295, '\u7e7a'))
                                            .getMethod("cancelAll", null).invoke(guardSettings, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // raise the flag and reset it after three seconds
                                guard.active = true;
                                // Removing a pending reset first means calls within three seconds
                                // restart the timer instead of queueing several resets.
                                guard.handler.removeCallbacks(guard.resetTask);
                                guard.handler.postDelayed(guard.resetTask, 3000L);
                                // TradeIntents.forItems receives all items, not only the first one
                                // checked.
                                startActivity(TradeIntents.forItems(this, items));
                                return;
                            }
                        }
                    }
                    // Shown for an overseas item whose firm is missing, disabled or does not
                    // support its key.
                    showToastMessage(decode(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 13,
                            (char) (getResources().getString(2131820609).substring(9, 10).length() - 1),
                            getResources().getString(2131820603).substring(4, 5).length() + 939).intern());
                    return;
                }
            }
            // Shown for a null or empty list.
            showToastMessage(decode(getResources().getString(2131820602).substring(0, 14).codePointAt(10) - 51038,
                    (char) (getResources().getString(2131820604).substring(0, 21).length() - 21),
                    getPackageName().length() + 883).intern());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void updateRow(String message, Object data) {
        try {
            this.index = 0;
            // A special row takes precedence over the type checks; a row that is neither special
            // nor of either type keeps the previous message text.
            if ((this.currentRow = this.rows.get(this.index)).isSpecial()) {
                messageView.setText(decode(getPackageName().codePointAt(13) - 89, (char) (getResources().getString(2131820604).substring(0, 21).length() - 21), getPackageName().length() + 974).intern());
            } else if (this.currentRow.type.equals(decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 31, (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(18) + 47650), getPackageName().codePointAt(9) + 883).intern())) {
                messageView.setText(decode(getResources().getString(2131821070).substring(10, 11).length() + 4, (char) (getApplicationInfo().targetSdkVersion - 29), getPackageName().length() + 983).intern());
            } else if (this.currentRow.type.equals(decode(getApplicationInfo().targetSdkVersion - 28, (char) (getResources().getString(2131820604).substring(0, 21).length() - 21), getApplicationInfo().targetSdkVersion + 977).intern())) {
                messageView.setText(decode(getPackageName().codePointAt(10) - 40, (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(10) - 43731), getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 975).intern());
                int i = sTick + 49;
                sSlot = i % 128;
                int i1 = i % 2;
            }
            // The icon is refreshed after the text so that both reflect the same current row.
            updateIcon();
            boolean lowLiquidity;
            try {
                lowLiquidity = this.currentRow.isLowLiquidity();
            } catch (Exception ex) {
                throw ex;
            }
            check: {
                // The low-liquidity toast appears only when the pager shows the buy, sell or
                // modify tab; the 91/17 ternary continues to the modify check only when the
                // current page is not the sell tab, and any other page breaks out.
                if (lowLiquidity) {
                    int i = sTick + 101;
                    sSlot = i % 128;
                    int i1 = i % 2;
                    int currentItem = this.pager.getCurrentItem();
                    if (currentItem != ChartLoader.buyTabIndex()) {
                        if ((currentItem != ChartLoader.sellTabIndex() ? 91 : 17) != 17) {
                            if (currentItem != ChartLoader.modifyTabIndex()) {
                                break check;
                            }
                        }
                    }
                    int messageId;
                    try {
                        messageId = R.string.stockplus_trade_master_islowliquidity;
                    } catch (Exception ex) {
                        throw ex;
                    }
                    try {
                        showToastMessage(getString(messageId));
                    } catch (Exception ex) {
                        throw ex;
                    }
                }
            }
            // The helper is fetched again here, not reused from bindItems, because each call
            // reaches it through the settings object anew.
            Object settings = ((Class) ReflectionLoader.lookup(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object helper;
            try {
                helper = ((Class) ReflectionLoader.lookup(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(settings, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int k;
            try {
                // The helper's search result is mapped to 7 for true and 62 for false, so
                // onSearchEnabled runs only when search returns true.
                k = ((Boolean) ((Class) ReflectionLoader.lookup(45, 6140, '\0'))
                        .getMethod("search", null).invoke(helper, null)).booleanValue() ? 7 : 62;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (k == 7) {
                onSearchEnabled();
            }
            // The ternary yields 0 when badgeView is present, and the badge is then set to GONE
            // (8).
            if ((badgeView != null ? 0 : 1) != 1) {
                int i1 = sSlot + 93;
                sTick = i1 % 128;
                int i2 = i1 % 2;
                this.badgeView.setVisibility(8);
            }
            // The pending key is cleared before listeners run, so no listener sees the old value.
            this.pendingKey = null;
            Iterator<UpdateListener> iterator = this.listeners.iterator();
            int i1 = sSlot + 97;
            sTick = i1 % 128;
            int i2 = i1 % 2;
            while (iterator.hasNext()) {
                int i3 = sSlot + 111;
                sTick = i3 % 128;
                UpdateListener item;
                if ((i3 % 2 == 0 ? 1 : 0) != 0) {
                    item = iterator.next();
                    int i4;
                    try {
                        int i5 = 73 / 0;
                        i4 = item == null ? 0 : 1;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i4 != 1) {
                        listeners.remove(item);
                        continue;
                    }
                } else {
                    item = iterator.next();
                    // A null entry is removed through the iterator and skipped, so only non-null
                    // listeners are called.
                    if (item == null) {
                        iterator.remove();
                        continue;
                    }
                }
                // Each listener receives the refreshed current row and the message and data passed
                // to updateRow.
                item.onUpdate(currentRow, message, data);
            }
            int i3 = sTick + 43;
            sSlot = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Chooses one status icon by priority: halted, then rising, then managed, then levels 1 to 3;
     * otherwise the icon is hidden.
     */
    private void updateIcon() {
        Resources resources;
        boolean halted;
        try {
            resources = getResources();
            // currentRow must be non-null here, because its flags are read without a check.
            halted = currentRow.isTradingHalted();
        } catch (Exception e) {
            throw e;
        }
        // A trading halt wins over every other flag and shows the stop icon as VISIBLE (0).
        if (halted) {
            int i = sSlot + 75;
            sTick = i % 128;
            int i1 = i % 2;
            this.iconView.setImageDrawable(resources.getDrawable(R.drawable.stockplus_trade_stop_trade_icon));
            this.iconView.setVisibility(0);
            return;
        }
        if ((this.currentRow.isRising() ? 1 : 0) != 0) {
            int i = sTick + 27;
            sSlot = i % 128;
            if (i % 2 != 0) {
                this.iconView.setImageDrawable(resources.getDrawable(R.drawable.stockplus_trade_icon_rising));
                this.iconView.setVisibility(1);
                return;
            }
            this.iconView.setImageDrawable(resources.getDrawable(R.drawable.stockplus_trade_icon_rising));
            this.iconView.setVisibility(0);
            return;
        }
        // A managed row shows its icon only when it is neither halted nor rising.
        if ((this.currentRow.isManaged() ? 1 : 0) != 0) {
            this.iconView.setImageDrawable(resources.getDrawable(R.drawable.stockplus_trade_mgm_icon));
            this.iconView.setVisibility(0);
            return;
        }
        // A level of 0 or below hides the icon (GONE, 8) and ends the method.
        if ((this.currentRow.level > 0 ? 1 : 0) != 1) {
            this.iconView.setVisibility(8);
            return;
        }
        int i;
        try {
            int i1 = sTick + 69;
            sSlot = i1 % 128;
            i = i1 % 2 != 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        // Both parity branches map levels the same way: 1 to care, 2 to warning and 3 to risk.
        if (i != 1) {
            int rowLevel = this.currentRow.level;
            if (rowLevel == 1) {
                this.iconView.setImageDrawable(resources.getDrawable(R.drawable.stockplus_trade_icon_care));
                this.iconView.setVisibility(0);
                return;
            }
            if (rowLevel == 2) {
                this.iconView.setImageDrawable(resources.getDrawable(R.drawable.stockplus_trade_icon_warning));
                this.iconView.setVisibility(0);
                return;
            }
            if (rowLevel == 3) {
                this.iconView.setImageDrawable(resources.getDrawable(R.drawable.stockplus_trade_icon_risk));
                this.iconView.setVisibility(0);
                return;
            }
        } else {
            int rowLevel = this.currentRow.level;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (rowLevel == 1) {
                this.iconView.setImageDrawable(resources.getDrawable(R.drawable.stockplus_trade_icon_care));
                this.iconView.setVisibility(0);
                return;
            }
            if (rowLevel == 2) {
                this.iconView.setImageDrawable(resources.getDrawable(R.drawable.stockplus_trade_icon_warning));
                this.iconView.setVisibility(0);
                return;
            }
            if (rowLevel == 3) {
                this.iconView.setImageDrawable(resources.getDrawable(R.drawable.stockplus_trade_icon_risk));
                this.iconView.setVisibility(0);
                return;
            }
        }
        // Reached for a level above 3, for example 4, which hides the icon just as level 0 does.
        this.iconView.setVisibility(8);
        int i1 = sTick + 69;
        sSlot = i1 % 128;
        if (i1 % 2 != 0) {
            try {
                ((TradeMainActivity) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // The header, row-list, search and busy-state code of this screen is not in this tree: these
    // keep the screen whole and do nothing more.
    void refreshHeader() {
    }

    /**
     * bindItems calls this with the full list after the current row is chosen and before updateRow
     * runs.
     */
    void applyRows(List<StockItem> items) {
    }

    /**
     * updateRow calls this only when the helper's search call returns true.
     */
    void onSearchEnabled() {
    }

    /**
     * bindItems passes the superclass isBusy value here.
     */
    void setBusy(boolean busy) {
    }
}
