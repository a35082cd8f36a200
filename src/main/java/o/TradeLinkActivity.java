/*
 * Handles incoming links: it reads the link's host, path and query, works out a firm key, and
 * routes to a screen. The key comes from one query parameter, then from an alternate one, and for
 * one host from stored preferences. The host, key and another parameter are recorded as
 * Crashlytics custom keys and passed to components reached through Reflector. One host opens the
 * order screen directly and another checks whether the firm is enabled. The rest go through
 * SecurityFirmManager, whose results arrive in onConnectionResult: two retries, then
 * FailDialogTask. On success, openTargetScreen picks a destination by host; one host runs a
 * subscription and an update check whose callback calls navigate. The strings compared and used as
 * keys all come from decode, with arguments built from resources, the package name and the target
 * SDK.
 */
package o;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;
import app.MainActivity;

import com.torlavia.trading.R;
import com.torlavia.trading.main.menupopup.CommonSettingForeignStockActivity;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.login.LoginManager;
import com.torlavia.trading.util.UpdateChecker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TradeLinkActivity extends BaseActivity implements DialogInterface.OnClickListener, SecurityFirmManager.Callback {
    // Control-flow counters: flowState always stays odd and flowStep even
    static int flowState = 1;
    static int flowStep = 0;
    /**
     * Counts failed connection results. onConnectionResult compares it with 2, and the shown code
     * never resets it.
     */
    private int retryCount;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * activity. FailDialogTask is posted here.
     */
    private Handler handler;
    /**
     * Package-private because FailDialogTask, its listeners and startUpdateCheck read it directly.
     */
    String firmKey;
    /**
     * Assigned in startUpdateCheck and read by UpdateCheckCallback to check or stop the running
     * check.
     */
    UpdateChecker updateChecker;
    /**
     * uri, host and path are filled in by onCreate from the launching intent's data. host selects
     * the route and path selects navigate's target screen.
     */
    private Uri uri;
    private String host;
    private String path;
    /**
     * Set in onCreate before any connection request, and reused by both retry paths.
     */
    SecurityFirmManager securityFirmManager;

    private static long decodeKey = 5558721215636847608L;
    private static char[] encodedChars = {};

    public TradeLinkActivity() {
        // Each decoded string is interned and then discarded. The visible effect is only on the
        // intern pool and the static counters.
        decode(5, '\0', 0).intern();
        decode(23, '\0', 5).intern();
        decode(6, '\u37e3', 28).intern();
        decode(13, '\ud212', 34).intern();
        decode(16, '\u92ba', 47).intern();
        decode(11, '\0', 63).intern();
        decode(6, '\ud2d7', 74).intern();
        decode(8, '\u88b1', 80).intern();
        decode(12, '\u4c16', 88).intern();
        decode(17, '\0', 100).intern();
        decode(3, '\0', 117).intern();
        decode(7, '\0', 120).intern();
        decode(12, '\0', 127).intern();
        decode(13, '\0', 139).intern();
        decode(3, '\0', 152).intern();
        decode(5, '\u0d3f', 155).intern();
        // All link fields start empty, so each launch begins with retryCount 0 and no key.
        this.handler = new Handler();
        this.uri = null;
        this.host = null;
        this.path = null;
        this.firmKey = null;
        this.retryCount = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            // Leaves at once when the intent or its data is missing, before any reflective setup
            // runs.
            if (shouldFinish()) {
                flowStep = (flowState + 41) % 128;
                finish();
                return;
            }
            Object singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object component;
            try {
                component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("asBinder").invoke(singleton);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            try {
                ((Class) Reflector.find(10, 7361, '\ua102')).getMethod("cancelAll").invoke(component);
            } catch (Throwable e) {
                throw unwrap(e);
            }

            Uri data = getIntent().getData();
            this.uri = data;
            if (data == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 30, (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(9) - 46), getApplicationInfo().targetSdkVersion + 131).intern()).setMessage(getString(R.string.stockplus_trade_start_with_gartevik)).setCancelable(false).setNegativeButton(decode(getApplicationInfo().targetSdkVersion - 27, (char) (getResources().getString(2131820609).substring(9, 10).length() - 1), getResources().getString(2131820609).substring(9, 10).length() + 161).intern(), this).show();
                return;
            }
            // The host alone selects the route below, so an empty host ends the screen with a
            // toast.
            this.host = data.getHost();
            if (TextUtils.isEmpty(this.host)) {
                flowStep = (flowState + 43) % 128;
                Toast.makeText(this, getString(R.string.stockplus_trade_invalid_connection_path), 1).show();
                finish();
                return;
            }
            this.path = this.uri.getPath();
            // Tries one query parameter first and an alternate one when the first is empty or
            // missing.
            this.firmKey = this.uri.getQueryParameter(decode(getResources().getString(2131820602).substring(0, 14).length() - 11, (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(8) - 46041), getPackageName().codePointAt(14) + 52).intern());
            if (TextUtils.isEmpty(this.firmKey)) {
                this.firmKey = this.uri.getQueryParameter(decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 25, (char) (getApplicationInfo().targetSdkVersion - 29), getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 88).intern());
            }
            // Falls back to the stored firm key for this host
            if (TextUtils.isEmpty(this.firmKey) && decode(getResources().getString(2131820604).substring(0, 21).codePointAt(20) - 110, (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(1) - 114), getResources().getString(2131820604).substring(0, 21).codePointAt(9) - 46).intern().equals(this.host)) {
                singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager storedManager;
                try {
                    storedManager = (SecurityFirmManager) ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(singleton);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                PreferenceHolder preferenceHolder = storedManager.preferenceHolder;
                String storedKey = SecurityFirmManager.decodeString(33, '\0', 111).intern();
                // The default is "", so when nothing is stored the key stays empty and the check
                // below ends the screen.
                this.firmKey = preferenceHolder.preferences.getString(storedKey, "");
            }
            // Without a firm key no route can be served, so the screen shows a toast and finishes.
            if (TextUtils.isEmpty(this.firmKey)) {
                flowState = (flowStep + 67) % 128;
                Toast.makeText(this, getString(R.string.stockplus_trade_empty_stock_firmkey), 1).show();
                finish();
                int i = flowState + 35;
                flowStep = i % 128;
                if (i % 2 != 0) {
                    ((TradeLinkActivity) null).superHashCode();
                }
                return;
            }
            // queryParameter and queryParameter2 are passed to a component further down.
            // queryParameter2 also has an alternate parameter name as a fallback.
            String queryParameter = this.uri.getQueryParameter(decode(getPackageName().length() - 5, (char) (getApplicationInfo().targetSdkVersion - 29), getResources().getString(2131820604).substring(0, 21).codePointAt(2) + 28).intern());
            String queryParameter2 = this.uri.getQueryParameter(decode(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 20, (char) (getApplicationInfo().targetSdkVersion - 29), getResources().getString(2131820604).substring(0, 21).length() + 106).intern());
            if (TextUtils.isEmpty(queryParameter2)) {
                queryParameter2 = this.uri.getQueryParameter(decode(getResources().getString(2131820604).substring(0, 21).codePointAt(16) - 113, (char) (getApplicationInfo().targetSdkVersion + 3362), getPackageName().codePointAt(2) + 46).intern());
            }
            String queryParameter3 = this.uri.getQueryParameter(decode(getResources().getString(2131820603).substring(4, 5).length() + 2, (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 32), getApplicationInfo().targetSdkVersion + 88).intern());
            // Only when this parameter is present is it handed to a component method and then to
            // the SecureSession from the static cancel field.
            if (!TextUtils.isEmpty(queryParameter3)) {
                singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("cancel").invoke(singleton);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                try {
                    ((Class) Reflector.find(55, 6085, '\0')).getMethod("INotificationSideChannel$Stub", String.class).invoke(component, queryParameter3);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                Object sessionHolder = ((Class) Reflector.find(10, 4304, '\udb3f')).getField("cancel").get(null);
                SecureSession session;
                try {
                    session = (SecureSession) ((Class) Reflector.find(10, 4304, '\udb3f')).getMethod("disconnect").invoke(sessionHolder);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                if (!TextUtils.isEmpty(queryParameter3)) {
                    session.connect(queryParameter3);
                }
            }
            // Attaches the link's host, firm key and second parameter to Crashlytics reports, so
            // later crashes carry the link context.
            FirebaseCrashlytics.getInstance().setCustomKey(decode(getPackageName().codePointAt(1) - 107, (char) (getResources().getString(2131820609).substring(9, 10).length() - 1), getApplicationInfo().targetSdkVersion + 135).intern(), this.host);
            FirebaseCrashlytics.getInstance().setCustomKey(decode(getApplicationInfo().targetSdkVersion - 14, (char) (getApplicationInfo().targetSdkVersion - 29), getPackageName().codePointAt(5) + 51).intern(), this.firmKey);
            FirebaseCrashlytics.getInstance().setCustomKey(decode(getResources().getString(2131820602).substring(0, 14).length() - 11, (char) (getApplicationInfo().targetSdkVersion - 29), getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 85).intern(), queryParameter2);

            singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel").invoke(singleton);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            try {
                ((Class) Reflector.find(16, 7446, '\0')).getMethod("INotificationSideChannel$Default", String.class).invoke(component, queryParameter);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("cancel").invoke(singleton);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            String key = this.firmKey;
            try {
                ((Class) Reflector.find(55, 6085, '\0')).getMethod("cancelAll", Context.class, String.class, String.class, String.class).invoke(component, this, key, queryParameter2, queryParameter);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                // Kept in a field because RetryOnClickListener and onConnectionResult request
                // connections through it after onCreate returns.
                this.securityFirmManager = (SecurityFirmManager) ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(singleton);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            // This host opens the order screen straight away and needs no connection first.
            if (decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 27, (char) (getApplicationInfo().targetSdkVersion - 29), getApplicationInfo().targetSdkVersion - 29).intern().equals(this.host)) {
                flowState = (flowStep + 71) % 128;
                Uri uri = this.uri;
                String queryParameter4 = uri.getQueryParameter(decode(getApplicationInfo().targetSdkVersion - 20, (char) (getResources().getString(2131820609).substring(9, 10).length() + 19660), getPackageName().length() + 165).intern());
                if (TextUtils.isEmpty(queryParameter4)) {
                    // The dialog cannot be cancelled, so its only way out is the negative button.
                    // That button calls this activity's onClick, which dismisses the dialog and
                    // finishes.
                    new AlertDialog.Builder(this).setTitle(decode(getApplicationInfo().targetSdkVersion - 27, (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(4) - 49888), getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 128).intern()).setMessage(getString(R.string.stockplus_trade_get_fail_stock_info)).setCancelable(false).setNegativeButton(decode(getPackageName().codePointAt(4) - 98, (char) (getApplicationInfo().targetSdkVersion - 29), getApplicationInfo().targetSdkVersion + 133).intern(), this).show();
                    return;
                }
                String queryParameter5 = uri.getQueryParameter(decode(getPackageName().codePointAt(5) - 110, (char) (getResources().getString(2131820603).substring(4, 5).length() - 1), getPackageName().length() + 102).intern());
                // Both link parameters go into the order screen's intent. queryParameter5 may be
                // null, in which case no value is passed under that name.
                Intent intent = new Intent(this, OrderActivity.class);
                intent.putExtra(decode(getResources().getString(2131820604).substring(0, 21).codePointAt(8) - 42, (char) (getPackageName().codePointAt(14) + 19561), getApplicationInfo().targetSdkVersion + 154).intern(), queryParameter4);
                intent.putExtra(decode(getApplicationInfo().targetSdkVersion - 22, (char) (getResources().getString(2131820603).substring(4, 5).length() - 1), getApplicationInfo().targetSdkVersion + 91).intern(), queryParameter5);
                startActivity(intent);
                finish();
                return;
            }
            // For this host, a firm that is not enabled sends the user to the foreign-stock
            // settings screen instead of connecting.
            if (decode(getResources().getString(2131820609).substring(9, 10).length() + 15, (char) (getPackageName().codePointAt(4) + 37462), getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 15).intern().equals(this.host)) {
                singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager foreignManager;
                try {
                    foreignManager = (SecurityFirmManager) ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(singleton);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                if (!foreignManager.isFirmEnabled(this.firmKey)) {
                    Intent intent2 = new Intent(this, CommonSettingForeignStockActivity.class);
                    intent2.addFlags(335577088);
                    startActivity(intent2);
                    finish();
                    return;
                }
            }
            singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(singleton);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            key = this.firmKey;
            // A key with no entry in manager.firms is treated as unsupported: the screen shows the
            // update-message toast and finishes.
            if ((TextUtils.isEmpty(key) ? null : (SecurityFirmManager.Firm) manager.firms.get(key)) == null) {
                Toast.makeText(this, getString(R.string.stockplus_trade_kakao_trade_app_update_message), 1).show();
                finish();
                return;
            }
            singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            HttpUrlConnection connection;
            try {
                connection = (HttpUrlConnection) ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("cancelAll").invoke(singleton);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            // Passes the firm key to the connection object under a decoded name before the enabled
            // check.
            connection.remove(decode(getPackageName().codePointAt(14) - 62, (char) (getPackageName().length() - 18), getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 160).intern(), this.firmKey);

            // Firm not enabled: with no session, it resets a component and requests a connection.
            // With a session, it launches the firm, and when launchFirm returns false it goes
            // straight to openTargetScreen.
            if (!manager.isFirmEnabled(this.firmKey)) {
                if (manager.getSession() == null) {
                    singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel").invoke(singleton);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    try {
                        ((Class) Reflector.find(16, 7446, '\0')).getMethod("RemoteActionCompatParcelizer").invoke(component);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    key = this.firmKey;
                    int intValue;
                    try {
                        // The third requestConnection argument comes from a static reflective call
                        // here, while both retry paths pass a fixed 10.
                        intValue = (Integer) ((Class) Reflector.find(19, 7371, '\0')).getMethod("asBinder", Context.class).invoke(null, this);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                    manager.requestConnection(this, key, intValue, this);
                    return;
                }
                key = this.firmKey;
                String appValue;
                try {
                    appValue = (String) ((Class) Reflector.find(19, 7371, '\0')).getMethod("setDefaultImpl", Context.class).invoke(null, this);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                if (!manager.launchFirm(key, this, appValue)) {
                    openTargetScreen();
                }
                return;
            }
            // Firm enabled: several component calls run in order before the connection request at
            // the end.
            singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("cancel").invoke(singleton);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            try {
                ((Class) Reflector.find(55, 6085, '\0')).getMethod("cancelAll", Context.class, boolean.class, String.class).invoke(component, this, false, "");
            } catch (Throwable e) {
                throw unwrap(e);
            }
            singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("cancel").invoke(singleton);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            try {
                ((Class) Reflector.find(45, 6140, '\0')).getMethod("onConnectionSuspended").invoke(component);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("cancel").invoke(singleton);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            boolean active;
            try {
                // The follow-up call below runs only when search returns true.
                active = (Boolean) ((Class) Reflector.find(45, 6140, '\0')).getMethod("search").invoke(component);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            if (active) {
                singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("cancel").invoke(singleton);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                try {
                    ((Class) Reflector.find(45, 6140, '\0')).getMethod("MediaBrowserCompat$ConnectionCallback$StubApi21").invoke(component);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            }
            singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("cancel").invoke(singleton);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            try {
                ((Class) Reflector.find(45, 6140, '\0')).getMethod("setInternalConnectionCallback").invoke(component);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel").invoke(singleton);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            try {
                ((Class) Reflector.find(16, 7446, '\0')).getMethod("RemoteActionCompatParcelizer").invoke(component);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            key = this.firmKey;
            int intValue;
            try {
                intValue = (Integer) ((Class) Reflector.find(19, 7371, '\0')).getMethod("asBinder", Context.class).invoke(null, this);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            // This request's outcome arrives in onConnectionResult, which either retries or opens
            // the target screen.
            manager.requestConnection(this, key, intValue, this);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // com.torlavia.trading.manager.SecurityFirmManager.Callback
    public void onConnectionResult(boolean success) {
        try {
            // flowState is updated from the counters on every call; the success check below does
            // not read them.
            int i = flowState + 121;
            flowStep = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (!success) {
                // Retries the connection twice before showing the failure dialog
                if (++this.retryCount > 2) {
                    // With retryCount starting at 0, failures make it 1 and then 2, and both
                    // retry. The third makes it 3, which is above 2, so the task is posted to the
                    // handler instead.
                    this.handler.post(new FailDialogTask(this));
                    return;
                }
                SecurityFirmManager securityFirmManager = this.securityFirmManager;

                Object singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object component;
                try {
                    component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel").invoke(singleton);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                try {
                    ((Class) Reflector.find(16, 7446, '\0')).getMethod("RemoteActionCompatParcelizer").invoke(component);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                // Each retry resets the same component as onCreate and then requests again with
                // the fixed value 10.
                securityFirmManager.requestConnection(this, this.firmKey, 10, this);
                return;
            }
            // Only a successful result reaches routing by host.
            openTargetScreen();
            flowState = (flowStep + 9) % 128;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        int i = flowState + 9;
        flowStep = i % 128;
        if (i % 2 != 0) {
            dialogInterface.dismiss();
            finish();
            ((TradeLinkActivity) null).superHashCode();
        } else {
            dialogInterface.dismiss();
            finish();
        }
    }

    private void openTargetScreen() {
        try {
            // The host is compared against decoded names in turn, and the first match decides the
            // destination.
            if (decode(getPackageName().codePointAt(13) - 74, (char) (getApplicationInfo().targetSdkVersion - 29), getPackageName().length() - 13).intern().equals(this.host)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(268468224);
                startActivity(intent);
            } else if (decode(getResources().getString(2131820602).substring(0, 14).length() - 1, (char) (getPackageName().length() + 53760), getApplicationInfo().targetSdkVersion + 5).intern().equals(this.host)) {
                // For this host, a component is given the firm key with the default cert type and
                // false before the order screen opens.
                Object singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object component;
                try {
                    component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("cancel").invoke(singleton);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                String key = this.firmKey;
                LoginManager.CertType certType = LoginManager.CertType.DEFAULT;
                try {
                    ((Class) Reflector.find(55, 6085, '\0')).getMethod("cancelAll", Context.class, String.class, LoginManager.CertType.class, boolean.class).invoke(component, this, key, certType, false);
                } catch (Throwable e) {
                    throw unwrap(e);
                }
                startActivity(OrderActivity.createIntent(this));
                finish();
            } else if (decode(getPackageName().length() - 2, (char) (getResources().getString(2131820602).substring(0, 14).length() + 37548), getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 15).intern().equals(this.host)) {
                Intent intent3 = new Intent(this, CommonSettingForeignStockActivity.class);
                intent3.addFlags(335577088);
                startActivity(intent3);
                finish();
                flowStep = (flowState + 99) % 128;
            } else {
                // For this host the result arrives later, so the screen stays open until a
                // callback routes it.
                if (decode(getApplicationInfo().targetSdkVersion - 23, (char) (getResources().getString(2131820604).substring(0, 21).length() + 14286), getApplicationInfo().targetSdkVersion - 1).intern().equals(this.host)) {
                    final TradeLinkActivity activity = this;
                    Subscriptions.subscribe(new Observer<Object>() {
                        @Override
                        public final void onError(Throwable error) {
                            // A screen that has already finished is not routed again. Otherwise
                            // the error is printed and the update check runs anyway.
                            if (activity.isFinishing()) {
                                return;
                            }
                            error.printStackTrace();
                            startUpdateCheck(activity);
                        }

                        @Override
                        public final void onNext(Object result) {
                            try {
                                if (!activity.isFinishing()) {
                                    // A non-null result whose cancelAll boolean field is true
                                    // passes its other field's value to a static method, and no
                                    // update check runs. Any other result leads to the update
                                    // check.
                                    if (result != null && ((Class) Reflector.find(29, 5098, '\u33b6')).getField("cancelAll").getBoolean(result)) {
                                        Object value = ((Class) Reflector.find(29, 5098, '\u33b6')).getField("INotificationSideChannel").get(result);
                                        try {
                                            ((Class) Reflector.find(19, 7371, '\0')).getMethod("INotificationSideChannel$Stub", Context.class, String.class).invoke(null, activity, value);
                                            return;
                                        } catch (Throwable e) {
                                            throw unwrap(e);
                                        }
                                    }
                                    startUpdateCheck(activity);
                                }
                            } catch (Throwable th) {
                                throw sneakyThrow(th);
                            }
                        }

                        @Override
                        public final void onComplete() {
                        }

                        @Override
                        public final void onSubscribe(Disposable disposable) {
                        }
                    });
                    flowStep = (flowState + 35) % 128;
                    // Returning here skips the finish() below, so the screen stays alive for the
                    // subscription callbacks.
                    return;
                }
                // A host that matches none of the names falls back to the web view.
                openWebView();
            }
            // Reached by the first three host branches and the web-view fallback; the order-screen
            // branch has already finished at this point.
            finish();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private String joinQuery(String base, String query) {
        // The buffer starts as base plus a decoded separator. The query is added only when
        // non-empty, so an empty query yields base plus the separator.
        StringBuffer stringBuffer = new StringBuffer();
        try {
            stringBuffer.append(base);
            stringBuffer.append(decode(getResources().getString(2131820602).substring(0, 14).codePointAt(9) - 51472, (char) (getPackageName().codePointAt(11) + 43131), getPackageName().length() + 295).intern());
            if (!TextUtils.isEmpty(query)) {
                int i = flowState + 19;
                flowStep = i % 128;
                stringBuffer.append(query);
                if (i % 2 != 0) {
                    int zero = 47 / 0;
                }
            }
        } catch (Exception e) {
            // If appending throws, the text built so far is returned.
            return stringBuffer.toString();
        }
        flowStep = (flowState + 61) % 128;
        return stringBuffer.toString();
    }

    private void openWebView() {
        // The web view screen gets an int extra of 1 and three decoded key and value pairs.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(decode(getApplicationInfo().targetSdkVersion - 23, (char) (getApplicationInfo().targetSdkVersion - 29), getPackageName().length() + 296).intern(), 1);
        intent.putExtra(decode(getApplicationInfo().targetSdkVersion - 24, (char) (getApplicationInfo().targetSdkVersion - 29), getResources().getString(2131820609).substring(9, 10).length() + 319).intern(), decode(getPackageName().codePointAt(2) - 107, (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 32), getResources().getString(2131820602).substring(0, 14).codePointAt(6) + 130).intern());
        intent.putExtra(decode(getResources().getString(2131820604).substring(0, 21).codePointAt(3) - 98, (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32), getResources().getString(2131820604).substring(0, 21).codePointAt(5) + 280).intern(), decode(getResources().getString(2131820604).substring(0, 21).codePointAt(13) - 60, (char) (getApplicationInfo().targetSdkVersion + 23828), getPackageName().codePointAt(13) + 235).intern());
        intent.putExtra(decode(getResources().getString(2131820604).substring(0, 21).codePointAt(12) - 57, (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(2) - 51068), getPackageName().length() + 364).intern(), decode(getPackageName().codePointAt(7) - 93, (char) (getPackageName().length() - 18), getApplicationInfo().targetSdkVersion + 361).intern());
        intent.putExtra(decode(getResources().getString(2131820602).substring(0, 14).length() - 2, (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(0) - 47784), getResources().getString(2131820604).substring(0, 21).codePointAt(14) + 278).intern(), decode(getApplicationInfo().targetSdkVersion - 27, (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 40019), getResources().getString(2131820602).substring(0, 14).codePointAt(8) - 45635).intern());
        startActivity(intent);
        int i = flowState + 115;
        flowStep = i % 128;
        if (i % 2 != 0) {
            int zero = 22 / 0;
        }
    }

    static void startUpdateCheck(TradeLinkActivity activity) {
        (activity.updateChecker = new UpdateChecker(activity, activity.firmKey, decode(activity.getApplicationInfo().targetSdkVersion - 7, (char) (activity.getResources().getString(2131820604).substring(0, 21).length() + 16742), activity.getPackageName().length() + 212).intern())).setUpdateCallback(new UpdateCheckCallback(activity));
        activity.updateChecker.checkUpdate();
        int i = flowState + 25;
        flowStep = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    static void navigate(TradeLinkActivity activity) {
        try {
            Intent intent;
            if (!TextUtils.isEmpty(activity.path)) {
                String path = activity.path;
                int target;
                // A switch on hashCode with an equals check in each case, so a different path with
                // the same hash still gets -1.
                switch (path.hashCode()) {
                    case -1873503150:
                        target = path.equals(decode(activity.getApplicationInfo().targetSdkVersion - 17, (char) (activity.getPackageName().length() + 19460), activity.getResources().getString(2131820609).substring(9, 10).length() + 87).intern()) ? 3 : -1;
                        break;
                    case -31478835:
                        target = path.equals(decode(activity.getResources().getString(2131820609).substring(9, 10).length() + 7, (char) (activity.getResources().getString(2131820609).substring(9, 10).length() + 34992), activity.getResources().getString(2131821070).substring(10, 11).length() + 79).intern()) ? 2 : -1;
                        break;
                    case 942786685:
                        target = path.equals(decode(activity.getPackageName().codePointAt(6) - 99, (char) (activity.getApplicationInfo().targetSdkVersion - 29), activity.getResources().getString(2131820602).substring(0, 14).codePointAt(12) - 45733).intern()) ? 0 : -1;
                        break;
                    case 1217757109:
                        if (path.equals(decode(activity.getResources().getString(2131820602).substring(0, 14).codePointAt(9) - 51456, (char) (activity.getResources().getString(2131820602).substring(0, 14).codePointAt(6) - 32), activity.getPackageName().length() + 82).intern())) {
                            int i = flowStep + 121;
                            flowState = i % 128;
                            // Counter parity gives 4 or 5 here. Only 4 maps to NoticeActivity; 5,
                            // like -1, leaves the intent null.
                            target = i % 2 == 0 ? 5 : 4;
                            break;
                        }
                        target = -1;
                        break;
                    case 1438599327:
                        target = path.equals(decode(activity.getPackageName().length() - 12, (char) (activity.getResources().getString(2131820603).substring(4, 5).length() + 53974), activity.getResources().getString(2131820602).substring(0, 14).codePointAt(9) - 51399).intern()) ? 1 : -1;
                        break;
                    default:
                        target = -1;
                        break;
                }
                if (target == 0) {
                    intent = new Intent(activity, ProductDetailActivity.class);
                } else if (target == 1) {
                    intent = new Intent(activity, StockDetailActivity.class);
                } else if (target == 2) {
                    intent = new Intent(activity, AccountActivity.class);
                } else if (target == 3) {
                    intent = new Intent(activity, SettingsActivity.class);
                } else if (target == 4) {
                    intent = new Intent(activity, NoticeActivity.class);
                } else {
                    intent = null;
                }
            } else {
                intent = null;
            }
            // This component call runs with three decoded strings whether or not a target screen
            // was found.
            Object singleton = ((Class) Reflector.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object component;
            try {
                component = ((Class) Reflector.find(9, 4295, '\u7e7a')).getMethod("cancel").invoke(singleton);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            String firstArg = decode(activity.getResources().getString(2131821070).substring(10, 11).length() + 10, (char) (activity.getPackageName().length() + 47562), activity.getApplicationInfo().targetSdkVersion + 223).intern();
            String secondArg = decode(activity.getPackageName().codePointAt(12) - 85, (char) (activity.getResources().getString(2131820604).substring(0, 21).codePointAt(7) + 43451), activity.getResources().getString(2131821070).substring(10, 11).length() + 262).intern();
            String thirdArg = decode(activity.getPackageName().length() - 7, (char) (activity.getPackageName().length() - 18), activity.getPackageName().length() + 274).intern();
            try {
                ((Class) Reflector.find(55, 6085, '\0')).getMethod("cancel", Context.class, String.class, String.class, String.class).invoke(component, activity, firstArg, secondArg, thirdArg);
            } catch (Throwable e) {
                throw unwrap(e);
            }
            // A null intent means no known path, and the web view opens instead.
            if (intent != null) {
                String query = activity.uri.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    // Copies every non-empty query pair of the link into the intent extras
                    String[] pairs = query.split(decode(activity.getApplicationInfo().targetSdkVersion - 28, (char) (activity.getResources().getString(2131820604).substring(0, 21).codePointAt(12) - 65), activity.getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 271).intern());
                    for (String pair : pairs) {
                        // split treats the decoded separator as a regular expression and drops
                        // trailing empty strings. A pair with no separator gives one part and is
                        // skipped, and so does a pair with an empty value.
                        String[] keyValue = pair.split(decode(activity.getResources().getString(2131820604).substring(0, 21).codePointAt(17) - 104, (char) (activity.getResources().getString(2131821070).substring(10, 11).length() + 50881), activity.getResources().getString(2131820609).substring(9, 10).length() + 303).intern());
                        if (keyValue != null && keyValue.length == 2) {
                            flowState = (flowStep + 43) % 128;
                            if (!TextUtils.isEmpty(keyValue[1])) {
                                intent.putExtra(keyValue[0], keyValue[1]);
                            }
                        }
                    }
                }
                // When this parameter is present, an extra carries it joined with the whole raw
                // query through joinQuery.
                String queryParameter = activity.uri.getQueryParameter(decode(activity.getResources().getString(2131820604).substring(0, 21).length() - 13, (char) (activity.getResources().getString(2131820609).substring(9, 10).length() - 1), activity.getApplicationInfo().targetSdkVersion + 276).intern());
                if (!TextUtils.isEmpty(queryParameter)) {
                    intent.putExtra(decode(activity.getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 24, (char) (activity.getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32), activity.getPackageName().codePointAt(8) + 196).intern(), activity.joinQuery(queryParameter, query));
                }
                intent.setFlags(268468224);
                activity.startActivity(intent);
            } else {
                activity.openWebView();
            }
            // The link screen closes after handing off, whichever screen was opened.
            activity.finish();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Decodes a string from the static character table
    private static String decode(int length, char key, int offset) {
        // Unlike FailDialogTask.decode, this version always takes the XOR form and starts at index
        // 0.
        flowState = (flowStep + 11) % 128;
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            long value = encodedChars[offset + index];
            long position = index;
            // At index 0 the position term is 0, so the first character is just
            // encodedChars[offset] XOR key. Later characters also mix in index*decodeKey.
            chars[index] = (char) (int) (value ^ position * decodeKey ^ key);
            flowState = (flowStep + 39) % 128;
        }
        return new String(chars);
    }

    // Returns the exception thrown inside a reflective call
    private static Throwable unwrap(Throwable e) {
        // Returns the wrapped cause when there is one, and otherwise the exception itself.
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    /**
     * The unchecked cast lets checked exceptions leave run paths that declare none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /** A link screen opened without a link has nothing to route. */
    boolean shouldFinish() {
        // onCreate calls this first, so later code can rely on getIntent().getData() being
        // non-null.
        return getIntent() == null || getIntent().getData() == null;
    }
}
