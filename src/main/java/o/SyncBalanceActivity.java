/*
 * Lets the user choose an account and sync its balance. parseIntent rejects the launch when
 * SecurityFirmManager has no current firm, and otherwise stores the account number passed in.
 * initViews builds the list adapter around that number. The sync button checks the chosen account
 * and opens the TransKey secure keypad. The keypad's answer comes back to onActivityResult, which
 * may encrypt the password with the firm's cipher and sends it through SyncRequester; its callback
 * calls requestSync, which runs AccountApi.syncBalance and either finishes or offers a retry.
 * Matching notifications that arrive while the list is empty schedule mRefreshTask, which reloads
 * the accounts into the same adapter.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;
import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;
import com.torlavia.ustock.UstockBaseActivity;
import core.EventTracker;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Every callback below shares state only through mBinding's adapter and the fields here. Delayed
 * steps go through handler, which comes from UstockBaseActivity because this class does not
 * declare it.
 */
public class SyncBalanceActivity extends UstockBaseActivity {
    static int sCounterA = 0;
    static int sCounterB = 1;
    /**
     * Character table read by decode. A call with offset o and length n reads entries o through
     * o+n-1, so every caller's offset plus length must stay within the table, or the array access
     * throws.
     */
    private static char[] sKeyChars = {};
    /**
     * Multiplied by each character's position in decode and XORed in, so the same table entry
     * decodes to different characters at different positions.
     */
    private static long sKeyLong = 1611292392141453401L;
    private static int sCounterC = 1;
    private static int sCounterD = 0;
    /**
     * Table for decodeAlt, read from offset upward the same way decode reads sKeyChars.
     */
    private static char[] sKeyCharsAlt = {};
    private static long sKeyLongAlt = 259534339507738690L;

    /**
     * Account number from the launch intent. When it is null or empty, initViews tells the adapter
     * so, no account is preselected, and restoreSelection is allowed to change the choice.
     */
    private String mAccountNumber;
    /**
     * Assigned in initViews. onNotification tests it for null because a notification can arrive
     * before the layout is bound, while the other methods assume it is already set.
     */
    ActivityUstockSyncBalanceBinding mBinding;
    /**
     * Set to true only when syncBalance delivers a result, just before the activity finishes.
     */
    boolean mSyncCompleted;

