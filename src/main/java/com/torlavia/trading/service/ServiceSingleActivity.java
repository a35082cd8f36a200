/*
 * Runs one trading service page inside a WebView, opened from a data URI whose query parameters
 * fill the shared ServiceParams singleton. onCreate checks the firm key against
 * SecurityFirmManager's firm table, sets up the account combo box, the password label and the
 * WebView, registers for MessageSender notifications and loads the service URL. Account lists and
 * password state come in through onNotification, onItemSelected and onTransKeyResult, which
 * restyle the label and call scheduleLoadData. That method posts pollRunnable through the shared
 * Handler; the runnable calls loadServiceData, which builds a ServiceRequest and sends it with
 * RequestSender. Session and account state is reached by reflective calls on an object read from a
 * static field named cancelAll.
 */
package com.torlavia.trading.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Field;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

import o.LoadingDialog;
import o.BaseActivity;
import o.ClassLookup;
import o.ComboBox;
import o.JavascriptBridge;
import o.MessageSender;
import o.ReflectionHelper;
import o.RequestCallback;
import o.RequestSender;
import o.ServiceParams;
import com.torlavia.trading.login.recovery.LogoutBroadcastReceiver;
import o.ServiceRequest;
import app.ExternalLinkWebViewClient;
import common.HgStateMonitor;

/**
 * Activity that takes the callbacks of several collaborators: firm info and version results from
 * SecurityFirmManager, combo box selection, clicks on the password label, secure keypad results
 * from TransKeyManager, MessageSender notifications and HgStateMonitor show and hide events. Each
 * callback changes the shared fields below or the ServiceParams singleton, then either reloads the
 * WebView through loadServiceUrl or restarts the one-second poll through scheduleLoadData. Many
 * members update the static counters flagIndex and flagCounter modulo 128 and branch on their
 * parity; the branches take the same visible action.
 */
public class ServiceSingleActivity extends BaseActivity implements SecurityFirmManager.FirmInfoListener, ComboBox.OnItemSelectListener, View.OnClickListener, TransKeyManager.ResultListener, MessageSender.Callback, HgStateMonitor.Listener, ServiceParams.NotifyListener {

    /**
     * Set once in onCreate from the reflective setDefaultImpl call. Later code reads its firms map
     * to look up the selected firm and calls isAvailable, loadFirmInfo and checkVersion on it.
     * onClick and loadServiceData fetch the manager again by reflection rather than reading this
     * field.
     */
    SecurityFirmManager firmManager;

    /**
     * Shows the icon of the selected firm, taken from FirmInfo.iconResId. onCreate sets it and
     * onFirmInfoResult sets it again on a failed load.
     */
    private ImageView securityCompanyImage;
    /**
     * Works as both a status label and a button. Its text and style switch between a white-on-red
     * login prompt, a gray password prompt and a gray decoded prefix once a password is stored.
     * onClick opens the secure keypad when this view is tapped.
     */
    private TextView passwordText;

    /**
     * Shows the service page; loadServiceUrl clears its cache and loads ServiceParams.serviceUrl
     * into it, and each finished page load starts the data poll.
     */
    private WebView webView;

    /**
     * Created in onCreate and set to null first thing in onDestroy. onHGShow and onHGHide check
     * for null, so events that arrive after destruction do nothing.
     */
    private LoadingDialog accountPopup;

    /**
     * Stays null until onNotification gets a non-empty list, and is then replaced by that list.
     * Positions match the combo box items built from it, so onItemSelected can use the selected
     * index directly. onNotification clears it in place on the logout-style notification.
     */
    private ArrayList<Object> accountList;
    /**
     * Holds one label per account, or the single account-list-is-empty placeholder at index 0.
     * onNotification fills it with accounts only while that placeholder is the selected item.
     */
    private ComboBox comboBox;

    /**
     * Copied from ServiceParams.firmKey in onCreate; onCreate finishes the activity when it is
     * empty or not found in firmManager.firms, so later code can treat it as a known key.
     */
    String selectedFirmKey;

    /**
     * Registered in onCreate before the isCheckDetector check, so it is already registered on that
     * early-finish path too; onDestroy unregisters it.
     */
    private LogoutBroadcastReceiver serviceReceiver = new LogoutBroadcastReceiver();

    /**
     * Counts failed firm-info loads in onFirmInfoResult; it is never reset, so the limit covers
     * the whole life of the activity.
     */
    private int retryCount = 0;

    /**
     * Static accessor that hands the activity's webView to code outside the instance, after
     * advancing the shared counters.
     */
    static WebView getWebView(ServiceSingleActivity activity) {
        try {
            int counter = flagIndex + 21;
            flagCounter = counter % 128;
            if (counter % 2 == 0) {
                return activity.webView;
            }
        } catch (Exception e) {
            throw e;
        }
        WebView view = activity.webView;
        try {
            int length = ((Object[]) null).length;
            return view;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Static accessor for firmManager; it advances flagCounter twice, from flagIndex + 43 and then
     * from flagIndex + 107.
     */
    static SecurityFirmManager getFirmManager(ServiceSingleActivity activity) {
        int counter = flagIndex + 43;
        flagCounter = counter % 128;
        int parity = counter % 2;
        SecurityFirmManager manager;
        try {
            manager = activity.firmManager;
        } catch (Exception e) {
            throw e;
        }
        int nextCounter = flagIndex + 107;
        flagCounter = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return manager;
            } catch (Throwable e) {
                throw e;
            }
        }
        return manager;
    }

