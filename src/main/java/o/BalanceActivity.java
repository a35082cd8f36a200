/*
 * Runs a balance screen with three tabs (stock, deposit, conclusion) shown through a pager that
 * cannot be swiped, under a header that holds an account combo box, a status text and an action
 * button, plus an overflow popup menu. Account, session, firm, keypad and analytics objects are
 * reached by resolving classes with ClassResolver.resolve and invoking named methods on them by
 * reflection. parseIntent stores accountMode, initViews binds the layout and picks the first tab
 * from it, and updateHeader rebuilds the header from the login flag, the checked tab and
 * pendingTransKeyData. Lifecycle callbacks, notifications, activity results and changeMode set or
 * clear pendingTransKeyData and then call updateHeader.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torlavia.trading.R;
import com.torlavia.trading.main.menupopup.CommonMenuPopup;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.ustock.UstockBaseActivity;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The static helpers further down take the activity as an explicit parameter; refreshTask calls
 * resetMode and requestHeaderUpdate this way, and BalancePagerAdapter calls getTabFragments. The
 * statics stateA, stateB, ENCODED and DECODE_KEY belong to the class, so they are shared by every
 * instance of this activity.
 */
public class BalanceActivity extends UstockBaseActivity {
    /**
     * Set by initViews. Most methods dereference it with no null check, so they must run after
     * initViews; only the first notification branch in onNotification tests it for null before
     * reading the combo box selection.
     */
    public UstockBalanceBinding binding;
    /**
     * Starts at -1, so the first changeMode call with any other value counts as a change;
     * resetMode forces it to 0 without touching the header or pendingTransKeyData.
     */
    int mode = -1;
    /**
     * Written by parseIntent from an intent extra and read by initViews, which calls hashCode on
     * it, so it must be non-null by the time initViews runs.
     */
    private String accountMode;
    /**
     * Replaced with a new popup on each overflow tap that finds no popup showing; it is kept so
     * the next tap can test isShowing and dismiss the current one.
     */
    private CommonMenuPopup popup;
    /**
     * Built during field initialization, so it exists before onCreate; its getItem writes page
     * fragments into tabFragments through getTabFragments.
     */
    private FragmentPagerAdapter pagerAdapter = new BalancePagerAdapter(this, getSupportFragmentManager());
    /**
     * Holds the keypad result stored by onActivityResult. When non-null and the user is logged in,
     * updateHeader picks the second status wording. It is cleared on logout in onResume, in
     * changeMode, and by the second and third notification kinds.
     */
    public Object pendingTransKeyData;
    /**
     * Posted with a 500 ms delay by onNotification. It sets mode to 0, reloads the account list
     * into the combo box with the first entry selected, rebuilds the header, then refreshes the
     * fragment of the visible page, which needs tabFragments to already hold that page.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            try {
                BalanceActivity.resetMode(BalanceActivity.this);
                AccountComboBox combo = BalanceActivity.this.binding.header.accountCombo;
                // Reads the static field cancelAll of the resolved class (null receiver, since the
                // field is static), then calls that class's no-argument INotificationSideChannel
                // method on the field value. The same resolve arguments recur throughout the file
                // whenever this holder is needed.
                Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object accountSource;
                try {
                    accountSource = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", (Class[]) null).invoke(holder, (Object[]) null);
                } catch (Throwable e) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException, so throwing getCause() rethrows the target's own
                    // exception; a failure with no cause, such as a missing method from getMethod,
                    // is rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List accounts;
                try {
                    // The object from INotificationSideChannel is handed to onTransact on a second
                    // resolved class, and the result is cast to a raw List that becomes the combo
                    // box items.
                    accounts = (List) ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("onTransact", (Class[]) null).invoke(accountSource, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                combo.setItem(accounts, 0);
                BalanceActivity.requestHeaderUpdate(BalanceActivity.this);
                // Indexes tabFragments by the pager's current item (0 to 2);
                // BalancePagerAdapter.getItem must already have filled that slot, or refresh would
                // be called on null.
                BalanceActivity.getTabFragments(BalanceActivity.this)[BalanceActivity.this.binding.viewPager.getCurrentItem()]
                        .refresh();
            } catch (Throwable t) {
                // Runnable.run cannot declare checked exceptions, so any failure from the
                // reflective chain is rethrown unchanged through sneakyThrow.
                throw sneakyThrow(t);
            }
        }
    };
    /**
     * Indexed by pager position: 0 stock, 1 deposit, 2 conclusion, filled lazily by
     * BalancePagerAdapter.getItem. The size 3 matches the adapter's three titles.
     */
    BalanceTabFragment[] tabFragments = new BalanceTabFragment[3];
    // Counters that drive the opaque branch conditions.
    static int stateA;
    /**
     * Each update assigns (counter + positive constant) % 128, and both start non-negative, so
     * each counter stays within 0 to 127 and the sums never overflow; a method branches only on
     * whether its intermediate sum is odd or even.
     */
    static int stateB = 1;
    /**
     * Character table read by decode; a call with a given offset and length needs offset + length
     * to be no greater than the table's length.
     */
    private static char[] ENCODED = {};
    /**
     * Multiplied by the character index inside decode; only the low 16 bits of the combined XOR
     * survive the final cast to char.
     */
    private static long DECODE_KEY = -4005901330893398970L;

