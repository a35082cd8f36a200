/*
 * Shows a settings screen that lists accounts for real-time data, loads them in delayed steps, and
 * reacts to named notifications and packets from the messaging layer. onCreate builds the list and
 * footer, registers the broadcast receiver and MessageSender listeners, then calls refresh, which
 * empties the adapter and writes the current account number into the footer description. Loading
 * starts in startLoading, which checks two session values and posts a delayed task; loadAccounts,
 * subscribe, requestSubscription and scheduleRequest are static entry points for the follow-up
 * steps that fetch and subscribe the account list. The reloaded and sessionVerified flags on the
 * activity choose which branch those steps take. The loading dialog is shown before each delayed
 * post and hidden in loadAccounts once the session is verified, or in onDestroy. Most names
 * compared or registered here are built at run time by getMessage, and most outside objects are
 * reached through the invoke helper.
 */
package app;

import o.LoadingDialog;

import o.ResponseHandler;

import o.MessageSender;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;

import java.util.List;

import o.NetworkErrorDialog;
import o.ScrollDataLoader;
import o.SubscribePopupListener;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;

import common.HgStateMonitor;

import o.DecodingRunnable;
import o.FinishTask;
import o.PageKey;
import o.SessionConnectTask;
import o.SignService;
import o.TabListObserver;

/**
 * Listens on several channels at once: MessageSender notifications arrive in onNotification,
 * HgStateMonitor drives onHGShow and onHGHide, and TCP packets arrive in onPacket.
 */