    /**
     * Static accessor for selectedFirmKey, used where only a ServiceSingleActivity reference is at
     * hand.
     */
    static String getFirmKey(ServiceSingleActivity activity) {
        try {
            int counter = flagIndex + 21;
            flagCounter = counter % 128;
            int parity = counter % 2;
        } catch (Exception e) {
            throw e;
        }
        String firmKey = activity.selectedFirmKey;
        int counter = flagIndex + 109;
        flagCounter = counter % 128;
        if (counter % 2 == 0) {
            return firmKey;
        }
        try {
            ((ServiceSingleActivity) null).superHashCode();
            return firmKey;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Called from the WebViewClient's onPageFinished. It starts the poll through scheduleLoadData,
     * so data loading begins only once the service page has loaded, and starts again after each
     * later navigation.
     */
    static void onPageLoaded(ServiceSingleActivity activity) {
        int counter = flagIndex + 121;
        flagCounter = counter % 128;
        int parity = counter % 2;
        if (parity == 0) {
            activity.scheduleLoadData();
        } else {
            activity.scheduleLoadData();
            try {
                ((ServiceSingleActivity) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextCounter = flagIndex + 35;
        flagCounter = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            return;
        }
        try {
            ((ServiceSingleActivity) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Firm info callback for the loadFirmInfo calls in onCreate and in the retry below; a
     * successful result does nothing here.
     */
    @Override
    public void onFirmInfoResult(boolean success) {
        try {
            if (!success) {
                int counter = flagIndex + 27;
                flagCounter = counter % 128;
                int parity = counter % 2;

                // Pre-increment, so the first failure gives 1 and retries, the second gives 2 and
                // retries, and the third gives 3, which is greater than 2 and finishes the
                // activity. Two retries are made in all.
                if (++this.retryCount > 2) {
                    // finish runs as a posted task on the handler created with the activity, not
                    // inside the callback itself.
                    this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });

                    return;
                }

                SecurityFirmManager.FirmInfo firmInfo;
                // Looks the selected firm up again so the icon matches the firm being retried; an
                // empty key skips the map lookup.
                if (!TextUtils.isEmpty(this.selectedFirmKey)) {
                    firmInfo = this.firmManager.firms.get(this.selectedFirmKey);
                } else {
                    int emptyCounter = flagCounter + 71;
                    flagIndex = emptyCounter % 128;
                    int emptyParity = emptyCounter % 2;
                    int nextCounter = flagIndex + 75;
                    flagCounter = nextCounter % 128;
                    int nextParity = nextCounter % 2;
                    firmInfo = null;
                }

                this.securityCompanyImage.setImageResource(firmInfo.iconResId);
                SecurityFirmManager manager = this.firmManager;
                // Reads the static cancelAll field of the class returned by
                // ReflectionHelper.classFor(9, 4295, ...). The same lookup starts most reflective
                // chains in this class, so each chain works on whatever object that field holds at
                // that moment.
                Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object accountData;
                try {
                    // Calls INotificationSideChannel on the registry to get the account data
                    // object; the next step calls RemoteActionCompatParcelizer on it and drops the
                    // result before the retry.
                    accountData = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(registry, null);
                } catch (Throwable e) {
                    // Method.invoke wraps any exception thrown by the target in an
                    // InvocationTargetException; rethrowing the cause passes the target's own
                    // exception up. Exceptions with no cause, such as a missing method, are
                    // rethrown as they are. Every reflective call in this class repeats this
                    // pattern.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ReflectionHelper.classFor(16, 7446, '\0')).getMethod("RemoteActionCompatParcelizer", null).invoke(accountData, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Retries the firm load with 10 as its third argument, where onCreate passes
                // getVersionCode(); the result comes back into this same method.
                manager.loadFirmInfo(this, this.selectedFirmKey, 10, this);
            }
        } catch (Throwable t) {
            // Anything thrown, checked or not, leaves through sneakyThrow, so the override needs
            // no throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Runs setup in a fixed order: the layout and a reflective session call, the receiver, the
     * isCheckDetector exit, the firm manager, the URI parameters, the firm checks, crash reporting
     * keys, the views, the WebView and its bridge, notification topics, the optional firm info
     * load, the version check and the first page load. Any early return happens before the views
     * are bound, so later callbacks on a finished activity may see null view fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The content view must be set before the findViewById calls further down.
            this.setContentView(R.layout.stockplus_trade_activity_service_single);

            Field registryField = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll");
            Object registry = registryField.get(null);
            Object session;
            try {
                // Gets the session object by calling cancel on the registry; other methods fetch
                // it again each time rather than caching it.
                session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Reads three string resources and passes them, with this activity as the Context, to
            // cancel(Context, String, String, String) on the session.
            String s = this.getString(R.string.stockplus_trade_gartevik_name);
            String s2 = this.getString(R.string.stockplus_trade_gartevik_package_name);
            String s3 = this.getString(R.string.stockplus_trade_gartevik_app_code);
            try {
                Object[] args = new Object[4];
                args[3] = s3;
                args[2] = s2;
                args[1] = s;
                args[0] = this;
                ((Class) ReflectionHelper.classFor(55, 6085, '\0')).getMethod("cancel", Context.class, String.class, String.class, String.class).invoke(session, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // The receiver's action name is produced by decode from values read from resources and
            // the package name.
            this.registerReceiver(this.serviceReceiver, new IntentFilter(decode(getResources().getString(2131820604).substring(0, 21).length() + 4, (char) (getPackageName().codePointAt(14) - 100), getResources().getString(2131820602).substring(0, 14).codePointAt(6) - 32).intern()));

            // When isCheckDetector() reports true the activity finishes at once, before the firm
            // manager, views or WebView are set up.
            if (this.isCheckDetector()) {
                int counter = flagIndex + 1;
                flagCounter = counter % 128;
                if (counter % 2 != 0) {
                    this.finish();
                    try {
                        ((ServiceSingleActivity) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    this.finish();
                }

                return;
            }

            registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                // setDefaultImpl returns the SecurityFirmManager that this activity keeps in
                // firmManager.
                manager = (SecurityFirmManager) ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.firmManager = manager;
            // Runs HgStateMonitor.init before onResume calls HgStateMonitor.register.
            HgStateMonitor.init();
            this.accountPopup = new LoadingDialog(this);

            // The activity must be started with a data URI; if getData() returns null, the getHost
            // call below throws and the exception leaves through sneakyThrow.
            Uri data = this.getIntent().getData();

            ServiceParams p = ServiceParams.getInstance();

            // Copies the URI host and query parameters into the ServiceParams singleton, which
            // loadServiceUrl, onClick, onNotification and loadServiceData read later.
            p.host = data.getHost();
            p.serviceId = data.getQueryParameter("service_id");
            p.serviceCode = data.getQueryParameter("service_code");
            p.serviceName = data.getQueryParameter("service_name");
            p.uid = data.getQueryParameter("spuid");

            // If the spuid parameter is missing or empty, the uid falls back to the stockPlusUid
            // parameter.
            if (TextUtils.isEmpty(p.uid)) {
                p.uid = data.getQueryParameter("stockPlusUid");
            }

            p.serviceUrl = data.getQueryParameter("service_url");
            p.firmKey = data.getQueryParameter("firm_key");

            // The parameter name comes from ServiceParams.decode; when that parameter is missing
            // or empty, userAuthToken is read instead.
            String s5 = data.getQueryParameter(ServiceParams.decode(false, new byte[]{}, new int[]{}).intern());
            if (TextUtils.isEmpty(s5)) {
                s5 = data.getQueryParameter("userAuthToken");
            }

            registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object accountData;
            try {
                accountData = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Passes the token, which may still be null, to
            // INotificationSideChannel$Default(String) on the account data object.
            try {
                Object[] args = {s5};
                ((Class) ReflectionHelper.classFor(16, 7446, '\0')).getMethod("INotificationSideChannel$Default", String.class).invoke(accountData, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // loadServiceData polls only while this value matches the string it compares against.
            p.loadData = data.getQueryParameter("load_data");
            this.selectedFirmKey = ServiceParams.getInstance().firmKey;

            // A missing firm key ends the activity with a toast. The two branches differ only in
            // toast duration, 0 for Toast.LENGTH_SHORT and 1 for Toast.LENGTH_LONG.
            if (TextUtils.isEmpty(this.selectedFirmKey)) {
                int counter = flagIndex + 107;
                flagCounter = counter % 128;
                if (counter % 2 != 0) {
                    Toast.makeText(this, this.getString(R.string.stockplus_trade_start_with_gartevik), 0).show();
                    this.finish();
                    return;
                }
                Toast.makeText(this, this.getString(R.string.stockplus_trade_start_with_gartevik), 1).show();
                this.finish();
                return;
            }

            // The key is non-empty here, so this is a plain map lookup; a key that is not in firms
            // gives null and the activity finishes with the update message.
            SecurityFirmManager.FirmInfo f = TextUtils.isEmpty(this.selectedFirmKey) ? null : this.firmManager.firms.get(this.selectedFirmKey);
            if (f == null) {
                Toast.makeText(this, this.getString(R.string.stockplus_trade_kakao_trade_app_update_message), 1).show();
                this.finish();

                return;
            }

            registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object tracker;
            try {
                // Gets a second object through asBinder on the registry and calls its no-argument
                // cancelAll.
                tracker = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("asBinder", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ReflectionHelper.classFor(10, 7361, '\ua102')).getMethod("cancelAll", null).invoke(tracker, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Adds the firm key to Crashlytics under a decoded key name, so later crash reports
            // carry the selected firm.
            FirebaseCrashlytics.getInstance().setCustomKey(decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 17, (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32), getResources().getString(2131820604).substring(0, 21).length() + 4).intern(), this.selectedFirmKey);

            registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Passes this activity, the firm key, the uid and the RemoteActionCompatParcelizer
            // result to cancelAll(Context, String, String, String) on the session.
            String dataItems = this.selectedFirmKey;
            String item = ServiceParams.getInstance().uid;

            registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                accountData = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object accountVersion;
            try {
                accountVersion = ((Class) ReflectionHelper.classFor(16, 7446, '\0')).getMethod("RemoteActionCompatParcelizer", null).invoke(accountData, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = new Object[4];
                args[3] = accountVersion;
                args[2] = item;
                args[1] = dataItems;
                args[0] = this;
                ((Class) ReflectionHelper.classFor(55, 6085, '\0')).getMethod("cancelAll", Context.class, String.class, String.class, String.class).invoke(session, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            ActionBar sa = this.getSupportActionBar();
            String title = ServiceParams.getInstance().serviceName;

            // When the URI has no service_name, the title is a decoded string instead.
            if (TextUtils.isEmpty(title)) {
                int counter = flagIndex + 45;
                flagCounter = counter % 128;
                int parity = counter % 2;
                title = decode(getResources().getString(2131821070).substring(10, 11).length() + 5, (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(7) - 32), getPackageName().codePointAt(8) - 69).intern();
            }

            // getSupportActionBar is used without a null check here, so the theme must supply an
            // action bar.
            sa.setTitle(title);
            sa.setDisplayHomeAsUpEnabled(false);
            sa.setDisplayShowHomeEnabled(false);

            // The icon, combo box and password label are found inside the account info layout, not
            // at the top level of the activity layout.
            LinearLayout accountInfoLinearLayout = (LinearLayout) this.findViewById(R.id.activity_service_account_info);
            this.securityCompanyImage = (ImageView) accountInfoLinearLayout.findViewById(R.id.view_main_account_info_security_company_imageview);
            this.comboBox = (ComboBox) accountInfoLinearLayout.findViewById(R.id.view_main_account_info_account_list_combobox);
            this.comboBox.setOnComboBoxSelectedListener(this);
            this.comboBox.setTextSizeByDp(12.0f);
            // Starts with the empty-list placeholder at index 0. onNotification compares the
            // selected item with this same string to decide whether to fill in real accounts.
            this.comboBox.setItem(this.getString(R.string.stockplus_trade_account_list_is_empty), 0);

            // The label starts in the white-on-red login state; onNotification sets this same
            // state again when the account list is cleared.
            this.passwordText = (TextView) accountInfoLinearLayout.findViewById(R.id.view_main_account_info_account_pw_textview);
            this.passwordText.setOnClickListener(this);

            this.passwordText.setText(this.getString(R.string.stockplus_trade_login));
            this.passwordText.setTextColor(0xFFFFFFFF);
            this.passwordText.setBackgroundResource(R.drawable.stockplus_trade_btn_background_c34d47);

            this.webView = (WebView) this.findViewById(R.id.webview);
            // Uses software rendering, DOM storage and JavaScript for the service page.
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.webView.getSettings().setDomStorageEnabled(true);
            this.webView.getSettings().setJavaScriptEnabled(true);
            // The WebViewClient subclass keeps ExternalLinkWebViewClient's page-finished handling
            // by calling super first, then starts the poll through onPageLoaded.
            this.webView.setWebViewClient(new ExternalLinkWebViewClient(this) {
                @Override
                public final void onPageFinished(WebView d, String s2) {
                    super.onPageFinished(d, s2);
                    ServiceSingleActivity.onPageLoaded(ServiceSingleActivity.this);
                }
            });

            // The bridge forwards JavaScript calls to jsCallback; the name under which the page
            // sees it comes from decode.
            JavascriptBridge javascriptBridge = new JavascriptBridge();
            javascriptBridge.callback = this.jsCallback;
            this.webView.addJavascriptInterface(javascriptBridge, decode(getPackageName().length() + 2, (char) (getApplicationInfo().targetSdkVersion + 37338), getApplicationInfo().targetSdkVersion + 17).intern());
            // Clears the cache before the first load; loadServiceUrl clears it again before each
            // load.
            this.webView.clearCache(true);
            this.webView.setWebChromeClient(new ServiceSingleActivity$1());
            // Subscribes this activity to six decoded topic names; onDestroy makes six matching
            // unregister calls and onStart and onStop handle one more.
            MessageSender.register(decode(getPackageName().length(), (char) (getResources().getString(2131820602).substring(0, 14).length() - 14), getApplicationInfo().targetSdkVersion + 37).intern(), this);
            MessageSender.register(decode(getPackageName().codePointAt(3) - 20, (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(18) + 56729), getApplicationInfo().targetSdkVersion + 55).intern(), this);
            MessageSender.register(decode(getPackageName().codePointAt(5) - 93, (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(7) - 26826), getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 78).intern(), this);
            MessageSender.register(decode(getApplicationInfo().targetSdkVersion - 10, (char) (getApplicationInfo().targetSdkVersion + 18859), getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 102).intern(), this);
            MessageSender.register(decode(getResources().getString(2131820604).substring(0, 21).codePointAt(10) - 14, (char) (getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 28543), getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 121).intern(), this);
            MessageSender.register(decode(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 10, (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32), getResources().getString(2131820604).substring(0, 21).codePointAt(1) + 73).intern(), this);

            // These extra session steps and the firm info load run only when the manager reports
            // the firm as available. The check runs after the firm-table check above, so the key
            // is known to the manager.
            if (this.firmManager.isAvailable(this.selectedFirmKey)) {
                registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    // Calls cancelAll(Context, boolean, String) on the session with false and an
                    // empty string as arguments.
                    Object[] args = new Object[3];
                    args[2] = "";
                    args[1] = false;
                    args[0] = this;
                    ((Class) ReflectionHelper.classFor(55, 6085, '\0')).getMethod("cancelAll", Context.class, boolean.class, String.class).invoke(session, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Then onConnectionSuspended on a freshly fetched session, followed by search,
                // whose Boolean decides whether the StubApi21-named method is also called.
                try {
                    ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("onConnectionSuspended", null).invoke(session, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                boolean isConnected;
                try {
                    isConnected = ((Boolean) ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("search", null).invoke(session, null)).booleanValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                if (isConnected) {
                    registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("MediaBrowserCompat$ConnectionCallback$StubApi21", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // setInternalConnectionCallback runs whatever search returned.
                try {
                    ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("setInternalConnectionCallback", null).invoke(session, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                SecurityFirmManager securityManager = this.firmManager;
                registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    accountData = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ReflectionHelper.classFor(16, 7446, '\0')).getMethod("RemoteActionCompatParcelizer", null).invoke(accountData, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Unlike the retry in onFirmInfoResult, this first load passes getVersionCode();
                // failures come back to onFirmInfoResult, which retries up to twice.
                securityManager.loadFirmInfo(this, this.selectedFirmKey, this.getVersionCode(), this);
            }

            // The version check runs for every firm that passed the checks above, whether or not
            // isAvailable was true.
            this.firmManager.checkVersion(this.selectedFirmKey, this, this.getVersionCodeString());
            // The firm lookup cannot give null here, since onCreate already returned when it did.
            this.securityCompanyImage.setImageResource((TextUtils.isEmpty(this.selectedFirmKey) ? null : this.firmManager.firms.get(this.selectedFirmKey)).iconResId);
            // First page load; a finishing activity skips it inside loadServiceUrl.
            this.loadServiceUrl();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Tears down in order: drops the popup, makes three reflective session calls (onResult,
     * onConnectionSuspended, setInternalConnectionCallback), unregisters six topics and the
     * receiver, then calls super.
     */
    @Override
    public void onDestroy() {
        try {
            int counter = flagCounter + 31;
            flagIndex = counter % 128;
            int parity = counter % 2;

            // Nulling the popup first makes onHGShow and onHGHide do nothing for any event
            // delivered during or after teardown.
            this.accountPopup = null;

            Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("onResult", null).invoke(session, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("onConnectionSuspended", null).invoke(session, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("setInternalConnectionCallback", null).invoke(session, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Six unregister calls, one for each register call in onCreate; the topic names are
            // built by decode with their own arguments.
            MessageSender.unregister(this, decode(getResources().getString(2131820609).substring(9, 10).length() + 17, (char) (getResources().getString(2131820602).substring(0, 14).codePointAt(4) - 49888), getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 34).intern());
            MessageSender.unregister(this, decode(getResources().getString(2131820603).substring(4, 5).codePointAt(0) - 6, (char) (getResources().getString(2131820603).substring(4, 5).length() + 56842), getResources().getString(2131821070).substring(10, 11).length() + 83).intern());
            MessageSender.unregister(this, decode(getResources().getString(2131820603).substring(4, 5).length() + 23, (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 17538), getApplicationInfo().targetSdkVersion + 81).intern());
            MessageSender.unregister(this, decode(getApplicationInfo().targetSdkVersion - 10, (char) (getPackageName().codePointAt(11) + 18772), getApplicationInfo().targetSdkVersion + 105).intern());
            MessageSender.unregister(this, decode(getResources().getString(2131820604).substring(0, 21).codePointAt(12) - 31, (char) (getApplicationInfo().targetSdkVersion + 28546), getApplicationInfo().targetSdkVersion + 124).intern());
            MessageSender.unregister(this, decode(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 10, (char) (getResources().getString(2131820609).substring(9, 10).length() - 1), getApplicationInfo().targetSdkVersion + 158).intern());

            // Pairs with the registerReceiver call in onCreate, which runs even on the
            // isCheckDetector early exit.
            this.unregisterReceiver(this.serviceReceiver);

            super.onDestroy();

            int nextCounter = flagIndex + 113;
            flagCounter = nextCounter % 128;
            int nextParity = nextCounter % 2;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Registers one extra decoded topic, and only while firstLaunch is true, that is on starts
     * before the first onRestart. onStop unregisters a decoded topic on every stop.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (this.firstLaunch) {
            int counter = flagIndex + 73;
            flagCounter = counter % 128;
            if (counter % 2 != 0) {
                MessageSender.register(decode(getApplicationInfo().targetSdkVersion >> 3, (char) (40 / getPackageName().codePointAt(6)), 31764 - getApplicationInfo().targetSdkVersion).intern(), this);
            } else {
                try {
                    MessageSender.register(decode(getApplicationInfo().targetSdkVersion + 3, (char) (getPackageName().codePointAt(6) - 110), getApplicationInfo().targetSdkVersion + 180).intern(), this);
                } catch (Exception e) {
                    throw e;
                }
            }
        }

        int counter = flagIndex + 7;
        flagCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * After the first restart firstLaunch stays false, so onStart stops registering the extra
     * topic and onNotification skips its firstLaunch branch.
     */
    @Override
    public void onRestart() {
        int counter = flagIndex + 19;
        flagCounter = counter % 128;
        int parity = counter % 2;
        super.onRestart();
        this.firstLaunch = false;
        int nextCounter = flagIndex + 75;
        flagCounter = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    @Override
    public void onStop() {
        try {
            int counter = flagCounter + 65;
            flagIndex = counter % 128;
            int parity = counter % 2;
        } catch (Exception e) {
            throw e;
        }
        // Unregisters a decoded topic on every stop, before super.onStop.
        MessageSender.unregister(this, decode(getResources().getString(2131820602).substring(0, 14).codePointAt(4) - 49856, (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(18) - 114), getResources().getString(2131820604).substring(0, 21).codePointAt(10) + 161).intern());
        super.onStop();
        int counter = flagCounter + 119;
        flagIndex = counter % 128;
        if (counter % 2 == 0) {
            try {
                ((ServiceSingleActivity) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Registers with HgStateMonitor, which onPause undoes, then calls cancel(Activity) on the
     * asBinder object with this activity, then restarts the poll.
     */
    @Override
    public void onResume() {
        try {
            int counter = flagCounter + 5;
            flagIndex = counter % 128;
            int parity = counter % 2;
            super.onResume();

            try {
                HgStateMonitor.register(this);

                Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object tracker;
                try {
                    tracker = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("asBinder", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = {this};
                    ((Class) ReflectionHelper.classFor(10, 7361, '\ua102')).getMethod("cancel", Activity.class).invoke(tracker, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Restarts the poll on every resume, so returning to the screen reloads data if a
                // password is already stored.
                this.scheduleLoadData();
            } catch (Exception e) {
                throw e;
            }

            int nextCounter = flagIndex + 83;
            flagCounter = nextCounter % 128;
            int nextParity = nextCounter % 2;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Hides the popup before unregistering from HgStateMonitor, so no dialog is left showing while
     * the activity is paused.
     */
    @Override
    public void onPause() {
        int counter = flagIndex + 1;
        flagCounter = counter % 128;
        if (counter % 2 != 0) {
            this.onHGHide();
            HgStateMonitor.unregister(this);
            super.onPause();
            try {
                ((ServiceSingleActivity) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.onHGHide();
            HgStateMonitor.unregister(this);
            super.onPause();
        }
    }

    /**
     * Handles only request code 0. A result code of 0, Activity.RESULT_CANCELED, is ignored; any
     * other result Intent goes to the TransKeyManager returned by onTransact.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent d) {
        try {
            int counter = flagIndex + 9;
            flagCounter = counter % 128;
            int parity = counter % 2;
            super.onActivityResult(reqCode, resultCode, d);

            if (reqCode == 0) {
                int nextCounter = flagCounter + 9;
                flagIndex = nextCounter % 128;
                if (nextCounter % 2 == 0) {
                    try {
                        ((ServiceSingleActivity) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                if (resultCode == 0) {
                    return;
                }

                Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                TransKeyManager transKeyManager;
                try {
                    transKeyManager = (TransKeyManager) ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("onTransact", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                transKeyManager.handleResult(d);

                int lastCounter = flagCounter + 89;
                flagIndex = lastCounter % 128;
                int lastParity = lastCounter % 2;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reacts only to taps on the password label. Without an active session (search returns false)
     * it calls INotificationSideChannel$Default(Context, host) and returns; otherwise it opens the
     * secure keypad in PASSWORD mode.
     */
    @Override
    public void onClick(View view) {
        try {
            int counter = flagIndex + 123;
            flagCounter = counter % 128;
            if (counter % 2 != 0) {
                int id = view.getId();
                int passwordViewId = R.id.view_main_account_info_account_pw_textview;
                boolean isPasswordView;
                try {
                    int zeroDivision = 36 / 0;
                    isPasswordView = id == passwordViewId;
                } catch (Throwable e) {
                    throw e;
                }
                if (!isPasswordView) {
                    return;
                }
            } else if (view.getId() != R.id.view_main_account_info_account_pw_textview) {
                return;
            }

            Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean isConnected;
            try {
                isConnected = (Boolean) ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("search", null).invoke(session, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // search returning false leads to the host-based session call instead of the keypad.
            if (!isConnected) {
                registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String host = ServiceParams.getInstance().host;
                try {
                    Object[] args = new Object[2];
                    args[1] = host;
                    args[0] = this;
                    ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("INotificationSideChannel$Default", Context.class, String.class).invoke(session, args);
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Firms whose tradePasswordType is ACCOUNT get the account password title and hint;
            // all other types get the trade password title and hint. Both open the keypad with
            // this activity as listener.
            if (manager.selectedFirm.tradePasswordType == SecurityFirmManager.TradePasswordType.ACCOUNT) {
                registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                TransKeyManager transKeyManager;
                try {
                    transKeyManager = (TransKeyManager) ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("onTransact", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                TransKeyManager.TransKeyOption option = TransKeyManager.TransKeyOption.PASSWORD;
                String title = this.getString(R.string.stockplus_trade_account_password);
                String hint = this.getString(R.string.stockplus_trade_input_account_password);
                this.getString(R.string.stockplus_trade_input_max_length_account_password);
                transKeyManager.show(option, this, title, hint, this);

                int nextCounter = flagIndex + 61;
                flagCounter = nextCounter % 128;
                if (nextCounter % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return;
            }

            registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            TransKeyManager transKeyManager;
            try {
                transKeyManager = (TransKeyManager) ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("onTransact", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TransKeyManager.TransKeyOption option = TransKeyManager.TransKeyOption.PASSWORD;
            String title = this.getString(R.string.stockplus_trade_trade_password);
            String hint = this.getString(R.string.stockplus_trade_input_trade_password);
            this.getString(R.string.stockplus_trade_input_max_length_account_password);
            transKeyManager.show(option, this, title, hint, this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Keypad result listener. A failed entry leaves the label and the poll unchanged; a successful
     * one shows the decoded prefix in gray and restarts the poll so data loads with the new
     * password.
     */
    @Override
    public void onTransKeyResult(TransKeyManager.TransKeyOption transKeyAction, boolean success, int inputLength) {
        int counter = flagCounter + 27;
        flagIndex = counter % 128;
        int parity = counter % 2;

        if (!success) {
            int nextCounter = flagIndex + 1;
            flagCounter = nextCounter % 128;
            if (nextCounter % 2 == 0) {
                return;
            }
            try {
                ((ServiceSingleActivity) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        // The label text is a decoded string, not a resource; onNotification shows a decoded
        // prefix in the same way when a stored password exists.
        String prefix = decode(getApplicationInfo().targetSdkVersion - 21, (char) (getPackageName().codePointAt(2) - 109), getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 209).intern();
        this.passwordText.setText(prefix);
        this.passwordText.setTextColor(ContextCompat.getColor(this, R.color.stockplus_trade_font_color_9F9F9F));
        this.passwordText.setBackgroundResource(R.drawable.stockplus_trade_background_available_quantity);
        this.scheduleLoadData();
    }

    /**
     * Reacts only to the account combo box and only while search reports a session. When the
     * chosen account's id differs from the session's current one, it switches the session to it,
     * resets the label to the password prompt and reloads the page; picking the current account
     * changes nothing.
     */
    @Override
    public final void onItemSelected(View combo, int index, String item) {
        try {
            if (combo.getId() == R.id.view_main_account_info_account_list_combobox) {
                int counter = flagIndex + 87;
                flagCounter = counter % 128;
                if (counter % 2 != 0) {
                    Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object session;
                    try {
                        session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean isConnected;
                    try {
                        isConnected = (Boolean) ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("search", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((ServiceSingleActivity) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!isConnected) {
                        return;
                    }
                } else {
                    Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object session;
                    try {
                        session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean isConnected;
                    try {
                        isConnected = (Boolean) ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("search", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (!isConnected) {
                        return;
                    }
                }

                Object accountItem;
                boolean changed;
                try {
                    // The combo index maps directly into accountList, since onNotification builds
                    // both from the same list in order. Example: with three accounts, picking
                    // index 2 reads the third entry.
                    accountItem = this.accountList.get(index);
                    Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object session;
                    try {
                        session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object unsubscribeResult;
                    try {
                        // unsubscribe on the session returns the current account id, which is
                        // compared with the INotificationSideChannel field of the chosen entry.
                        unsubscribeResult = ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("unsubscribe", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    changed = !unsubscribeResult.equals(((Class) ReflectionHelper.classFor(8, 4314, '\0')).getField("INotificationSideChannel").get(accountItem));
                } catch (Exception e) {
                    throw e;
                }

                if (changed) {
                    Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object session;
                    try {
                        session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Sends the new id to the session through notify(String).
                    Object accountId = ((Class) ReflectionHelper.classFor(8, 4314, '\0')).getField("INotificationSideChannel").get(accountItem);
                    try {
                        Object[] args = {accountId};
                        ((Class) ReflectionHelper.classFor(55, 6085, '\0')).getMethod("notify", String.class).invoke(session, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    // The old password no longer applies once the account changes, so the label
                    // drops back to the gray password prompt.
                    this.passwordText.setText(this.getString(R.string.stockplus_trade_password));
                    this.passwordText.setTextColor(ContextCompat.getColor(this, R.color.stockplus_trade_font_color_9F9F9F));
                    this.passwordText.setBackgroundResource(R.drawable.stockplus_trade_background_available_quantity);

                    registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // This reflective call is made right after the switch, before the page reloads
                    // for the new account.
                    try {
                        ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    this.loadServiceUrl();
                }
            }

            int counter = flagIndex + 1;
            flagCounter = counter % 128;
            int parity = counter % 2;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Dispatches on the notification id, compared with several decoded names. One name resets the
     * account UI, one calls cancelAll(Context), one calls finish, one resets the password, one
     * makes the firstLaunch session call, and two names lead to the account-list handling after
     * the if chain. Unknown ids fall through to the finish comparison and do nothing.
     */
    @Override
    public void onNotification(String id, Object data) {
        try {
            int counter = flagCounter + 69;
            flagIndex = counter % 128;
            int parity = counter % 2;

            // Reset case: clears the account list in place, puts back the empty placeholder,
            // restores the white-on-red login label and reloads the page.
            if (id.equals(decode(getPackageName().length() + 1, (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 18856), getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 102).intern())) {
                AbstractCollection accounts = this.accountList;
                if (accounts != null) {
                    int clearCounter = flagIndex + 123;
                    flagCounter = clearCounter % 128;
                    int clearParity = clearCounter % 2;
                    accounts.clear();
                    if (clearParity != 0) {
                        try {
                            ((ServiceSingleActivity) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }

                this.comboBox.clearItems();
                this.comboBox.setItem(this.getString(R.string.stockplus_trade_account_list_is_empty), 0);

                this.passwordText.setText(this.getString(R.string.stockplus_trade_login));
                this.passwordText.setTextColor(0xFFFFFFFF);
                this.passwordText.setBackgroundResource(R.drawable.stockplus_trade_btn_background_c34d47);

                this.loadServiceUrl();

                return;
            }

            // Hands this Context to the session's cancelAll(Context) and returns.
            if (id.equals(decode(getApplicationInfo().targetSdkVersion - 5, (char) (getResources().getString(2131821070).substring(10, 11).length() + 17569), getApplicationInfo().targetSdkVersion + 81).intern())) {
                Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object session;
                try {
                    session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = {this};
                    ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("cancelAll", Context.class).invoke(session, args);
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // True when the id matches neither of the two account-list names; those two names skip
            // this block and go on to the list handling below.
            if (!id.equals(decode(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 14, (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(18) - 114), getResources().getString(2131820604).substring(0, 21).length() + 45).intern()) && !id.equals(decode(getResources().getString(2131820603).substring(4, 5).length() + 25, (char) (getApplicationInfo().targetSdkVersion + 56814), getResources().getString(2131820604).substring(0, 21).length() + 63).intern())) {
                if (!id.equals(decode(getApplicationInfo().targetSdkVersion + 3, (char) (getPackageName().length() - 18), getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 177).intern())) {
                    // Password reset case: gray password prompt, then the
                    // ConnectionCallbackInternal and onConnectionFailed calls on the session.
                    if (id.equals(decode(getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 10, (char) (getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32), getApplicationInfo().targetSdkVersion + 158).intern())) {
                        this.passwordText.setText(this.getString(R.string.stockplus_trade_password));
                        this.passwordText.setTextColor(ContextCompat.getColor(this, R.color.stockplus_trade_font_color_9F9F9F));
                        this.passwordText.setBackgroundResource(R.drawable.stockplus_trade_background_available_quantity);

                        Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object session;
                        try {
                            session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal", null).invoke(session, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        try {
                            session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("onConnectionFailed", null).invoke(session, null);
                            return;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }

                    boolean shouldFinish;
                    try {
                        shouldFinish = id.equals(decode(getResources().getString(2131821070).substring(10, 11).codePointAt(0) + 2, (char) (getPackageName().length() + 28557), getPackageName().length() + 135).intern());
                    } catch (Exception e) {
                        throw e;
                    }
                    // A matching id ends the activity; any other id leaves with no action.
                    if (shouldFinish) {
                        int finishCounter = flagCounter + 119;
                        flagIndex = finishCounter % 128;
                        int finishParity = finishCounter % 2;
                        this.finish();
                    }
                } else if (this.firstLaunch) {
                    Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object session;
                    try {
                        session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean isConnected;
                    try {
                        isConnected = ((Boolean) ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("search", null).invoke(session, null)).booleanValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (!isConnected) {
                        registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        try {
                            session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String host = ServiceParams.getInstance().host;
                        try {
                            Object[] args = new Object[2];
                            args[1] = host;
                            args[0] = this;
                            ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("INotificationSideChannel$Default", Context.class, String.class).invoke(session, args);
                            return;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }

                return;
            }

            Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object serviceData;
            try {
                serviceData = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ArrayList accountList;
            try {
                // The account list comes from asBinder on the account data object; null or empty
                // leaves the current list and combo box as they are.
                accountList = (ArrayList) ((Class) ReflectionHelper.classFor(16, 7446, '\0')).getMethod("asBinder", null).invoke(serviceData, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            ArrayList<Object> accountNoList = new ArrayList<>();

            if (accountList != null) {
                int listCounter = flagIndex + 11;
                flagCounter = listCounter % 128;
                int listParity = listCounter % 2;
                if (accountList.size() != 0) {
                    // Keeps the new list and builds a label and an id for each entry, in the same
                    // order, so indices line up across accountList, the labels and accountNoList.
                    this.accountList = accountList;
                    String[] accountNoItems = new String[accountList.size()];
                    Iterator<Object> iterator = this.accountList.iterator();

                    int index = 0;
                    while (iterator.hasNext()) {
                        Object accountItem = iterator.next();
                        Object accountNo = ((Class) ReflectionHelper.classFor(8, 4314, '\0')).getField("notify").get(accountItem);
                        // Each label is the notify field and the cancelAll field of the entry,
                        // formatted with a decoded format string.
                        accountNoItems[index] = String.format(decode(getResources().getString(2131820602).substring(0, 14).length() - 9, (char) (getPackageName().length() + 38524), getApplicationInfo().targetSdkVersion + 220).intern(), accountNo, ((Class) ReflectionHelper.classFor(8, 4314, '\0')).getField("cancelAll").get(accountItem));
                        accountNoList.add(((Class) ReflectionHelper.classFor(8, 4314, '\0')).getField("INotificationSideChannel").get(accountItem));
                        index++;
                    }

                    // Fills the combo box only while it still shows the empty placeholder, so a
                    // later list does not override the user's choice.
                    if (this.comboBox.getSelectedItem().equals(this.getString(R.string.stockplus_trade_account_list_is_empty))) {
                        registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object session;
                        try {
                            session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String unsubscribeResult;
                        try {
                            unsubscribeResult = (String) ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("unsubscribe", null).invoke(session, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        int idx;
                        // Preselects the session's current account by its position among the ids.
                        // Example: ids [A, B, C] with current account B give index 1. An empty id
                        // selects index 0.
                        if (unsubscribeResult.length() != 0) {
                            int indexCounter = flagCounter + 91;
                            flagIndex = indexCounter % 128;
                            int indexParity = indexCounter % 2;
                            idx = accountNoList.indexOf(unsubscribeResult);
                        } else {
                            idx = 0;
                        }
                        this.comboBox.setItem(accountNoItems, idx);
                    }
                }
            }

            registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            byte[] storedPassword;
            try {
                // The stored password bytes decide the label after a list update: non-empty shows
                // the decoded prefix, empty shows the password prompt.
                storedPassword = (byte[]) ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("MediaBrowserCompat$CallbackHandler", null).invoke(session, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            if (storedPassword.length > 0) {
                int passwordCounter = flagIndex + 27;
                flagCounter = passwordCounter % 128;
                int passwordParity = passwordCounter % 2;
                String prefix = decode(getApplicationInfo().targetSdkVersion - 21, (char) (getResources().getString(2131820604).substring(0, 21).length() - 21), getApplicationInfo().targetSdkVersion + 212).intern();

                this.passwordText.setText(prefix);
                this.passwordText.setTextColor(ContextCompat.getColor(this, R.color.stockplus_trade_font_color_9F9F9F));
                this.passwordText.setBackgroundResource(R.drawable.stockplus_trade_background_available_quantity);
                return;
            }

            this.passwordText.setText(this.getString(R.string.stockplus_trade_password));
            this.passwordText.setTextColor(ContextCompat.getColor(this, R.color.stockplus_trade_font_color_9F9F9F));
            this.passwordText.setBackgroundResource(R.drawable.stockplus_trade_background_available_quantity);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Shows the loading popup unless it is already showing or has been dropped in onDestroy.
     */
    @Override
    public void onHGShow() {
        try {
            if (this.accountPopup != null) {
                int counter = flagCounter + 107;
                flagIndex = counter % 128;
                int parity = counter % 2;

                if (this.accountPopup.isShowing()) {
                    return;
                }

                int showCounter = flagCounter + 101;
                flagIndex = showCounter % 128;
                if (showCounter % 2 != 0) {
                    this.accountPopup.show();
                    return;
                }

                this.accountPopup.show();
                try {
                    ((ServiceSingleActivity) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Dismisses the popup only when it exists and is showing; onPause calls this too, so a dialog
     * does not stay up while the activity is paused.
     */
    @Override
    public void onHGHide() {
        int counter = flagCounter + 59;
        flagIndex = counter % 128;
        int parity = counter % 2;

        if (parity == 0) {
            LoadingDialog popup = this.accountPopup;
            boolean missing;
            try {
                ((ServiceSingleActivity) null).superHashCode();
                missing = popup == null;
            } catch (Throwable e) {
                throw e;
            }
            if (missing) {
                int missingCounter = flagIndex + 119;
                flagCounter = missingCounter % 128;
                int missingParity = missingCounter % 2;
                return;
            }
        } else if (this.accountPopup == null) {
            int missingCounter = flagIndex + 119;
            flagCounter = missingCounter % 128;
            int missingParity = missingCounter % 2;
            return;
        }

        if (this.accountPopup.isShowing()) {
            this.accountPopup.dismiss();
        }

        int hiddenCounter = flagIndex + 119;
        flagCounter = hiddenCounter % 128;
        int hiddenParity = hiddenCounter % 2;
    }

    /**
     * Does nothing beyond advancing the shared counters.
     */
    @Override
    public void onCancel() {
        int counter = flagCounter + 97;
        flagIndex = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Returns to the caller with Activity.RESULT_OK (-1) and the service id under a decoded extra
     * name, then finishes.
     */
    @Override
    public final void onCallback(String service_id) {
        Intent intent = new Intent();

        intent.putExtra(decode(getPackageName().codePointAt(4) - 97, (char) (getResources().getString(2131820604).substring(0, 21).length() + 12730), getPackageName().codePointAt(16) + 174).intern(), service_id);
        this.setResult(-1, intent);
        this.finish();

        int counter = flagIndex + 13;
        flagCounter = counter % 128;
        if (counter % 2 == 0) {
            return;
        }
        try {
            ((ServiceSingleActivity) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Skips the load while the activity is finishing. Otherwise it clears the WebView cache and
     * loads ServiceParams.serviceUrl when it is non-empty; an empty URL only clears the cache.
     */
    private void loadServiceUrl() {
        int counter = flagIndex + 93;
        flagCounter = counter % 128;
        if (counter % 2 != 0) {
            boolean finishing = this.isFinishing();
            try {
                int zeroDivision = 67 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (finishing) {
                int finishCounter = flagCounter + 93;
                flagIndex = finishCounter % 128;
                int finishParity = finishCounter % 2;
                return;
            }
        } else if (this.isFinishing()) {
            int finishCounter = flagCounter + 93;
            flagIndex = finishCounter % 128;
            int finishParity = finishCounter % 2;
            return;
        }

        String serviceUrl;
        try {
            // Clearing the cache before each load makes the page come back fresh after an account
            // change or reset.
            this.webView.clearCache(true);
            serviceUrl = ServiceParams.getInstance().serviceUrl;
        } catch (Exception e) {
            throw e;
        }

        if (!TextUtils.isEmpty(serviceUrl)) {
            int loadCounter = flagCounter + 41;
            flagIndex = loadCounter % 128;
            int loadParity = loadCounter % 2;
            this.webView.loadUrl(serviceUrl);
        }
    }

    // Re-posts the data loading task while a stored password is available.
    private void scheduleLoadData() {
        // Nothing is posted when the activity is finishing, when search reports no session, or
        // when the stored password is empty.
        try {
            int counter = flagCounter + 39;
            flagIndex = counter % 128;
            int parity = counter % 2;

            if (this.isFinishing()) {
                return;
            }

            Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean isConnected;
            try {
                isConnected = ((Boolean) ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("search", null).invoke(session, null)).booleanValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            if (isConnected) {
                byte[] storedPassword;
                try {
                    storedPassword = (byte[]) ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("MediaBrowserCompat$CallbackHandler", null).invoke(session, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (storedPassword.length > 0) {
                    try {
                        int postCounter = flagIndex + 97;
                        flagCounter = postCounter % 128;
                        int postParity = postCounter % 2;
                    } catch (Exception e) {
                        throw e;
                    }
                    // Removing any pending run before posting keeps at most one run queued, set
                    // one second after the latest call. Example: calls at 0 ms from onResume and
                    // 400 ms from onPageLoaded give one run near 1400 ms.
                    this.handler.removeCallbacks(this.pollRunnable);
                    this.handler.postDelayed(this.pollRunnable, 1000L);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Runs on the handler from pollRunnable. It acts only when the activity is not finishing,
     * ServiceParams.loadData equals a decoded value and search reports a session. An empty stored
     * password shows a toast chosen by tradePasswordType; otherwise a ServiceRequest is built and
     * sent.
     */
    static void loadServiceData(ServiceSingleActivity activity) {
        try {
            if (!activity.isFinishing() && decode(activity.getPackageName().codePointAt(5) - 116, (char) (activity.getPackageName().codePointAt(8) - 109), activity.getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 222).intern().equals(ServiceParams.getInstance().loadData)) {
                int counter = flagCounter + 3;
                flagIndex = counter % 128;
                Object session;
                if (counter % 2 == 0) {
                    Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean isConnected;
                    try {
                        isConnected = (Boolean) ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("search", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean connected;
                    try {
                        ((ServiceSingleActivity) null).superHashCode();
                        connected = isConnected;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!connected) {
                        return;
                    }
                } else {
                    Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        session = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean isConnected;
                    try {
                        isConnected = (Boolean) ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("search", null).invoke(session, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (!isConnected) {
                        return;
                    }
                }

                Object selectedAccount;
                try {
                    // unsubscribe gives the current account id, which is stored in the request and
                    // used to look up the account below.
                    selectedAccount = ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("unsubscribe", null).invoke(session, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] storedPassword;
                try {
                    storedPassword = (byte[]) ((Class) ReflectionHelper.classFor(45, 6140, '\0')).getMethod("MediaBrowserCompat$CallbackHandler", null).invoke(session, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // With no stored password no request is sent; ACCOUNT-type firms and all other
                // types get different decoded toast messages.
                if (storedPassword.length == 0) {
                    Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    SecurityFirmManager firmManager;
                    try {
                        firmManager = (SecurityFirmManager) ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (firmManager.selectedFirm.tradePasswordType == SecurityFirmManager.TradePasswordType.ACCOUNT) {
                        int toastCounter = flagCounter + 97;
                        flagIndex = toastCounter % 128;
                        int toastParity = toastCounter % 2;
                        activity.showToastMessage(decode(activity.getResources().getString(2131820604).substring(0, 21).length() - 6, (char) (activity.getResources().getString(2131820609).substring(9, 10).length() - 1), activity.getResources().getString(2131820603).substring(4, 5).codePointAt(0) + 223).intern());
                        int afterParity;
                        try {
                            int afterCounter = flagCounter + 45;
                            flagIndex = afterCounter % 128;
                            afterParity = afterCounter % 2;
                        } catch (Exception e) {
                            throw e;
                        }
                        if (afterParity == 0) {
                            try {
                                int zeroDivision = 28 / 0;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return;
                    }
                    activity.showToastMessage(decode(activity.getResources().getString(2131820609).substring(9, 10).length() + 13, (char) (activity.getResources().getString(2131820602).substring(0, 14).codePointAt(11) - 19162), activity.getPackageName().codePointAt(13) + 173).intern());
                    return;
                }

                try {
                    String serviceId = ServiceParams.getInstance().serviceId;
                    String serviceCode = ServiceParams.getInstance().serviceCode;
                    // The RequestSender result goes to ServiceSingleActivity$6 through
                    // RequestCallback, both created with this activity.
                    ServiceSingleActivity$6 loadDataCallback = new ServiceSingleActivity$6(activity);
                    Object registry = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    Object accountData;
                    try {
                        accountData = ((Class) ReflectionHelper.classFor(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ServiceRequest request;
                    try {
                        // The request object comes from a static cancelAll factory on the class
                        // returned by ClassLookup.classFor(45, 31, ...); each field below is then
                        // set on it by reflection.
                        request = (ServiceRequest) ((Class) ClassLookup.classFor(45, 31, '\u07c2')).getMethod("cancelAll", null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object firmItem;
                    try {
                        firmItem = ((Class) ReflectionHelper.classFor(16, 7446, '\0')).getMethod("getDefaultImpl", null).invoke(accountData, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Class) ClassLookup.classFor(45, 31, '\u07c2')).getField("INotificationSideChannel$Default").set(request, firmItem);
                    ((Class) ClassLookup.classFor(45, 31, '\u07c2')).getField("INotificationSideChannel").set(request, selectedAccount);
                    Object account;
                    try {
                        Object[] args = {selectedAccount};
                        // Looks up the account entry for the current id with cancel(String), then
                        // copies its setDefaultImpl field into the request's cancel field.
                        account = ((Class) ReflectionHelper.classFor(16, 7446, '\0')).getMethod("cancel", String.class).invoke(accountData, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object accountValue = ((Class) ReflectionHelper.classFor(13, 2261, '\u97e1')).getField("setDefaultImpl").get(account);
                    ((Class) ClassLookup.classFor(45, 31, '\u07c2')).getField("cancel").set(request, accountValue);
                    // Turns the password bytes into a String with the platform default charset
                    // before storing it in the request's notify field.
                    String password = new String(storedPassword);
                    ((Class) ClassLookup.classFor(45, 31, '\u07c2')).getField("notify").set(request, password);
                    ((Class) ClassLookup.classFor(45, 31, '\u07c2')).getField("cancelAll").set(request, serviceId);
                    ((Class) ClassLookup.classFor(45, 31, '\u07c2')).getField("setDefaultImpl").set(request, serviceCode);
                    // The service id and code come from the URI parameters read in onCreate.
                    RequestSender.send(request, new RequestCallback(activity, loadDataCallback));
                } catch (Exception e) {
                    throw e;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decode(int length, char key, int offset) {
        // Builds length chars starting at table position offset; char i is xorKeys[offset + i] XOR
        // (i * xorSeed) XOR key, cut to its low 16 bits. Example: length 2 and offset 5 read
        // positions 5 and 6; at i = 0 the seed term is 0, so char 0 is xorKeys[5] XOR key.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int counter = flagCounter + 67;
            flagIndex = counter % 128;
            int parity = counter % 2;
            // index * xorSeed is computed as a long and may overflow; only the low 16 bits matter
            // after the cast to char.
            chars[index] = (char) (int) (xorKeys[offset + index] ^ index * xorSeed ^ key);
            index++;
            int nextCounter = flagCounter + 63;
            flagIndex = nextCounter % 128;
            int nextParity = nextCounter % 2;
        }
        return new String(chars);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the Throwable is thrown as it is. The
        // method never returns normally; callers write throw sneakyThrow(t) so the compiler sees
        // the path end.
        throw (T) thrown;
    }

    /**
     * Returns the hashCode inherited from BaseActivity's chain.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Posted by scheduleLoadData with a one-second delay; each run calls loadServiceData once and
     * does not post itself again.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public final void run() {
            ServiceSingleActivity.loadServiceData(ServiceSingleActivity.this);
        }
    };

    /**
     * Static, so all instances share these counters. Each update stores a value modulo 128, so
     * after one update they stay in 0 to 127. Example: flagIndex 1 plus 21 gives 22, which is
     * stored in flagCounter and is even.
     */
    static int flagCounter = 0;
    static int flagIndex;

    static {
        // Starts flagIndex at 1 when the class loads; flagCounter starts at 0.
        flagIndex = 1;
    }

    /**
     * Character table read by decode from its offset argument.
     */
    private static char[] xorKeys = new char[0];
    /**
     * Multiplier in decode, scaled by the character position.
     */
    private static long xorSeed = 529734625910981794L;
    /**
     * True from construction until the first onRestart; onStart and onNotification check it.
     */
    private boolean firstLaunch = true;

    /**
     * Created with the activity, so it uses the Looper of the thread that constructs the activity;
     * it runs pollRunnable and the deferred finish from onFirmInfoResult.
     */
    private Handler handler = new Handler();

    /**
     * Given to the JavascriptBridge in onCreate, so the page's JavaScript calls reach
     * ServiceJsCallback, which is built with this activity.
     */
    private JavascriptBridge.JsCallback jsCallback = new ServiceJsCallback(this);
}