    /**
     * Returns the activity's own array, not a copy, so entries written by BalancePagerAdapter are
     * the ones refreshTask later reads; the counter updates have no effect on the result.
     */
    static BalanceTabFragment[] getTabFragments(BalanceActivity balanceActivity) {
        int i = stateA + 65;
        stateB = i % 128;
        int i1 = i % 2;
        BalanceTabFragment[] fragments = balanceActivity.tabFragments;
        int i2 = stateA + 3;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return fragments;
    }

    /**
     * Forwards to updateHeader; refreshTask calls it after repopulating the combo box, so the
     * header reflects the reloaded accounts.
     */
    static void requestHeaderUpdate(BalanceActivity balanceActivity) {
        int i = stateA + 83;
        stateB = i % 128;
        int i1 = i % 2;
        balanceActivity.updateHeader();
        int i2 = stateB + 51;
        stateA = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onResume() {
        // After the base resume, the session object comes from the holder's cancel method and its
        // search method yields the login flag. Only when that flag is false is the combo box
        // emptied and the stored keypad result dropped before the header is rebuilt.
        try {
            int i = stateA + 19;
            stateB = i % 128;
            int i1 = i % 2;
            super.onResume();
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object accountState;
            try {
                accountState = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", (Class[]) null).invoke(holder, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean loggedIn;
            try {
                // The Boolean returned by search is unboxed here, so search must return a non-null
                // value.
                loggedIn = ((Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("search", (Class[]) null).invoke(accountState, (Object[]) null)).booleanValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (!loggedIn) {
                this.binding.header.accountCombo.clearItems();
                this.pendingTransKeyData = null;
                updateHeader();
                int i2 = stateB + 105;
                stateA = i2 % 128;
                int i3 = i2 % 2;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sends BALANCE_VIEW through the tracker that the cancel field and disconnect method of
        // the second resolved class provide, then configures the action bar.
        try {
            int i = stateB + 73;
            stateA = i % 128;
            int i2 = i % 2;
            super.onCreate(savedInstanceState);
            Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            AnalyticsTracker tracker;
            try {
                tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getMethod("disconnect", (Class[]) null).invoke(trackerHolder, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            tracker.sendEvent(StockplusTradeUstockEvent.BALANCE_VIEW, null, null);
            // getSupportActionBar() is used without a null check, so the activity's theme must
            // provide an action bar.
            ActionBar actionBar = getSupportActionBar();
            // The title is a string decoded at runtime from numbers derived from resource strings
            // and the package name; it is interned like every decoded string in this file.
            actionBar.setTitle(decode(getResources().getString(2131821070).substring(10, 11).length() + 4,
                    (char) (getPackageName().length() - 18),
                    getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 60).intern());
            // The up arrow is shown and the home icon hidden; a tap on the arrow arrives in
            // onOptionsItemSelected as android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            int i3 = stateA + 81;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
                return;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onNotification(String what, Object data) {
        // Dispatches on the notification name, which is compared with strings decoded at runtime;
        // names matching none of the three groups are only passed to the base class.
        try {
            int i = stateB + 45;
            stateA = i % 128;
            int i2 = i % 2;
            super.onNotification(what, data);
            // First group: either of two names leads to a header rebuild, preceded by a delayed
            // account reload when the combo box still shows the empty-list placeholder.
            if (what.equals(decode(getPackageName().codePointAt(4) - 82,
                    (char) (getApplicationInfo().targetSdkVersion - 29), getPackageName().length() - 11).intern())
                    || what.equals(decode(getApplicationInfo().targetSdkVersion - 3,
                    (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 32754),
                    getPackageName().length() + 7).intern())) {
                // The null check covers notifications arriving before initViews has bound the
                // layout; the placeholder text compared here is the same one the third group
                // installs.
                if (this.binding != null && this.binding.header.accountCombo.getSelectedItem()
                        .equals(getString(R.string.stockplus_trade_account_list_is_empty))) {
                    int i4 = stateB + 61;
                    stateA = i4 % 128;
                    if (i4 % 2 != 0) {
                        this.handler.removeCallbacks(this.refreshTask);
                        this.handler.postDelayed(this.refreshTask, 500L);
                        int length = ((Object[]) null).length;
                    } else {
                        // Removing any pending refreshTask before posting keeps at most one
                        // queued: a burst of notifications within 500 ms restarts the delay
                        // instead of scheduling several reloads.
                        this.handler.removeCallbacks(this.refreshTask);
                        this.handler.postDelayed(this.refreshTask, 500L);
                    }
                }
                updateHeader();
                int i4 = stateA + 101;
                stateB = i4 % 128;
                if (i4 % 2 == 0) {
                    ((BalanceActivity) null).superHashCode();
                    return;
                }
                return;
            }
            // Second group drops the stored keypad result, so the logged-in status text falls back
            // to the no-result wording.
            if (what.equals(decode(getPackageName().codePointAt(5) - 95,
                    (char) (getApplicationInfo().targetSdkVersion - 29), getPackageName().codePointAt(2) - 58).intern())) {
                this.pendingTransKeyData = null;
                updateHeader();
                return;
            }
            // Third group resets the combo box to the single empty-list placeholder at index 0,
            // which the first group later detects in order to schedule a reload; the stored keypad
            // result is dropped too.
            if (what.equals(decode(getApplicationInfo().targetSdkVersion - 10,
                    (char) (getResources().getString(2131820609).substring(9, 10).length() - 1),
                    getPackageName().length() + 55).intern())) {
                this.binding.header.accountCombo.clearItems();
                this.binding.header.accountCombo.setItem(getString(R.string.stockplus_trade_account_list_is_empty), 0);
                this.pendingTransKeyData = null;
                updateHeader();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final boolean parseIntent(Intent intent) {
        // Returns true only when the firm manager from setDefaultImpl has a non-null securityFirm,
        // storing the accountMode extra on that path; returning false leaves accountMode
        // untouched. initViews reads both securityFirm.iconResId and accountMode, so it relies on
        // this path having been taken.
        try {
            int i = stateA + 69;
            stateB = i % 128;
            int i1 = i % 2;
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager firmManager;
            try {
                firmManager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("setDefaultImpl", (Class[]) null).invoke(holder, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (firmManager.securityFirm != null) {
                // The extra key is decoded at runtime; getStringExtra returns null when the extra
                // is absent, and initViews later calls hashCode on the stored value.
                this.accountMode = intent.getStringExtra(decode(getPackageName().length() - 14,
                        (char) (getResources().getString(2131820609).substring(9, 10).length() + 40613),
                        getResources().getString(2131820604).substring(0, 21).codePointAt(20) - 115).intern());
                int i2 = stateB + 43;
                stateA = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 13 / 0;
                    return true;
                }
                return true;
            }
            int i2 = stateA + 45;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            return false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 0 with resultCode -1, which is Activity.RESULT_OK, is handled;
            // other request codes and cancelled results change nothing.
            switch (requestCode) {
                case 0:
                    int i2 = stateA + 63;
                    stateB = i2 % 128;
                    int i3 = i2 % 2;
                    if (-1 == resultCode) {
                        // The holder's onTransact is invoked and its return value discarded before
                        // the result data is stored.
                        Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        try {
                            ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                    .getMethod("onTransact", (Class[]) null).invoke(holder, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The stored data switches updateHeader to the with-result status text
                        // until a mode change, a logout or a notification clears it.
                        this.pendingTransKeyData = TransKeyManager.getResultData(data);
                        updateHeader();
                        int i = stateA + 25;
                        stateB = i % 128;
                        int i4 = i % 2;
                        return;
                    }
                    return;
                default:
                    return;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both parity branches inflate the same trade menu before delegating, so the base class
        // sees the items and its return value is passed back.
        int i = stateA + 115;
        stateB = i % 128;
        boolean result;
        if (i % 2 != 0) {
            getMenuInflater().inflate(R.menu.stockplus_trade_activity_menu, menu);
            result = super.onCreateOptionsMenu(menu);
        } else {
            getMenuInflater().inflate(R.menu.stockplus_trade_activity_menu, menu);
            result = super.onCreateOptionsMenu(menu);
            ((BalanceActivity) null).superHashCode();
        }
        int i1 = stateB + 37;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item logs HOME_UP_CLICK and defers to the base class, menu_overflow toggles the
        // popup, and any other item goes straight to the base class.
        try {
            int i = stateB + 123;
            stateA = i % 128;
            home: {
                if (i % 2 == 0) {
                    if (item.getItemId() != android.R.id.home) {
                        break home;
                    }
                } else {
                    int itemId = item.getItemId();
                    int length = ((Object[]) null).length;
                    if (itemId != android.R.id.home) {
                        break home;
                    }
                }
                Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                AnalyticsTracker tracker;
                try {
                    tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getMethod("disconnect", (Class[]) null).invoke(trackerHolder, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                tracker.sendEvent(StockplusTradeUstockEvent.HOME_UP_CLICK, null, null);
                return super.onOptionsItemSelected(item);
            }
            if (item.getItemId() != R.id.menu_overflow) {
                return super.onOptionsItemSelected(item);
            }
            int i5 = stateB + 39;
            stateA = i5 % 128;
            int i6 = i5 % 2;
            // A tap while the popup is visible closes it and returns true to consume the event,
            // instead of opening a second popup on top.
            if (this.popup != null) {
                PopupWindow shownPopup = this.popup;
                if (shownPopup.isShowing()) {
                    int i3 = stateB + 77;
                    stateA = i3 % 128;
                    int i4 = i3 % 2;
                    this.popup.dismiss();
                    return true;
                }
            }
            // The inflater is fetched through a system service name decoded at runtime and cast to
            // LayoutInflater; inflating with a null parent leaves sizing to the popup.
            View view = ((LayoutInflater) getSystemService(decode(getResources().getString(2131821070)
                    .substring(10, 11).codePointAt(0) - 17, (char) (getPackageName().codePointAt(16) - 110),
                    getApplicationInfo().targetSdkVersion + 68).intern()))
                    .inflate(R.layout.stockplus_trade_popup_main_common, null);
            // The new popup is wired by hand: its list view is looked up in the inflated content,
            // given a fresh CommonMenuAdapter, and routed to the popup's own item click listener.
            CommonMenuPopup menuPopup = new CommonMenuPopup(view);
            this.popup = menuPopup;
            menuPopup.activity = this;
            menuPopup.adapter = new app.CommonMenuAdapter(this);
            menuPopup.listView = (ListView) menuPopup.contentView.findViewById(R.id.popup_main_common_listview);
            menuPopup.listView.setAdapter(menuPopup.adapter);
            menuPopup.listView.setOnItemClickListener(menuPopup.itemClickListener);
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object accountState;
            try {
                accountState = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", (Class[]) null).invoke(holder, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The list holds the common entries followed by either the logged-out or the logged-in
            // entries, chosen by the same search flag that updateHeader uses.
            AbstractCollection arrayList = new ArrayList<>();
            arrayList.addAll(Arrays.asList(menuPopup.commonItems));
            boolean loggedIn;
            try {
                loggedIn = ((Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("search", (Class[]) null).invoke(accountState, (Object[]) null)).booleanValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (!loggedIn) {
                arrayList.addAll(Arrays.asList(menuPopup.loggedOutItems));
            } else {
                arrayList.addAll(Arrays.asList(menuPopup.loggedInItems));
            }
            app.CommonMenuAdapter menuAdapter = (app.CommonMenuAdapter) menuPopup.adapter;
            // Entries are appended to the adapter's list before notifyDataSetChanged redraws it;
            // since the adapter is new on each opening, entries do not pile up across taps.
            menuAdapter.items.addAll(arrayList);
            menuAdapter.notifyDataSetChanged();
            // Touchable, focusable and outside-touchable together with a background drawable let
            // the popup take taps and be dismissed by a touch outside it.
            menuPopup.setTouchable(true);
            menuPopup.setFocusable(true);
            menuPopup.setOutsideTouchable(true);
            menuPopup.setBackgroundDrawable(new ColorDrawable());
            // The y offset is the visible frame's top plus the action bar height, for example 63 +
            // 147 = 210 pixels, so the popup starts just below the action bar.
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int y = rect.top;
            // Gravity 53 is Gravity.TOP | Gravity.RIGHT (48 + 5), anchoring the popup to the top
            // right of the header's window.
            this.popup.showAtLocation(this.binding.header.getRoot(), 53, 0, y + getSupportActionBar().getHeight());
            // After showing the popup the call still delegates to the base class, whose answer is
            // what the caller receives.
            return super.onOptionsItemSelected(item);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onBackPressed() {
        // Both branches run the base back handling first and only then log BACK_PRESS, so the
        // event is still sent after the base call has started finishing the activity.
        try {
            int i = stateB + 41;
            stateA = i % 128;
            if (i % 2 != 0) {
                super.onBackPressed();
                Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                AnalyticsTracker tracker;
                try {
                    tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getMethod("disconnect", (Class[]) null).invoke(trackerHolder, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                tracker.sendEvent(StockplusTradeUstockEvent.BACK_PRESS, null, null);
                ((BalanceActivity) null).superHashCode();
            } else {
                super.onBackPressed();
                Object trackerHolder2 = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                AnalyticsTracker tracker2;
                try {
                    tracker2 = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getMethod("disconnect", (Class[]) null).invoke(trackerHolder2, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                tracker2.sendEvent(StockplusTradeUstockEvent.BACK_PRESS, null, null);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void initViews() {
        // Binds the layout, sets the firm icon, wires the combo box events and listeners,
        // configures the pager, checks the starting tab from accountMode, and only then attaches
        // the tab listener and builds the header.
        try {
            this.binding = (UstockBalanceBinding) DataBindingUtil.setContentView(this, R.layout.stockplus_trade_activity_ustock_balance);
            app.MainAccountInfoBinding header = this.binding.header;
            Resources resources = getResources();
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager firmManager;
            try {
                firmManager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("setDefaultImpl", (Class[]) null).invoke(holder, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // securityFirm is fetched again through setDefaultImpl; parseIntent returned true only
            // when it was non-null.
            header.setFirmIcon(resources.getDrawable(firmManager.securityFirm.iconResId));
            this.binding.header.accountCombo.setClickEvent(StockplusTradeUstockEvent.ACCOUNT_COMBO_CLICK);
            this.binding.header.accountCombo.setSelectedEvent(StockplusTradeUstockEvent.ACCOUNT_COMBO_SELECT);
            // Both listeners receive the activity, giving them access to the static helpers that
            // take it as a parameter.
            this.binding.header.accountCombo.setOnComboBoxSelectedListener(new AccountSelectedListener(this));
            this.binding.header.actionButton.setOnClickListener(new ActionButtonClickListener(this));
            // An offscreen limit equal to the page count keeps every page's fragment attached once
            // created, so the tabFragments entries stay in use while switching pages.
            this.binding.viewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
            this.binding.viewPager.setAdapter(this.pagerAdapter);
            // Swiping is turned off, so pages change only through the tab group and explicit
            // setCurrentItem calls.
            this.binding.viewPager.setPagingDisabled(true);
            String str = this.accountMode;
            // c starts at 65535, the char form of -1, meaning no match. The hash switch only
            // narrows the candidates, and equals against the decoded value confirms one; with no
            // match no tab is checked here and the pager stays on its default page.
            char c = 65535;
            switch (str.hashCode()) {
                case 48:
                    if (str.equals(decode(getApplicationInfo().targetSdkVersion - 28,
                            (char) (getApplicationInfo().targetSdkVersion + 31490),
                            getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 26).intern())) {
                        c = 2;
                    }
                    break;
                case 49:
                    if (str.equals(decode(getPackageName().codePointAt(4) - 99,
                            (char) (getPackageName().length() + 45117), getApplicationInfo().targetSdkVersion - 25)
                            .intern())) {
                        c = 0;
                    }
                    break;
                case 50:
                    if (str.equals(decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 31,
                            (char) (getResources().getString(2131820603).substring(4, 5).length() - 1),
                            getApplicationInfo().targetSdkVersion - 24).intern())) {
                        int i1 = stateA + 61;
                        stateB = i1 % 128;
                        int i2 = i1 % 2;
                        c = 1;
                    }
                    break;
            }
            // c 0 opens deposit on page 1, c 1 conclusion on page 2, and c 2 stock on page 0; only
            // stock marks the header's stock tab as selected.
            switch (c) {
                case 0:
                    this.binding.tabGroup.check(R.id.activity_ustock_balance_deposit);
                    this.binding.viewPager.setCurrentItem(1);
                    this.binding.header.setStockTabSelected(false);
                    break;
                case 1:
                    this.binding.tabGroup.check(R.id.activity_ustock_balance_conclusion);
                    this.binding.viewPager.setCurrentItem(2);
                    this.binding.header.setStockTabSelected(false);
                    break;
                case 2:
                    this.binding.tabGroup.check(R.id.activity_ustock_balance_stock);
                    this.binding.viewPager.setCurrentItem(0);
                    this.binding.header.setStockTabSelected(true);
                    int i = stateA + 103;
                    stateB = i % 128;
                    int i2 = i % 2;
                    break;
            }
            // Attached after the initial check, because RadioGroup.check notifies an attached
            // listener; this keeps the starting tab from running selectTab and sending a tab click
            // event.
            this.binding.tabGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));
            updateHeader();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    final void updateHeader() {
        try {
            // The login flag is read three times through the same reflective chain: the first read
            // drives the stock-tab marker, the second setLoggedIn, the third the status text.
            int i = stateA + 23;
            stateB = i % 128;
            int i2 = i % 2;
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object accountState;
            try {
                accountState = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", (Class[]) null).invoke(holder, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean loggedIn;
            try {
                loggedIn = ((Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("search", (Class[]) null).invoke(accountState, (Object[]) null)).booleanValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Logged out always clears the marker. Logged in sets it only when the stock radio is
            // checked, clears it for deposit or conclusion, and leaves it unchanged when no radio
            // is checked.
            if (!loggedIn) {
                int i3 = stateA + 79;
                stateB = i3 % 128;
                this.binding.header.setStockTabSelected(false);
            } else if (this.binding.tabGroup.getCheckedRadioButtonId() == R.id.activity_ustock_balance_stock) {
                int i7 = stateB + 123;
                stateA = i7 % 128;
                int i8 = i7 % 2;
                this.binding.header.setStockTabSelected(true);
            } else if (this.binding.tabGroup.getCheckedRadioButtonId() != R.id.activity_ustock_balance_deposit) {
                if (this.binding.tabGroup.getCheckedRadioButtonId() == R.id.activity_ustock_balance_conclusion) {
                    this.binding.header.setStockTabSelected(false);
                }
            } else {
                int i5 = stateB + 95;
                stateA = i5 % 128;
                int i6 = i5 % 2;
                this.binding.header.setStockTabSelected(false);
            }
            app.MainAccountInfoBinding header = this.binding.header;
            Object holder2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object accountState2;
            try {
                accountState2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", (Class[]) null).invoke(holder2, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean loggedIn2;
            try {
                loggedIn2 = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("search", (Class[]) null).invoke(accountState2, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            header.setLoggedIn(loggedIn2);
            app.MainAccountInfoBinding header2 = this.binding.header;
            Object holder3 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object accountState3;
            try {
                accountState3 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", (Class[]) null).invoke(holder3, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean loggedIn3;
            try {
                loggedIn3 = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("search", (Class[]) null).invoke(accountState3, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Three wordings, each decoded at runtime: logged in with no keypad result, logged in
            // with one, and logged out.
            String statusText;
            if (loggedIn3) {
                if (this.pendingTransKeyData == null) {
                    statusText = decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 28,
                            (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(15) - 105),
                            getApplicationInfo().targetSdkVersion + 87).intern();
                    int i4 = stateA + 57;
                    stateB = i4 % 128;
                    int i5 = i4 % 2;
                } else {
                    statusText = decode(getResources().getString(2131820604).substring(0, 21).length() - 17,
                            (char) (getApplicationInfo().targetSdkVersion - 29),
                            getResources().getString(2131821070).substring(10, 11).length() + 111).intern();
                }
            } else {
                statusText = decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 29,
                        (char) (getResources().getString(2131820602).substring(0, 14).length() + 45514),
                        getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 88).intern();
            }
            header2.setStatusText(statusText);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static int resetMode(BalanceActivity balanceActivity) {
        // Forces mode to 0 and returns 0 without clearing pendingTransKeyData or rebuilding the
        // header; refreshTask rebuilds the header itself right after. A later changeMode with 0 is
        // then a no-op.
        int i = stateA + 29;
        stateB = i % 128;
        int i1 = i % 2;
        balanceActivity.mode = 0;
        int i2 = stateB + 95;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return 0;
    }

    static void changeMode(BalanceActivity balanceActivity, int mode) {
        // Acts only on a real change: a different mode is stored, the keypad result dropped and
        // the header rebuilt, while passing the current mode does nothing. Since mode starts at
        // -1, the first call with 0, 1 or any other value counts as a change.
        int i = stateB + 125;
        stateA = i % 128;
        if (i % 2 != 0) {
            int currentMode = balanceActivity.mode;
            ((BalanceActivity) null).superHashCode();
            if (currentMode != mode) {
                balanceActivity.mode = mode;
                balanceActivity.pendingTransKeyData = null;
                balanceActivity.updateHeader();
            }
        } else if (balanceActivity.mode != mode) {
            balanceActivity.mode = mode;
            balanceActivity.pendingTransKeyData = null;
            balanceActivity.updateHeader();
        }
        int i1 = stateB + 63;
        stateA = i1 % 128;
        int i2 = i1 % 2;
    }

    static void requestAccountPassword(BalanceActivity balanceActivity) {
        try {
            // Logged in: logs PASSWORD_INPUT_CLICK with a label that depends on the page (page 1
            // and page 2 each have one, page 0 logs nothing) and opens the account-password
            // keypad. Logged out: logs LOGIN_REQUEST_CLICK and calls cancelAll(Context) on the
            // session object.
            int i = stateA + 79;
            stateB = i % 128;
            int i1 = i % 2;
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object accountState;
            try {
                accountState = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", (Class[]) null).invoke(holder, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean loggedIn;
            try {
                loggedIn = ((Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("search", (Class[]) null).invoke(accountState, (Object[]) null)).booleanValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (loggedIn) {
                if (balanceActivity.binding.viewPager.getCurrentItem() != 1) {
                    if (balanceActivity.binding.viewPager.getCurrentItem() == 2) {
                        int i3 = stateB + 71;
                        stateA = i3 % 128;
                        int i5 = i3 % 2;
                        Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                        AnalyticsTracker tracker;
                        try {
                            tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                    .getMethod("disconnect", (Class[]) null).invoke(trackerHolder, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        tracker.sendEvent(StockplusTradeUstockEvent.PASSWORD_INPUT_CLICK, null,
                                decode(balanceActivity.getResources().getString(2131820604).substring(0, 21).codePointAt(1)
                                        - 109, (char) (balanceActivity.getApplicationInfo().targetSdkVersion - 29),
                                        balanceActivity.getResources().getString(2131820604).substring(0, 21).codePointAt(18) + 13)
                                        .intern());
                    }
                } else {
                    Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                    AnalyticsTracker tracker;
                    try {
                        tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("disconnect", (Class[]) null).invoke(trackerHolder, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tracker.sendEvent(StockplusTradeUstockEvent.PASSWORD_INPUT_CLICK, null,
                            decode(balanceActivity.getApplicationInfo().targetSdkVersion - 25,
                                    (char) (balanceActivity.getResources().getString(2131820602).substring(0, 14).length() + 21252),
                                    balanceActivity.getResources().getString(2131820609).substring(9, 10).length() + 122).intern());
                }
                // The keypad manager comes from the holder's onTransact method, the same call
                // whose result onActivityResult discards.
                Object holder2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                TransKeyManager transKeyManager;
                try {
                    transKeyManager = (TransKeyManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("onTransact", (Class[]) null).invoke(holder2, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                TransKeyManager.TransKeyOption option = TransKeyManager.TransKeyOption.ACCOUNT_PASSWORD;
                String title = balanceActivity.getString(R.string.stockplus_trade_account_password);
                String hint = balanceActivity.getString(R.string.stockplus_trade_input_account_password);
                balanceActivity.getString(R.string.stockplus_trade_input_max_length_account_password);
                // showKeypad receives the ACCOUNT_PASSWORD option, the activity as its host, the
                // title and the hint.
                transKeyManager.showKeypad(option, balanceActivity, title, hint, null);
                return;
            }
            int i3 = stateA + 99;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                AnalyticsTracker tracker;
                try {
                    tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                            .getMethod("disconnect", (Class[]) null).invoke(trackerHolder, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                tracker.sendEvent(StockplusTradeUstockEvent.LOGIN_REQUEST_CLICK, null, null);
                Object holder2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object accountState2;
                try {
                    accountState2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("cancel", (Class[]) null).invoke(holder2, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // cancelAll is looked up with a Context parameter, and the activity is passed
                    // as its single argument.
                    Object[] args = {balanceActivity};
                    ((Class) ClassResolver.resolve(45, 6140, '\0'))
                            .getMethod("cancelAll", Context.class).invoke(accountState2, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((BalanceActivity) null).superHashCode();
                return;
            }
            // Same logged-out path as the other parity branch: LOGIN_REQUEST_CLICK, then
            // cancelAll(Context) on the session object.
            Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            AnalyticsTracker tracker;
            try {
                tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getMethod("disconnect", (Class[]) null).invoke(trackerHolder, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            tracker.sendEvent(StockplusTradeUstockEvent.LOGIN_REQUEST_CLICK, null, null);
            Object holder2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object accountState2;
            try {
                accountState2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", (Class[]) null).invoke(holder2, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = {balanceActivity};
                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("cancelAll", Context.class).invoke(accountState2, args);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static void selectTab(BalanceActivity balanceActivity, int checkedId) {
        try {
            // Maps a checked radio id to an analytics event, a pager page and the header stock
            // marker: stock sends STOCK_TAB_CLICK and sets the marker, deposit sends
            // DEPOSIT_TAB_CLICK with page 1, conclusion CONCLUSION_TAB_CLICK with page 2, both
            // clearing it. Any other id does nothing.
            if (checkedId == R.id.activity_ustock_balance_stock) {
                int i2 = stateB + 13;
                stateA = i2 % 128;
                if (i2 % 2 != 0) {
                    Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                    AnalyticsTracker tracker;
                    try {
                        tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("disconnect", (Class[]) null).invoke(trackerHolder, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tracker.sendEvent(StockplusTradeUstockEvent.STOCK_TAB_CLICK, null, null);
                    balanceActivity.binding.viewPager.setCurrentItem(1);
                } else {
                    Object trackerHolder2 = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                    AnalyticsTracker tracker2;
                    try {
                        tracker2 = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("disconnect", (Class[]) null).invoke(trackerHolder2, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tracker2.sendEvent(StockplusTradeUstockEvent.STOCK_TAB_CLICK, null, null);
                    balanceActivity.binding.viewPager.setCurrentItem(0);
                }
                balanceActivity.binding.header.setStockTabSelected(true);
                int i3 = stateA + 35;
                stateB = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 23 / 0;
                    return;
                }
                return;
            }
            if (checkedId != R.id.activity_ustock_balance_deposit) {
                if (checkedId == R.id.activity_ustock_balance_conclusion) {
                    Object trackerHolder4 = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                    AnalyticsTracker tracker4;
                    try {
                        tracker4 = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                                .getMethod("disconnect", (Class[]) null).invoke(trackerHolder4, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tracker4.sendEvent(StockplusTradeUstockEvent.CONCLUSION_TAB_CLICK, null, null);
                    balanceActivity.binding.viewPager.setCurrentItem(2);
                    balanceActivity.binding.header.setStockTabSelected(false);
                }
                return;
            }
            Object trackerHolder3 = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            AnalyticsTracker tracker3;
            try {
                tracker3 = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getMethod("disconnect", (Class[]) null).invoke(trackerHolder3, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            tracker3.sendEvent(StockplusTradeUstockEvent.DEPOSIT_TAB_CLICK, null, null);
            balanceActivity.binding.viewPager.setCurrentItem(1);
            balanceActivity.binding.header.setStockTabSelected(false);
            int i5 = stateA + 91;
            stateB = i5 % 128;
            int i6 = i5 % 2;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a string from the encoded character table.
    static String decode(int length, char key, int offset) {
        int i2 = stateA + 99;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        // Each output char is ENCODED[offset + index] XOR index * DECODE_KEY XOR key, computed in
        // long and cut to 16 bits. At index 0 the multiplied term is 0, so the first char is just
        // ENCODED[offset] ^ key.
        char[] chars = new char[length];
        int i4 = stateB + 67;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        for (int index = 0; index < length; index++) {
            int i6 = stateA + 103;
            stateB = i6 % 128;
            int i7 = i6 % 2;
            chars[index] = (char) (int) (ENCODED[offset + index] ^ index * DECODE_KEY ^ key);
        }
        return new String(chars);
    }

    /**
     * The cast to the type parameter T is unchecked and erased, so any Throwable, checked or not,
     * escapes without a throws clause. The method never returns; callers write throw
     * sneakyThrow(t) only to satisfy the compiler's flow analysis.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the superclass's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