    // Reloads the account list when it is still empty.
    private Runnable mRefreshTask = new Runnable() {
        @Override
        public final void run() {
            // All three adapter lists are emptied before the request goes out, so a slow or failed
            // reload never shows rows from the previous load.
            AccountListAdapter adapter = SyncBalanceActivity.this.mBinding.getAdapter();
            adapter.allItems.clear();
            adapter.visibleItems.clear();
            adapter.syncedItems.clear();
            // getSyncAccounts delivers a list of account number strings to onNext, or a failure to
            // onError.
            AccountApi.getSyncAccounts(SyncBalanceActivity.this, new Observer<List<String>>() {
                @Override
                public final void onSubscribe(Disposable disposable) {
                }

                @Override
                public final void onNext(final List<String> list) {
                    // The list update is posted to the handler with a 100 ms delay instead of
                    // being applied inside the observer callback.
                    SyncBalanceActivity.this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                AccountListAdapter current = SyncBalanceActivity.this.mBinding.getAdapter();
                                // The rows to display come from the static cancelAll holder on the
                                // resolved class, through its INotificationSideChannel method and
                                // then that result's onTransact method, and they replace the
                                // adapter's items.
                                Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                        .getField("cancelAll").get(null);
                                Object source;
                                try {
                                    source = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                            .getMethod("INotificationSideChannel", (Class[]) null)
                                            .invoke(holder, (Object[]) null);
                                } catch (Throwable e) {
                                    // Reflection wraps a thrown exception in
                                    // InvocationTargetException. Throwing its cause passes the
                                    // original exception up, and a throwable with no cause is
                                    // rethrown as it is. Every reflective call in this class uses
                                    // the same unwrapping.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                List synced;
                                try {
                                    synced = (List) ((Class) ClassResolver.resolve(16, 7446, '\0'))
                                            .getMethod("onTransact", (Class[]) null).invoke(source, (Object[]) null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                current.setItems(synced);
                                AccountListAdapter current2 = SyncBalanceActivity.this.mBinding.getAdapter();
                                List<String> numbers = list;
                                current2.syncedItems.clear();
                                // Each returned number becomes a new entry whose cancel field
                                // holds the number, notify holds the name of
                                // StockplusTradeExchangeCountry.cancel, and
                                // INotificationSideChannel holds an empty string. A null list
                                // leaves syncedItems empty, because it was cleared just above.
                                if (numbers != null) {
                                    for (String str : numbers) {
                                        Object entry;
                                        try {
                                            entry = ((Class) ClassResolver.resolve(18, 4369, '\0'))
                                                    .getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        ((Class) ClassResolver.resolve(18, 4369, '\0')).getField("cancel").set(entry, str);
                                        String country = StockplusTradeExchangeCountry.cancel.name();
                                        ((Class) ClassResolver.resolve(18, 4369, '\0')).getField("notify").set(entry, country);
                                        ((Class) ClassResolver.resolve(18, 4369, '\0'))
                                                .getField("INotificationSideChannel").set(entry, "");
                                        current2.syncedItems.add(entry);
                                    }
                                }
                                // Sync state is recomputed from the new entries before the redraw,
                                // so the list and the selection check below both see the fresh
                                // data.
                                current2.updateSyncState();
                                current2.notifyDataSetChanged();
                                // A selected account that is absent after the reload only produces
                                // a warning toast; the activity stays open.
                                if (SyncBalanceActivity.this.mBinding.getAdapter().isSelectedMissing()) {
                                    SyncBalanceActivity.this.showToastMessage(SyncBalanceActivity.this
                                            .getString(R.string.stockplus_trade_get_fail_sync_account));
                                }
                            } catch (Throwable th) {
                                // Any failure, including checked exceptions from reflection,
                                // leaves run through rethrow unchecked and surfaces on the
                                // handler's thread.
                                throw rethrow(th);
                            }
                        }
                    }, 100L);
                }

                @Override
                public final void onError(Throwable th) {
                    // A failed reload shows a message and closes the activity. The stack trace is
                    // printed after finish has been requested.
                    SyncBalanceActivity.this.showToastMessage(SyncBalanceActivity.this
                            .getString(R.string.stockplus_trade_get_fail_sync_account_data));
                    SyncBalanceActivity.this.finish();
                    th.printStackTrace();
                }

                @Override
                public final void onComplete() {
                }
            });
        }
    };