public class RealtimeAccountSettingActivity
extends TradingActivity
implements MessageSender.MessageListener,
HgStateMonitor.Listener,
TransKeyManager.TransKeyListener,
View.OnClickListener,
TCPPacketDispatcher.PacketListener {
    /**
     * Character table read only by getMessage; each decoded string is a slice of it chosen by an
     * offset and a length.
     */
    private static char[] encodedChars = {};
    /**
     * Per-position key for getMessage: character index i is mixed with i times this value, so the
     * same table entry decodes differently at different positions.
     */
    private static long mask = -164999818962958456L;
    /**
     * Read once in onCreate; startLoading, subscribe, loadAccounts and requestSubscription fetch
     * the same value again rather than using this copy, so it reflects the value at creation time.
     */
    private String authToken;
    private SecurityFirmManager securityFirmManager;
    /**
     * True from construction until the first onRestart; it limits the extra listener registration
     * in onStart to the first start and gates the call made for one notification name in
     * onNotification.
     */
    private boolean firstStart;
    /**
     * Cleared by refresh and set through setReloaded; startLoading reads it to post a FinishTask
     * instead of a SessionConnectTask.
     */
    boolean reloaded;
    /**
     * Chooses the branch in loadAccounts: false sends a SignService request first, true hides the
     * dialog and subscribes the account list. Only markSessionVerified sets it to true.
     */
    boolean sessionVerified;
    android.app.AlertDialog alertDialog;
    LayoutInflater inflater;
    ListView listView;
    public Toast toast;
    /**
     * Debounced reload, posted by onNotification with a 300 ms delay after any pending copy is
     * removed.
     */
    private Runnable refreshRunnable = new Runnable(){

        @Override
        public final void run() {
            RealtimeAccountSettingActivity activity = RealtimeAccountSettingActivity.this;
            RealtimeAccountAdapter adapter = activity.adapter;
            // The items and the selection are both emptied before notifyDataSetChanged, so the
            // view redraws empty before startLoading fetches again; startLoading may instead
            // finish the activity if a session value is empty.
            adapter.items.clear();
            adapter.selected.clear();
            adapter.notifyDataSetChanged();
            startLoading(activity);
        }
    };
    private LoadingDialog loadingDialog;
    RealtimeAccountAdapter adapter;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds the activity; onNotification posts dialogs and runnables through it.
     */
    private Handler handler;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private AccountReceiver receiver;

    /**
     * firstStart begins true so onStart registers its extra listener on the first start only.
     */
    public RealtimeAccountSettingActivity() {
        this.handler = new Handler();
        this.alertDialog = null;
        this.receiver = new AccountReceiver();
        this.reloaded = false;
        this.sessionVerified = false;
        this.firstStart = true;
    }

    /**
     * These static accessors take the activity as an argument and give code outside this class
     * access to its package-private and private state; each one reads or writes a single field.
     */
    public static RealtimeAccountAdapter getAdapter(RealtimeAccountSettingActivity activity) {
        return activity.adapter;
    }

    public static Handler getHandler(RealtimeAccountSettingActivity activity) {
        return activity.handler;
    }

    /**
     * Returns the value it stores, so a caller can assign and test in one expression.
     */
    public static boolean setReloaded(RealtimeAccountSettingActivity activity, boolean reloaded) {
        activity.reloaded = reloaded;
        return reloaded;
    }

    public static String getAuthToken(RealtimeAccountSettingActivity activity) {
        return activity.authToken;
    }

    public static boolean isReloaded(RealtimeAccountSettingActivity activity) {
        return activity.reloaded;
    }

    /**
     * Always returns true after setting the flag.
     */
    public static boolean markSessionVerified(RealtimeAccountSettingActivity activity) {
        activity.sessionVerified = true;
        return true;
    }

    public static android.app.AlertDialog getAlertDialog(RealtimeAccountSettingActivity activity) {
        return activity.alertDialog;
    }

    public static LayoutInflater getInflater(RealtimeAccountSettingActivity activity) {
        return activity.inflater;
    }

    public static android.app.AlertDialog setAlertDialog(RealtimeAccountSettingActivity activity, android.app.AlertDialog dialog) {
        activity.alertDialog = dialog;
        return dialog;
    }

    static ListView getListView(RealtimeAccountSettingActivity activity) {
        return activity.listView;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The whole body is wrapped so any Throwable, checked or not, leaves through sneakyThrow
        // without being declared.
        try {
            super.onCreate(bundle);
            // The content view must be set before the findViewById calls below, which would
            // otherwise return null.
            this.setContentView(R.layout.stockplus_trade_activity_realtime_account_setting);
            ActionBar actionBar = this.getSupportActionBar();
            // The title and the names used below come from getMessage with arguments computed from
            // resource strings, the package name and the target SDK version, so they depend on the
            // installed app's values.
            actionBar.setTitle(RealtimeAccountSettingActivity.getMessage(this.getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 21, (char)(64631 + this.getPackageName().length()), this.getPackageName().length() - 18).intern());
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Home-as-up shows the up arrow handled in onOptionsItemSelected, while the home icon
            // itself is hidden.
            actionBar.setDisplayShowHomeEnabled(false);
            // The receiver is registered for a single action built by getMessage and stays
            // registered until onDestroy.
            this.registerReceiver(this.receiver, new IntentFilter(RealtimeAccountSettingActivity.getMessage(this.getResources().getString(2131820604).substring(0, 21).codePointAt(7) - 7, (char)(this.getApplicationInfo().targetSdkVersion - 29), 10 + this.getResources().getString(2131821070).substring(10, 11).length()).intern()));
            // Duration 1 is Toast.LENGTH_LONG; the toast starts with empty text.
            this.toast = Toast.makeText(this, "", 1);
            this.inflater = (LayoutInflater)this.getSystemService(RealtimeAccountSettingActivity.getMessage(this.getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 17, (char)(53427 + this.getPackageName().codePointAt(6)), 22 + this.getResources().getString(2131820602).substring(0, 14).length()).intern());
            // Reads a static field of the looked-up class with get(null), calls a no-argument
            // method on that instance, then another on its result to get the stored value; the
            // same chain recurs throughout the class.
            Object instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
            this.authToken = (String) invoke((Class<?>) ClassLookup.find(55, 6085, '\0'), "MediaBrowserCompat", null, session);
            // Six MessageSender names are registered here with this activity as listener;
            // onDestroy unregisters six names, and onStart may register one more.
            MessageSender.register(RealtimeAccountSettingActivity.getMessage(this.getApplicationInfo().targetSdkVersion - 11, (char)(57592 + this.getResources().getString(2131820602).substring(0, 14).length()), 54 + this.getApplicationInfo().targetSdkVersion).intern(), this);
            MessageSender.register(RealtimeAccountSettingActivity.getMessage(this.getPackageName().codePointAt(3) - 20, (char)(this.getApplicationInfo().targetSdkVersion - 29), 72 + this.getApplicationInfo().targetSdkVersion).intern(), this);
            MessageSender.register(RealtimeAccountSettingActivity.getMessage(23 + this.getResources().getString(2131820609).substring(9, 10).length(), (char)(28625 + this.getApplicationInfo().targetSdkVersion), 126 + this.getResources().getString(2131820609).substring(9, 10).length()).intern(), this);
            MessageSender.register(RealtimeAccountSettingActivity.getMessage(this.getApplicationInfo().targetSdkVersion - 10, (char)(this.getApplicationInfo().targetSdkVersion - 29), 150 + this.getResources().getString(2131821070).substring(10, 11).length()).intern(), this);
            MessageSender.register(RealtimeAccountSettingActivity.getMessage(8 + this.getResources().getString(2131821070).substring(10, 11).codePointAt(0), (char)(this.getResources().getString(2131820602).substring(0, 14).codePointAt(4) - 20052), 156 + this.getResources().getString(2131820602).substring(0, 14).length()).intern(), this);
            MessageSender.register(RealtimeAccountSettingActivity.getMessage(3 + this.getApplicationInfo().targetSdkVersion, (char)(this.getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 32), 181 + this.getApplicationInfo().targetSdkVersion).intern(), this);
            // Initialised before the loading dialog exists; onResume and onPause later attach and
            // detach this activity as a listener.
            HgStateMonitor.init();
            this.loadingDialog = new LoadingDialog(this);
            ((TextView)this.findViewById(R.id.realtime_account_title)).setText(Html.fromHtml(this.getString(R.string.stockplus_trade_setting_realtime_account_title)));
            this.listView = (ListView)this.findViewById(R.id.realtime_account_listview);
            // The adapter must exist before refresh runs, because refresh clears its lists.
            this.adapter = new RealtimeAccountAdapter(this, new SubscribePopupListener(this));
            this.listView.setAdapter(this.adapter);
            // A second LayoutInflater is fetched for the footer instead of reusing inflater;
            // footer dividers are enabled so a divider separates the footer from the last row.
            View footer = ((LayoutInflater)this.getSystemService(RealtimeAccountSettingActivity.getMessage(this.getPackageName().length() - 3, (char)(53536 + this.getResources().getString(2131820609).substring(9, 10).length()), this.getResources().getString(2131820602).substring(0, 14).codePointAt(7) - 44360).intern())).inflate(R.layout.stockplus_trade_footerview_realtime_account_setting_desc, null);
            this.listView.addFooterView(footer);
            this.listView.setFooterDividersEnabled(true);
            // Runs last because it reads adapter and listView, both assigned above, and looks up
            // the description view through the list.
            this.refresh();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent delivered to an existing instance repeats refresh, so the footer account
        // and the emptied list follow the current state.
        super.onNewIntent(intent);
        this.refresh();
    }

    /**
     * Resets reloaded, refetches the firm manager, empties the adapter and writes the account
     * number into the description text. It does not start loading itself; that happens through
     * refreshRunnable or other callers.
     */
    private void refresh() {
        try {
            this.reloaded = false;
            Object instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            // The manager is refetched on every refresh, so a changed account shows up; if its
            // account field is null, the format call below throws and the error leaves through
            // sneakyThrow.
            this.securityFirmManager = (SecurityFirmManager) invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "setDefaultImpl", null, instance);
            RealtimeAccountAdapter realtimeAccountAdapter = this.adapter;
            realtimeAccountAdapter.items.clear();
            realtimeAccountAdapter.selected.clear();
            realtimeAccountAdapter.notifyDataSetChanged();
            ((TextView)this.listView.findViewById(R.id.realtime_account_desc)).setText(Html.fromHtml(String.format(this.getString(R.string.stockplus_trade_setting_realtime_account_desc), this.securityFirmManager.account.number)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers one more listener only while firstStart is true, that is, before the first
        // onRestart.
        if (this.firstStart) {
            MessageSender.register(RealtimeAccountSettingActivity.getMessage(this.getResources().getString(2131820602).substring(0, 14).codePointAt(10) - 51045, (char)(this.getApplicationInfo().targetSdkVersion - 29), 37 + this.getResources().getString(2131820602).substring(0, 14).length()).intern(), this);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Clears firstStart, so later onStart calls skip the extra registration and onNotification
        // skips its first-start-only call.
        this.firstStart = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // State monitor callbacks are received only while the screen is in the foreground; onPause
        // removes the registration made here.
        HgStateMonitor.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        HgStateMonitor.unregister(this);
    }

    @Override
    public void onStop() {
        // One name is unregistered on every stop, including restarts where onStart registered
        // nothing.
        MessageSender.unregister(this, RealtimeAccountSettingActivity.getMessage(3 + this.getApplicationInfo().targetSdkVersion, (char)(this.getPackageName().codePointAt(15) - 105), 5 + this.getPackageName().codePointAt(10)).intern());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Runs one reflective call, hides the loading dialog so it is not left attached to a
        // destroyed window, unregisters six MessageSender names and the receiver, and calls
        // super.onDestroy last.
        try {
            Object instance = ((Class<?>) ClassLookup.find(10, 4304, '\udb3f')).getField("cancel").get(null);
            invoke((Class<?>) ClassLookup.find(10, 4304, '\udb3f'), "read", null, instance);
            this.onHGHide();
            MessageSender.unregister(this, RealtimeAccountSettingActivity.getMessage(this.getApplicationInfo().targetSdkVersion - 11, (char)(57605 + this.getResources().getString(2131820609).substring(9, 10).length()), 54 + this.getApplicationInfo().targetSdkVersion).intern());
            MessageSender.unregister(this, RealtimeAccountSettingActivity.getMessage(this.getPackageName().length() + 8, (char)(this.getResources().getString(2131820604).substring(0, 21).codePointAt(19) - 117), 72 + this.getApplicationInfo().targetSdkVersion).intern());
            MessageSender.unregister(this, RealtimeAccountSettingActivity.getMessage(3 + this.getResources().getString(2131820604).substring(0, 21).length(), (char)(28622 + this.getResources().getString(2131821070).substring(10, 11).codePointAt(0)), 95 + this.getResources().getString(2131820604).substring(0, 21).codePointAt(7)).intern());
            MessageSender.unregister(this, RealtimeAccountSettingActivity.getMessage(this.getResources().getString(2131820604).substring(0, 21).length() - 2, (char)(this.getPackageName().length() - 18), 41 + this.getResources().getString(2131820604).substring(0, 21).codePointAt(13)).intern());
            MessageSender.unregister(this, RealtimeAccountSettingActivity.getMessage(22 + this.getPackageName().length(), (char)(29835 + this.getResources().getString(2131820609).substring(9, 10).length()), 138 + this.getResources().getString(2131820603).substring(4, 5).codePointAt(0)).intern());
            MessageSender.unregister(this, RealtimeAccountSettingActivity.getMessage(3 + this.getApplicationInfo().targetSdkVersion, (char)(this.getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 32), 164 + this.getResources().getString(2131820602).substring(0, 14).codePointAt(13)).intern());
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered; that and any other exception is ignored so destruction continues.
                this.unregisterReceiver(this.receiver);
            }
            catch (Exception ignored) {}
            super.onDestroy();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up button enabled in onCreate; pressing it finishes the
        // activity, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onTransKeyResult(TransKeyManager.TransKeyOption transKeyOption, boolean bl, int n) {
    }

    @Override
    public void onHGShow() {
        // Shows the loading dialog only if onCreate has created it and it is not already showing,
        // so repeated calls from the delayed-post helpers show it once.
        if (this.loadingDialog == null) return;
        if (this.loadingDialog.isShowing()) return;
        this.loadingDialog.show();
    }

    @Override
    public void onHGHide() {
        // Dismisses only when the dialog exists and is showing, so the call does nothing before
        // onCreate or after the dialog has gone.
        if (this.loadingDialog != null) {
            if (this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onNotification(String name, Object data) {
        // Dispatches on the notification name through nested comparisons with names built by
        // getMessage. The first name is ignored; the second makes a call only on first start; the
        // third and fourth schedule a reload; the fifth runs a session check; the sixth, seventh
        // and eighth finish the activity; the ninth handles a login failure only when the view is
        // visible; any other name is ignored.
        try {
            String part = this.getResources().getString(2131820609).substring(9, 10);
            if (!name.equals(RealtimeAccountSettingActivity.getMessage(18 + part.length(), (char)(part.length() - 1), part.codePointAt(0) + 119).intern())) {
                if (!name.equals(RealtimeAccountSettingActivity.getMessage(this.getResources().getString(2131820602).substring(0, 14).codePointAt(0) - 47760, (char)(28625 + this.getApplicationInfo().targetSdkVersion), 95 + this.getResources().getString(2131821070).substring(10, 11).codePointAt(0)).intern())) {
                    if (!name.equals(RealtimeAccountSettingActivity.getMessage(17 + this.getResources().getString(2131820609).substring(9, 10).length(), (char)(57577 + this.getApplicationInfo().targetSdkVersion), 82 + this.getResources().getString(2131820603).substring(4, 5).length()).intern())
                            && !name.equals(RealtimeAccountSettingActivity.getMessage(this.getApplicationInfo().targetSdkVersion - 3, (char)(this.getPackageName().codePointAt(14) - 100), 83 + this.getPackageName().length()).intern())) {
                        // Fifth name: if the boolean call on the session object returns true,
                        // nothing more happens; otherwise the same object gets a call with this
                        // activity as Context.
                        if (name.equals(RealtimeAccountSettingActivity.getMessage(3 + this.getApplicationInfo().targetSdkVersion, (char)(this.getApplicationInfo().targetSdkVersion - 29), 19 + this.getResources().getString(2131820603).substring(4, 5).codePointAt(0)).intern())) {
                            Object instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            Object session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
                            boolean searched = (Boolean) invoke((Class<?>) ClassLookup.find(45, 6140, '\0'), "search", null, session);
                            if (searched) {
                                return;
                            }
                            // The instance and session are fetched again here instead of reusing
                            // the ones from the lines above.
                            instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
                            invoke((Class<?>) ClassLookup.find(45, 6140, '\0'), "cancelAll", new Class<?>[]{Context.class}, session, this);
                            return;
                        }
                        if (!name.equals(RealtimeAccountSettingActivity.getMessage(33 + this.getResources().getString(2131820609).substring(9, 10).length(), (char)(this.getApplicationInfo().targetSdkVersion - 29), 260 + this.getResources().getString(2131820604).substring(0, 21).length()).intern())) {
                            part = this.getResources().getString(2131820609).substring(9, 10);
                            if (!name.equals(RealtimeAccountSettingActivity.getMessage(part.codePointAt(0) - 1, (char)(58587 + this.getResources().getString(2131821070).substring(10, 11).length()), 286 + this.getApplicationInfo().targetSdkVersion).intern())) {
                                if (name.equals(RealtimeAccountSettingActivity.getMessage(this.getPackageName().codePointAt(13) - 57, (char)(29815 + this.getResources().getString(2131820604).substring(0, 21).length()), 152 + this.getPackageName().length()).intern())) {
                                    // Eighth name closes the screen at once.
                                    this.finish();
                                    return;
                                }
                                // The ninth name is handled only while isViewVisible() is true;
                                // otherwise it falls through to the final return and is ignored.
                                if (name.equals(RealtimeAccountSettingActivity.getMessage(14 + this.getPackageName().length(), (char)(this.getApplicationInfo().targetSdkVersion - 29), 192 + this.getPackageName().length()).intern()) && this.isViewVisible()) {
                                    // The state monitor's dialog is dismissed first; the login
                                    // state then decides between the network error dialog and the
                                    // login-failure prompt.
                                    HgStateMonitor.dismiss();
                                    if (!SessionChecker.isLoggedIn(this)) {
                                        // Posted through handler rather than shown inline, so it
                                        // runs on the handler's thread after the current message
                                        // has been processed.
                                        this.handler.post(new NetworkErrorDialog(this));
                                        return;
                                    }
                                    // When DialogUtils.show returns true, a DecodingRunnable is
                                    // posted, two calls are made on the session object and the
                                    // activity finishes; when it returns false, one call with this
                                    // activity as Context is made and the screen stays open.
                                    if (DialogUtils.show(this, null, String.format(this.getString(R.string.stockplus_trade_login_fail), RealtimeAccountSettingActivity.getMessage(this.getPackageName().codePointAt(7) - 94, (char)(this.getPackageName().length() - 18), 314 + this.getResources().getString(2131820604).substring(0, 21).codePointAt(11)).intern()))) {
                                        this.handler.post(new DecodingRunnable());
                                        Object instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                        Object session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
                                        invoke((Class<?>) ClassLookup.find(45, 6140, '\0'), "onResult", null, session);
                                        instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                        session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
                                        invoke((Class<?>) ClassLookup.find(45, 6140, '\0'), "onConnectionSuspended", null, session);
                                        this.finish();
                                        return;
                                    }
                                    Object instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                    Object session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
                                    invoke((Class<?>) ClassLookup.find(45, 6140, '\0'), "setDefaultImpl", new Class<?>[]{Context.class}, session, this);
                                    return;
                                }
                                return;
                            }
                        }
                        // Reached for the sixth and seventh names.
                        this.finish();
                        return;
                    }
                    // Third and fourth names: the LOGOTB01 request is cleared and registered again
                    // for this activity before the reload is scheduled.
                    RequestHelper.clearRequest("LOGOTB01", this);
                    RequestHelper.registerRequest("LOGOTB01", this);
                    Object instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object account = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "INotificationSideChannel", null, instance);
                    CharSequence sessionToken = (CharSequence) invoke((Class<?>) ClassLookup.find(16, 7446, '\0'), "getSessionToken", null, account);
                    // With no session token the user sees a long toast and no reload is scheduled.
                    if (TextUtils.isEmpty(sessionToken)) {
                        Toast.makeText(this, RealtimeAccountSettingActivity.getMessage(this.getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 7, (char)(35555 + this.getResources().getString(2131821070).substring(10, 11).codePointAt(0)), 213 + this.getApplicationInfo().targetSdkVersion).intern(), 1).show();
                        return;
                    }
                    // removeCallbacks followed by postDelayed restarts the 300 ms delay on each
                    // call; for example, notifications at 0 ms and 200 ms lead to a single run at
                    // about 500 ms.
                    this.listView.removeCallbacks(this.refreshRunnable);
                    this.listView.postDelayed(this.refreshRunnable, 300L);
                    return;
                }
                // Second name: the call is made only before the first onRestart.
                if (this.firstStart) {
                    Object instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
                    invoke((Class<?>) ClassLookup.find(45, 6140, '\0'), "cancelAll", new Class<?>[]{Context.class}, session, this);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPacket(String name, Object packet) {
        // Reacts to one packet name by picking a message, broadcasting it and closing the screen;
        // the default text is the login-overlap string resource.
        if (RealtimeAccountSettingActivity.getMessage(this.getResources().getString(2131820604).substring(0, 21).codePointAt(9) - 38, (char)(this.getPackageName().length() - 18), 348 + this.getResources().getString(2131820603).substring(4, 5).length()).intern().equals(name)) {
            String message = this.getString(R.string.stockplus_trade_login_overlap);
            // Any exception while reading the field chain, such as a missing field or a null link,
            // leaves the default message in place.
            try {
                // Reads a three-level field chain on the packet; if the innermost value is
                // non-empty, it replaces the default message. The chain is read a second time to
                // fetch that value.
                Object body = ((Class<?>) ClassLookup.find(6, 2239, '\0')).getField("cancel").get(packet);
                Object result = ((Class<?>) ClassLookup.find(19, 2174, '\0')).getField("onProgressUpdate").get(body);
                if (!TextUtils.isEmpty((CharSequence) ((Class<?>) ClassLookup.find(12, 2705, '\0')).getField("cancelAll").get(result))) {
                    body = ((Class<?>) ClassLookup.find(6, 2239, '\0')).getField("cancel").get(packet);
                    result = ((Class<?>) ClassLookup.find(19, 2174, '\0')).getField("onProgressUpdate").get(body);
                    message = (String) ((Class<?>) ClassLookup.find(12, 2705, '\0')).getField("cancelAll").get(result);
                }
            }
            catch (Exception ignored) {}
            // The broadcast carries the chosen message under a single extra key; finish is skipped
            // when the activity is already finishing.
            Intent intent = new Intent(RealtimeAccountSettingActivity.getMessage(this.getApplicationInfo().targetSdkVersion - 3, (char)(this.getPackageName().length() - 18), 328 + this.getApplicationInfo().targetSdkVersion).intern());
            intent.putExtra(RealtimeAccountSettingActivity.getMessage(this.getResources().getString(2131820609).substring(9, 10).length() + 25, (char)(this.getPackageName().length() - 18), 336 + this.getResources().getString(2131820604).substring(0, 21).length()).intern(), message);
            this.sendBroadcast(intent);
            if (!this.isFinishing()) {
                this.finish();
            }
        }
    }

    /**
     * Checks two session values in turn; if either is empty, it shows the empty-auth-token toast
     * and finishes the activity. When both are present, it shows the loading dialog and posts a
     * task 100 ms later only if the boolean call returns true; if that call returns false, it
     * returns without showing anything.
     */
    static void startLoading(RealtimeAccountSettingActivity activity) {
        try {
            Object instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
            CharSequence token = (CharSequence) invoke((Class<?>) ClassLookup.find(55, 6085, '\0'), "MediaBrowserCompat", null, session);
            if (!TextUtils.isEmpty(token)) {
                instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
                CharSequence sessionValue = (CharSequence) invoke((Class<?>) ClassLookup.find(55, 6085, '\0'), "connect", null, session);
                if (!TextUtils.isEmpty(sessionValue)) {
                    instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
                    boolean searched = (Boolean) invoke((Class<?>) ClassLookup.find(45, 6140, '\0'), "search", null, session);
                    if (searched) {
                        // Worked case: after refresh, reloaded is false, so a first load posts
                        // SessionConnectTask; once setReloaded(activity, true) has been called,
                        // the next startLoading posts FinishTask instead.
                        if (activity.reloaded) {
                            activity.onHGShow();
                            activity.listView.postDelayed(new FinishTask(activity), 100L);
                            return;
                        }
                        activity.onHGShow();
                        // Both branches show the dialog first and leave hiding it to later steps.
                        activity.listView.postDelayed(new SessionConnectTask(activity), 100L);
                    }
                    return;
                }
            }
            // Reached when either value is empty; TextUtils.isEmpty treats null as empty. The
            // activity finishes right after the toast.
            Toast.makeText(activity, activity.getString(R.string.stockplus_trade_empty_auth_token), 1).show();
            activity.finish();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows the loading dialog and runs a DelayedRequestTask 100 ms later; the task receives
     * second before first, the reverse of this method's parameter order.
     */
    public static void scheduleRequest(RealtimeAccountSettingActivity activity, String name, Object first, Object second) {
        activity.onHGShow();
        activity.listView.postDelayed(new DelayedRequestTask(activity, second, first, name), 100L);
    }

    /**
     * Fetches the current stored value and subscribes the given list with the given type; the
     * ScrollDataLoader is built over the same list instance that is passed to SubscribeHelper.
     */
    public static void subscribe(RealtimeAccountSettingActivity activity, SubscribeType type, List list) {
        try {
            Object instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
            String token = (String) invoke((Class<?>) ClassLookup.find(55, 6085, '\0'), "MediaBrowserCompat", null, session);
            SubscribeHelper.subscribe(activity, token, list, type, new ScrollDataLoader(activity, list));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Two-phase step keyed on sessionVerified. Before verification, it sends a SignService request
     * with the second session value and the account id, hands it a TabListObserver, and leaves the
     * loading dialog up. After verification, it hides the dialog, fetches the account list and
     * subscribes it.
     */
    public static void loadAccounts(RealtimeAccountSettingActivity activity) {
        try {
            if (!activity.sessionVerified) {
                Object instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
                String sessionValue = (String) invoke((Class<?>) ClassLookup.find(55, 6085, '\0'), "connect", null, session);
                instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                // The manager is fetched fresh here rather than read from the securityFirmManager
                // field.
                SecurityFirmManager manager = (SecurityFirmManager) invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "setDefaultImpl", null, instance);
                SignService.requestNotificationInfo(sessionValue, manager.account.id, new TabListObserver(activity));
                return;
            }
            activity.onHGHide();
            Object instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object account = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "INotificationSideChannel", null, instance);
            List list = (List) invoke((Class<?>) ClassLookup.find(16, 7446, '\0'), "getInterfaceDescriptor", null, account);
            instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
            String token = (String) invoke((Class<?>) ClassLookup.find(55, 6085, '\0'), "MediaBrowserCompat", null, session);
            // A null type is passed here, unlike subscribe, which forwards its caller's type.
            SubscribeHelper.subscribe(activity, token, list, null, new ScrollDataLoader(activity, list));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a request object through a static reflective call, fills five of its public fields,
     * and sends it with RequestHelper. The SubscriptionCallback wraps the activity and the list
     * and is handed to the response handler.
     */
    static void requestSubscription(RealtimeAccountSettingActivity activity, SubscribeType type, List list) {
        try {
            Object instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "cancel", null, instance);
            Object token = invoke((Class<?>) ClassLookup.find(55, 6085, '\0'), "MediaBrowserCompat", null, session);
            SubscriptionCallback callback = new SubscriptionCallback(activity, list);
            instance = ((Class<?>) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object account = invoke((Class<?>) ClassLookup.find(9, 4295, '\u7e7a'), "INotificationSideChannel", null, instance);
            SubscribeRequest request = (SubscribeRequest) invoke((Class<?>) ClassLookup.find(8, 1003, '\ucfbb'), "cancelAll", null, null);
            // getDefaultImpl is invoked once for each of the two fields instead of sharing one
            // result.
            Object firstValue = invoke((Class<?>) ClassLookup.find(16, 7446, '\0'), "getDefaultImpl", null, account);
            ((Class<?>) ClassLookup.find(8, 1003, '\ucfbb')).getField("notify").set(request, firstValue);
            Object secondValue = invoke((Class<?>) ClassLookup.find(16, 7446, '\0'), "getDefaultImpl", null, account);
            ((Class<?>) ClassLookup.find(8, 1003, '\ucfbb')).getField("INotificationSideChannel").set(request, secondValue);
            ((Class<?>) ClassLookup.find(8, 1003, '\ucfbb')).getField("cancel").set(request, token);
            ((Class<?>) ClassLookup.find(8, 1003, '\ucfbb')).getField("cancelAll").set(request, type);
            ((Class<?>) ClassLookup.find(8, 1003, '\ucfbb')).getField("INotificationSideChannel$Default").set(request, list);
            // The anonymous ResponseHandler overrides onResult with an empty body.
            RequestHelper.request(request, new ResponseHandler(activity, callback) {
                @Override
                public void onResult(Object hint, boolean failed) {
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an entry of the encoded character table.
    private static String getMessage(int length, char xorKey, int offset) {
        // The result has exactly length characters taken from encodedChars starting at offset, so
        // offset plus length must not exceed the table size. At index 0 the index*mask term is
        // zero and the character is the table entry XOR xorKey alone; from index 1 on, the long
        // product is XORed in and the char cast keeps only the low 16 bits.
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            result[index] = (char) (int) (encodedChars[offset + index] ^ index * mask ^ xorKey);
        }
        return new String(result);
    }

    // Invokes a method reflectively and rethrows the cause of a failed invocation when there is one.
    private static Object invoke(Class<?> type, String name, Class<?>[] parameterTypes, Object target, Object... args) throws Throwable {
        try {
            // getMethod treats a null parameterTypes array as no parameters, and a null target
            // invokes a static method.
            return type.getMethod(name, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            // InvocationTargetException wraps whatever the called method threw; rethrowing its
            // cause lets callers see the original exception, while lookup failures without a cause
            // are rethrown unchanged.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked Throwable is thrown without being
        // declared; the RuntimeException return type lets callers write throw sneakyThrow(t) so
        // the compiler treats that path as ended, though the method never returns normally.
        throw (T) thrown;
    }

}