    @Override
    public final void initViews() {
        // The layout must be bound before anything reads mBinding. The adapter is told whether no
        // account number was passed, and it gets a listener that finishes the activity whenever
        // the adapter reports a result.
        this.mBinding = (ActivityUstockSyncBalanceBinding) DataBindingUtil.setContentView(this, R.layout.stockplus_trade_activity_ustock_sync_balance);
        this.mBinding.setAdapter(new AccountListAdapter(this, TextUtils.isEmpty(this.mAccountNumber), new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                SyncBalanceActivity.this.finish();
            }
        }));
        // The intent's account number becomes selectedKey, or null when none was passed.
        // filterItems and notifyDataSetChanged then redraw the list around it.
        AccountListAdapter current = this.mBinding.getAdapter();
        current.selectedKey = this.mAccountNumber;
        current.filterItems();
        current.notifyDataSetChanged();
        // Row taps and the sync button are handed to separate listener objects that receive this
        // activity.
        this.mBinding.accountList.setOnItemClickListener(new app.ListItemClickForwarder(this));
        this.mBinding.syncButton.setOnClickListener(new SyncButtonClickListener(this));
        int i = sCounterA + 101;
        sCounterB = i % 128;
        int parity = i % 2;
    }

    /**
     * Handles the sync button. viewClickable gets the pressed view first. Then the holder's cancel
     * method yields an object whose search method picks the path: true checks the chosen account
     * and opens the keypad, and false passes the activity to that object's cancelAll(Context)
     * method.
     */
    static void onSyncButtonClick(SyncBalanceActivity activity, View view) {
        try {
            activity.viewClickable(view);
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object keypadState;
            try {
                keypadState = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", (Class[]) null).invoke(holder, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean ready;
            try {
                ready = ((Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("search", (Class[]) null).invoke(keypadState, (Object[]) null)).booleanValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (ready) {
                AccountListAdapter current = activity.mBinding.getAdapter();
                // byKey maps selection keys to account objects. A selectedKey with no entry shows
                // a decoded message and returns before the keypad is opened.
                if (current.byKey.get(current.selectedKey) == null) {
                    int i = sCounterB + 79;
                    sCounterA = i % 128;
                    int parity = i % 2;
                    activity.showToastMessage(decode(activity.getResources().getString(2131820602)
                            .substring(0, 14).length() - 5, (char) (activity.getPackageName().length() - 18),
                            activity.getApplicationInfo().targetSdkVersion + 101).intern());
                    return;
                }
                Object managerHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                TransKeyManager manager;
                try {
                    // The holder's onTransact method supplies the TransKeyManager used to open the
                    // keypad.
                    manager = (TransKeyManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("onTransact", (Class[]) null).invoke(managerHolder, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                TransKeyManager.TransKeyOption option = TransKeyManager.TransKeyOption.cancelAll;
                String title = activity.getString(R.string.stockplus_trade_account_password);
                String hint = activity.getString(R.string.stockplus_trade_input_account_password);
                activity.getString(R.string.stockplus_trade_input_max_length_account_password);
                // Opens the secure keypad with option cancelAll and the password title and hint.
                // onActivityResult acts on its answer only for requestCode 0 with RESULT_OK.
                manager.showKeypad(option, activity, title, hint, null);
                return;
            }
            int i = sCounterB + 57;
            sCounterA = i % 128;
            Object stateHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object state;
            try {
                state = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", (Class[]) null).invoke(stateHolder, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // When search reports false, the same object is handed the activity as a Context, and
            // no keypad is opened.
            try {
                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("cancelAll", Context.class).invoke(state, new Object[]{activity});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (i % 2 != 0) {
                int trap = 5 / 0;
            }
        } catch (Throwable th) {
            // Reflection failures and every other throwable leave this click handler unchecked,
            // through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Changes the selection only when the activity was opened without an account number. Position
     * i indexes visibleItems, so it must be a valid visible row or get throws. Disabled rows are
     * ignored.
     */
    public static void restoreSelection(SyncBalanceActivity syncBalanceActivity, View view, int i) {
        try {
            if (TextUtils.isEmpty(syncBalanceActivity.mAccountNumber)) {
                int i1 = sCounterB + 41;
                sCounterA = i1 % 128;
                Object obj;
                if ((i1 % 2 != 0 ? 49 : 23) != 23) {
                    obj = syncBalanceActivity.mBinding.getAdapter().visibleItems.get(i);
                    boolean enabled = view.isEnabled();
                    int length = ((Object[]) null).length;
                    if (!enabled) {
                        return;
                    }
                } else {
                    obj = syncBalanceActivity.mBinding.getAdapter().visibleItems.get(i);
                    if (!view.isEnabled()) {
                        return;
                    }
                }
                AccountListAdapter current = syncBalanceActivity.mBinding.getAdapter();
                // The tapped entry's cancel field becomes the new selectedKey, and the list is
                // refiltered and redrawn around it.
                current.selectedKey = (String) ((Class) ClassResolver.resolve(8, 4314, '\0'))
                        .getField("cancel").get(obj);
                current.filterItems();
                current.notifyDataSetChanged();
                int i2 = sCounterA + 87;
                sCounterB = i2 % 128;
                int parity = i2 % 2;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns false, rejecting the launch, when SecurityFirmManager has no current firm. Otherwise
     * it reads the intent extras and returns true.
     */
    @Override
    public final boolean parseIntent(Intent intent) {
        try {
            int i = sCounterA + 111;
            sCounterB = i % 128;
            firmCheck:
            {
                if ((i % 2 == 0 ? 38 : 79) != 38) {
                    Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    SecurityFirmManager manager;
                    try {
                        // The firm manager is reached through the holder's setDefaultImpl method,
                        // the same route onActivityResult uses to reach the cipher.
                        manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("setDefaultImpl", (Class[]) null).invoke(holder, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (manager.currentFirm != null) {
                        break firmCheck;
                    }
                } else {
                    Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    SecurityFirmManager manager;
                    try {
                        manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("setDefaultImpl", (Class[]) null).invoke(holder, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    SecurityFirmManager.Firm firm = manager.currentFirm;
                    int length = ((Object[]) null).length;
                    if (firm != null) {
                        break firmCheck;
                    }
                }
                int i1 = sCounterB + 31;
                sCounterA = i1 % 128;
                return false;
            }
            intent.getStringExtra(decode(getResources().getString(2131820609).substring(9, 10).length() + 7,
                    (char) (getPackageName().length() - 18),
                    getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32).intern());
            // Stores the account number extra. A missing extra leaves mAccountNumber null, which
            // the adapter and restoreSelection treat as no preselected account.
            this.mAccountNumber = intent.getStringExtra(decode(getApplicationInfo().targetSdkVersion - 18,
                    (char) (getResources().getString(2131820602).substring(0, 14).length() - 14),
                    getApplicationInfo().targetSdkVersion - 21).intern());
            return true;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Only notification names equal to one of three decoded strings go on to the reload check; any
     * other name returns after the superclass has handled it. equals is called on str, so str must
     * not be null.
     */
    @Override
    public void onNotification(String str, Object obj) {
        super.onNotification(str, obj);
        String string = getResources().getString(2131820602);
        if (!str.equals(decode(string.substring(0, 14).length() + 5,
                (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 30513),
                getApplicationInfo().targetSdkVersion - 10).intern())) {
            String prefix = getResources().getString(2131820604).substring(0, 21);
            if (!str.equals(decode(prefix.codePointAt(17) - 87,
                    (char) (getPackageName().codePointAt(13) - 97),
                    getResources().getString(2131821070).substring(10, 11).length() + 37).intern())) {
                int i = sCounterA + 119;
                sCounterB = i % 128;
                int parity = i % 2;
                if (!str.equals(decode(getApplicationInfo().targetSdkVersion - 3,
                        (char) (getApplicationInfo().targetSdkVersion - 29),
                        getPackageName().codePointAt(10) + 10).intern())) {
                    return;
                }
            }
            // A reload needs a bound layout and an empty adapter. Removing the pending task before
            // posting it again means a burst of matching notifications less than 500 ms apart
            // causes one reload, 500 ms after the last notification.
            if (this.mBinding != null) {
                int i = sCounterA + 73;
                sCounterB = i % 128;
                if (i % 2 == 0) {
                    int count = this.mBinding.getAdapter().getCount();
                    int length = ((Object[]) null).length;
                    if (count != 0) {
                        return;
                    }
                } else if (this.mBinding.getAdapter().getCount() != 0) {
                    return;
                }
                this.handler.removeCallbacks(this.mRefreshTask);
                this.handler.postDelayed(this.mRefreshTask, 500L);
                int i2 = sCounterB + 79;
                sCounterA = i2 % 128;
                int parity = i2 % 2;
            }
        }
    }

    /**
     * Logs a page event before any UI setup, then titles the action bar with a decoded string,
     * shows the up arrow and hides the home icon.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventTracker tracker = EventTracker.getInstance();
        Page page = Page.getExtras;
        Category category = Category.notify;
        Event event = Event.MediaBrowserCompatApi26$SubscriptionCallback;
        HashMap<String, Object> params = new HashMap<>();
        // A null event name is logged as null instead of calling toString on it.
        if (event != null) {
            int i = sCounterB + 29;
            sCounterA = i % 128;
            if ((i % 2 != 0 ? 28 : 29) != 28) {
                tracker.trackEvent(page, category, event.toString(), null, params);
            } else {
                tracker.trackEvent(page, category, event.toString(), null, params);
                ((SyncBalanceActivity) null).superHashCode();
            }
        } else {
            tracker.trackEvent(page, category, null, null, params);
            int i = sCounterB + 45;
            sCounterA = i % 128;
            int parity = i % 2;
        }
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle(decode(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 17,
                (char) (getResources().getString(2131820604).substring(0, 21).length() - 21),
                getPackageName().length() + 64).intern());
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * Handles the keypad's answer. It reads the password, encrypts it when the keypad result asks
     * for that, and starts the account sync for the selected account.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            // -1 is Activity.RESULT_OK. Any other request code or result skips the sync entirely.
            if (requestCode == 0 && resultCode == -1) {
                EventTracker tracker = EventTracker.getInstance();
                Page page = Page.getExtras;
                Category category = Category.write;
                Event event = Event.read;
                HashMap<String, Object> params = new HashMap<>();
                if (event != null) {
                    tracker.trackEvent(page, category, event.toString(), null, params);
                } else {
                    tracker.trackEvent(page, category, null, null, params);
                    int i = sCounterB + 107;
                    sCounterA = i % 128;
                    int parity = i % 2;
                }
                AccountListAdapter current = this.mBinding.getAdapter();
                // The selected account may be absent from byKey. In that case a toast is shown
                // below and no request is sent.
                Object account = current.byKey.get(current.selectedKey);
                Object keypadHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("onTransact", (Class[]) null).invoke(keypadHolder, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The parsed keypad result supplies the typed password through
                // INotificationSideChannel$Default. Its cancelAll method returns a flag that
                // decides whether the password is replaced by a cipher result.
                Object keypadResult = TransKeyManager.parseResult(intent);
                String password;
                try {
                    password = (String) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                            .getMethod("INotificationSideChannel$Default", (Class[]) null).invoke(keypadResult, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean needsCipher;
                try {
                    needsCipher = ((Boolean) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                            .getMethod("cancelAll", (Class[]) null).invoke(keypadResult, (Object[]) null)).booleanValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // When the flag is set, the password becomes the current firm's cipher applied to
                // the result's asBinder value, keyed by the account's INotificationSideChannel
                // field. That is the same field that is sent as the account number below. A null
                // account here fails in get and leaves through rethrow.
                if (needsCipher) {
                    Object firmHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    SecurityFirmManager manager;
                    try {
                        manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("setDefaultImpl", (Class[]) null).invoke(firmHolder, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    SecurityFirmManager.Cipher cipher = manager.currentFirm.cipher;
                    String cipherInput;
                    try {
                        cipherInput = (String) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                                .getMethod("asBinder", (Class[]) null).invoke(keypadResult, (Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    password = cipher.encrypt(cipherInput,
                            (String) ((Class) ClassResolver.resolve(8, 4314, '\0'))
                                    .getField("INotificationSideChannel").get(account));
                }
                // The syncer carries the request state. Its callback hands the sync result to
                // requestSync, which performs the balance call itself.
                syncBankAccount syncer = new syncBankAccount(this);
                ResultCallback<Object> callback = new ResultCallback<Object>() {
                    @Override
                    public final void onResult(Object obj) {
                        SyncBalanceActivity.this.requestSync(obj);
                    }
                };
                if (account != null) {
                    // A fresh request object with no session is prepared for each submission.
                    syncer.session = null;
                    Object request;
                    try {
                        request = ((Class) ClassResolver.resolve(14, 7408, '\uf24d'))
                                .getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    syncer.referer = request;
                    // The request's notify field is filled from the trade config under a decoded
                    // key. Any Exception on this path, such as a missing key, leaves the field
                    // unset, and the sync still proceeds.
                    try {
                        Object referer = syncer.referer;
                        Object configHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object configSource;
                        try {
                            configSource = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                    .getMethod("INotificationSideChannel", (Class[]) null).invoke(configHolder, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        TradeConfigProvider provider;
                        try {
                            provider = (TradeConfigProvider) ((Class) ClassResolver.resolve(16, 7446, '\0'))
                                    .getMethod("getDefaultImpl", (Class[]) null).invoke(configSource, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        AccountKeyStore config = provider.getConfig();
                        String key = syncBankAccount.decodeString(true, new byte[]{}, new int[]{}).intern();
                        String value = config.values.get(key).getAsString();
                        ((Class) ClassResolver.resolve(14, 7408, '\uf24d')).getField("notify").set(referer, value);
                    } catch (Exception ignored) {
                        // The request is sent without the configured value.
                    }
                    String accountNumber = (String) ((Class) ClassResolver.resolve(8, 4314, '\0'))
                            .getField("INotificationSideChannel").get(account);
                    // Sends the account number and password together with the syncer's session and
                    // context. syncBankAccount$4 wraps the callback, so a reply leads to
                    // requestSync.
                    SyncRequester.send(accountNumber, password, syncer.session, syncer.context,
                            new syncBankAccount$4(syncer, accountNumber, password, callback));
                    return;
                }
                // Without a selected account, only a decoded long-duration toast appears, and no
                // request is made.
                Toast.makeText(syncer.context,
                        syncBankAccount.decodeString(true, new byte[]{}, new int[]{}).intern(), 1).show();
            }
            int i = sCounterB + 55;
            sCounterA = i % 128;
            if (i % 2 != 0) {
                int trap = 17 / 0;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Shows the loading indicator and asks AccountApi.syncBalance to sync obj under a decoded
     * name. Success hides the indicator, sets mSyncCompleted and finishes the activity.
     */
    public final void requestSync(final Object obj) {
        LoadingIndicator.show();
        AccountApi.syncBalance(decode(getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 1,
                (char) (getResources().getString(2131821070).substring(10, 11).length() + 37807),
                getApplicationInfo().targetSdkVersion + 68).intern(), this, obj, new Observer<Object>() {
            @Override
            public final void onSubscribe(Disposable disposable) {
            }

            @Override
            public final void onNext(Object result) {
                LoadingIndicator.hide();
                SyncBalanceActivity.this.mSyncCompleted = true;
                SyncBalanceActivity.this.finish();
            }

            @Override
            public final void onError(Throwable th) {
                // A failure hides the indicator and prints the trace. After 100 ms it shows a
                // ConfirmDialog: confirming calls requestSync again with the same obj, so retries
                // repeat for as long as the user confirms, and cancelling finishes the activity.
                LoadingIndicator.hide();
                th.printStackTrace();
                SyncBalanceActivity.this.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // The four labels read sKeyCharsAlt at offsets 0, 2, 42 and 44 with
                        // lengths 2, 40, 2 and 2. On decodeAlt's usual path, the table therefore
                        // needs at least 46 entries.
                        new ConfirmDialog(SyncBalanceActivity.this,
                                decodeAlt(2, '\0', 0).intern(), decodeAlt(40, '\u4a7b', 2).intern(),
                                decodeAlt(2, '\ufebc', 42).intern(), decodeAlt(2, '\0', 44).intern(),
                                false, new ConfirmDialog.Listener() {
                            @Override
                            public final void onConfirm() {
                                SyncBalanceActivity.this.requestSync(obj);
                            }

                            @Override
                            public final void onCancel() {
                                SyncBalanceActivity.this.finish();
                            }
                        }).show();
                        int i = sCounterC + 13;
                        sCounterD = i % 128;
                        int parity = i % 2;
                    }
                }, 100L);
            }

            @Override
            public final void onComplete() {
            }
        });
        int i = sCounterA + 27;
        sCounterB = i % 128;
        int parity = i % 2;
    }

    // Decodes an obfuscated string from the key table.
    static String decode(int length, char key, int offset) {
        int i = sCounterB + 85;
        sCounterA = i % 128;
        int parity = i % 2;
        // Each output character is table entry offset+index, XORed with index times sKeyLong and
        // with key, then cut to 16 bits. At index 0 the product is 0, so the first character is
        // just the entry XOR key. Callers intern the result, so equal decoded strings share one
        // instance.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            int i2 = sCounterA + 111;
            sCounterB = i2 % 128;
            int parity2 = i2 % 2;
            chars[index] = (char) (int) (sKeyChars[offset + index] ^ index * sKeyLong ^ key);
        }
        return new String(chars);
    }

    // Decodes an obfuscated string from the retry dialog's key table.
    private static String decodeAlt(int length, char key, int offset) {
        int i = sCounterC + 39;
        sCounterD = i % 128;
        int parity = i % 2;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int i2 = sCounterD + 33;
            sCounterC = i2 % 128;
            if (i2 % 2 == 0) {
                chars[index] = (char) (int) (sKeyCharsAlt[offset >>> index] & (index & sKeyLongAlt) | key);
                index += 43;
                continue;
            }
            // On this path each character is built the same way as in decode, using sKeyCharsAlt
            // and sKeyLongAlt with index counting up by one.
            chars[index] = (char) (int) (sKeyCharsAlt[offset + index] ^ index * sKeyLongAlt ^ key);
            index++;
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged even when it is checked. The
        // RuntimeException return type only lets callers write throw rethrow(th); the method never
        // returns.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
