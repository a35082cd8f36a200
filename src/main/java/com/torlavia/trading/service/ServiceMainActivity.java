/*
 * Shows one securities firm's service screen. onCreate copies the launch extras into the
 * ServiceInfo singleton and looks up the firm in SecurityFirmManager by its key. It then
 * subscribes to MessageSender and builds a non-swipeable ViewPager that a RadioGroup switches
 * between join, cancel and inquiry pages. The login and session objects are reached through
 * ClassResolver and reflection, each time from a static field named cancelAll on a resolved class;
 * notifications from MessageSender redraw the account ComboBox and the password TextView from
 * their state. Lifecycle pairs add and remove listeners: onCreate/onDestroy for the broadcast
 * receiver and five message types, onStart/onStop for one more, and onResume/onPause for
 * HgStateMonitor. The static counterA and counterB are shared by most methods and rewritten modulo
 * 128 on most calls.
 */
package com.torlavia.trading.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import o.BaseActivity;
import common.ClassResolver;
import o.ComboBox;
import common.HgStateMonitor;
import o.NonSwipeViewPager;
import o.MessageSender;
import o.LoadingDialog;
import common.ServiceAdapter;
import common.ServiceCancelListener;
import common.ServiceInfo;
import com.torlavia.trading.login.recovery.LogoutBroadcastReceiver;
import common.ServiceSessionListener;

/**
 * 증권사 서비스 Activity
 * 상단에 증권사 이미지와 계좌 정보를 표시
 * {@link ComboBox} 계좌 목록, 계좌 비밀번호는 보안키패드로 입력
 * {@link ViewPager}&nbsp;{@link RadioGroup}&nbsp;가입, 해지, 조회 화면 전환
 */
public class ServiceMainActivity extends BaseActivity
        implements SecurityFirmManager.Listener,
        ComboBox.OnItemSelectListener,
        View.OnClickListener,
        TransKeyManager.OnTransKeyResultListener,
        MessageSender.OnNotificationListener,
        RadioGroup.OnCheckedChangeListener,
        HgStateMonitor.Listener {

    /**
     * Created in onCreate only after the firm checks pass, and read from outside the instance
     * through getCancelListener; it stays null when onCreate finishes early.
     */
    ServiceCancelListener cancelListener;
    /**
     * Bound to the looper of the thread that constructs the activity, which for an Activity is the
     * main thread, so runnables posted from onFirmInfoResult run there after that callback has
     * returned.
     */
    private Handler handler = new Handler();
    /**
     * Receives the firm's iconResId at the end of onCreate and again each time onFirmInfoResult
     * repeats a failed firm-info request.
     */
    private ImageView companyImage;
    /**
     * Holds either a single placeholder item, the account-list-is-empty string at position 0, or
     * the formatted account strings; onNotification compares the selected item with that
     * placeholder to decide whether the list still needs filling.
     */
    private ComboBox accountSpinner;
    /**
     * Doubles as a button: onClick opens login or the secure keypad from it. Its text, colour and
     * background switch between a logged-out look (login text, white, c34d47 background) and a
     * password look (gray colour, available-quantity background) set by several callbacks.
     */
    private TextView passwordView;
    /**
     * Checked once in onCreate from the COMMAND extra; each change of selection reaches
     * onCheckedChanged, which moves viewPager to the matching page.
     */
    private RadioGroup radioGroup;
    /**
     * Paging is disabled in onCreate, so the visible page changes only through the setCurrentItem
     * calls in onCheckedChanged.
     */
    private NonSwipeViewPager viewPager;
    /**
     * A ServiceMainActivity$2 built with the support fragment manager; it supplies the pages that
     * onCheckedChanged selects by index 0, 1 and 2.
     */
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Registered at the very start of onCreate, before the detector check can call finish, and
     * unregistered in onDestroy, so the two calls stay balanced even when onCreate ends early.
     */
    private LogoutBroadcastReceiver receiver = new LogoutBroadcastReceiver();
    /**
     * Counts failed firm-info requests in onFirmInfoResult; nothing here resets it, so the limit
     * covers the whole life of the activity instance.
     */
    private int retryCount = 0;
    /**
     * Created in onCreate and set to null in onDestroy; onHGShow and onHGHide both check for null,
     * so monitor callbacks that arrive after destruction do nothing.
     */
    private LoadingDialog popup;
    // 분기 판단용 카운터
    static int counterA = 1;
    /**
     * Both counters are rewritten as (other counter + constant) % 128, so after their first update
     * they stay in 0..127. For example, with counterB at 0, onStart sets counterA to (0 + 83) %
     * 128 = 83. Being static, they are shared by every instance of this activity.
     */
    static int counterB = 0;
    // decodeString 에서 쓰는 문자 테이블과 키
    private static char[] keyChars = {};
    /**
     * Read by decodeString, which multiplies it by the character index; nothing in this class
     * writes it.
     */
    private static long key = 5074134478686068774L;
    /**
     * Starts true and is cleared by onRestart, so it is true only during the first onStart after
     * the activity is created.
     */
    private boolean firstStart = true;
    /**
     * Obtained in onCreate by a reflective call rather than constructed here; the firm lookups,
     * version check and firm-info requests in this class all go through this instance.
     */
    SecurityFirmManager securityFirmManager;
    ServiceAdapter adapter;
    /**
     * Copied from ServiceInfo.firmsKey in onCreate; an empty or unknown key makes onCreate finish,
     * so on the normal path it names a firm present in the manager's firms map.
     */
    String firmKey;
    /**
     * Set from the session's account list when a refresh finds at least one account; its order
     * matches the combo items built in the same pass, which onItemSelected relies on when it
     * indexes by itemPosition. A refresh that returns a null or empty list leaves its previous
     * contents in place.
     */
    private ArrayList<Object> accountIds;
    private ServiceSessionListener sessionListener;

    /**
     * Static accessor through which code outside the instance reads firmKey; reading it also
     * advances counterA from counterB.
     */
    static String getFirmKey(ServiceMainActivity serviceMainActivity) {
        int next = counterB + 11;
        counterA = next % 128;
        String firmKey = serviceMainActivity.firmKey;
        if (next % 2 == 0) {
            int length = 53 / 0;
        }
        return firmKey;
    }

    /**
     * Static accessor for sessionListener, which stays null until onCreate creates it after the
     * firm checks; the call also rewrites counterA twice.
     */
    static ServiceSessionListener getSessionListener(ServiceMainActivity serviceMainActivity) {
        counterA = (counterB + 37) % 128;
        ServiceSessionListener sessionListener = serviceMainActivity.sessionListener;
        counterA = (counterB + 43) % 128;
        return sessionListener;
    }

    /**
     * Static accessor for cancelListener; besides returning the field, it rewrites both shared
     * counters.
     */
    static ServiceCancelListener getCancelListener(ServiceMainActivity serviceMainActivity) {
        int next = counterB + 35;
        counterA = next % 128;
        ServiceCancelListener cancelListener = serviceMainActivity.cancelListener;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        counterB = (counterA + 125) % 128;
        return cancelListener;
    }

    /**
     * Static accessor for securityFirmManager; both branches read the same field, and the call
     * rewrites counterB twice from counterA.
     */
    static SecurityFirmManager getSecurityFirmManager(ServiceMainActivity serviceMainActivity) {
        SecurityFirmManager securityFirmManager;
        int next = counterA + 81;
        counterB = next % 128;
        if (next % 2 != 0) {
            securityFirmManager = serviceMainActivity.securityFirmManager;
            ((ServiceMainActivity) null).superHashCode();
        } else {
            securityFirmManager = serviceMainActivity.securityFirmManager;
        }
        int next2 = counterA + 115;
        counterB = next2 % 128;
        if (next2 % 2 == 0) {
            return securityFirmManager;
        }
        int length = 36 / 0;
        return securityFirmManager;
    }

    /**
     * Static accessor for adapter, which onCreate creates together with the two listeners; it
     * rewrites both counters.
     */
    static ServiceAdapter getAdapter(ServiceMainActivity serviceMainActivity) {
        counterA = (counterB + 55) % 128;
        ServiceAdapter adapter = serviceMainActivity.adapter;
        counterB = (counterA + 125) % 128;
        return adapter;
    }

    /**
     * Called back by SecurityFirmManager after request(). A true result needs no action. A false
     * result either gives up by posting ServiceMainActivity$3, or repeats the request after
     * refreshing the firm icon and touching the session object.
     */
    @Override
    public void onFirmInfoResult(boolean success) {
        try {
            counterA = (counterB + 1) % 128;
            if (!success) {
                int next = counterA + 95;
                counterB = next % 128;
                // 재시도 한도를 넘기면 재요청하지 않음
                boolean retry;
                // The parity of counterB + 95 picks the limit. In the counting branch, failures
                // move retryCount 0→1 and 1→2 (retry) and then 2→3 (give up), so at most two
                // retries. The other branch leaves retryCount unchanged and compares it with 5.
                if (next % 2 == 0) {
                    retryCount++;
                    retry = retryCount <= 2;
                } else {
                    retry = retryCount <= 5;
                }
                if (!retry) {
                    // Posting defers ServiceMainActivity$3 until this callback has returned and
                    // runs it on the handler's thread; the return then skips the icon refresh and
                    // the re-request below.
                    handler.post(new ServiceMainActivity$3(this));
                    return;
                }
                ImageView imageView = this.companyImage;
                SecurityFirmManager securityFirmManager = this.securityFirmManager;
                String str = this.firmKey;
                SecurityFirmManager.FirmInfo firmInfo;
                // An empty key skips the lookup; otherwise the firm entry comes from the manager's
                // firms map keyed by firmKey.
                if (TextUtils.isEmpty(str)) {
                    firmInfo = null;
                } else {
                    firmInfo = securityFirmManager.firms.get(str);
                }
                imageView.setImageResource(firmInfo.iconResId);
                // The registry is a static field (read with a null receiver) named cancelAll on a
                // class returned by ClassResolver. This class repeats that lookup before each
                // reflective call instead of caching it.
                Object registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object sessionManager;
                try {
                    sessionManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(registry, null);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Throwing getCause() passes on the target's own
                    // exception, and an error without a cause is rethrown as it is. The same
                    // unwrapping follows every reflective invoke in this class.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The RemoteActionCompatParcelizer call is made for its effect on the session
                // object; its return value is not kept here.
                try {
                    ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("RemoteActionCompatParcelizer", null).invoke(sessionManager, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Repeats the firm-info request with this activity as listener, so the result
                // comes back to this method again. It passes 10 where onCreate passes
                // getVersionCode().
                securityFirmManager.request(this, this.firmKey, 10, this);
            }
        } catch (Throwable th) {
            // rethrow lets checked Throwables from the reflective calls leave a method whose
            // signature declares none.
            throw rethrow(th);
        }
    }

    /**
     * Sets up the screen in a fixed order: register the receiver, stop on the detector check,
     * fetch the firm manager, and copy the launch extras into ServiceInfo. If the firm key is
     * missing or unknown, it finishes; otherwise it runs the login-manager calls, builds the views
     * and pager, subscribes to messages, selects the start page, requests firm info and sets the
     * icon.
     */
    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(R.layout.stockplus_trade_activity_service);

            // The IntentFilter action is computed at runtime by decodeString from the package
            // name, the target SDK version and a string resource; intern() hands back the
            // canonical String instance.
            registerReceiver(
                    this.receiver,
                    new IntentFilter(
                            decodeString(
                                    getPackageName().codePointAt(6) - 85,
                                    (char) (getApplicationInfo().targetSdkVersion + 4658),
                                    getResources().getString(R.string.stockplus_trade_gartevik_start).substring(9, 9 + 1).codePointAt(0) - 32
                            ).intern()
                    )
            );
            // isCheckDetector comes from BaseActivity. When it returns true the activity finishes
            // here, so onDestroy later runs with the firm manager, views and listeners never set.
            if (isCheckDetector()) {
                finish();
                return;
            }
            // The manager is the result of calling setDefaultImpl on the registry, cast to
            // SecurityFirmManager; a result of another type would fail here with
            // ClassCastException.
            Object registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("setDefaultImpl", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.securityFirmManager = manager;
            // HgStateMonitor is initialised here, before onResume registers this activity with it.
            HgStateMonitor.init();
            this.popup = new LoadingDialog(this);
            // Extras are optional. Without them the ServiceInfo singleton keeps whatever values it
            // already held, and firmKey below is still read from it.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                counterB = (counterA + 89) % 128;
                // Bundle.getString returns null for an absent key, so any missing extra stores
                // null in the matching ServiceInfo field.
                ServiceInfo instance = ServiceInfo.getInstance();
                instance.svcId = extras.getString("SVCID");
                instance.serviceCode = extras.getString("SERVICECODE");
                instance.uid = extras.getString("UID");
                instance.command = extras.getString("COMMAND");
                instance.joinUrl = extras.getString("JOINURL");
                instance.leaveUrl = extras.getString("LEAVEURL");
                instance.firmsKey = extras.getString("FIRMSKEY");
                instance.consumerCode = extras.getString("CONSUMERCODE");
                // The session object comes from the registry's INotificationSideChannel method and
                // then receives the AUTHTOKEN extra through a one-String method named
                // INotificationSideChannel$Default.
                registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object sessionManager;
                try {
                    sessionManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String authToken = extras.getString("AUTHTOKEN");
                try {
                    ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("INotificationSideChannel$Default", String.class)
                            .invoke(sessionManager, new Object[]{authToken});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            this.firmKey = ServiceInfo.getInstance().firmsKey;
            // A null or empty key skips everything below and reaches the start-with toast and
            // finish at the end of the method.
            if (!TextUtils.isEmpty(this.firmKey)) {
                SecurityFirmManager.FirmInfo firmInfo;
                SecurityFirmManager securityFirmManager = this.securityFirmManager;
                String str2 = this.firmKey;
                if (TextUtils.isEmpty(str2)) {
                    counterA = (counterB + 81) % 128;
                    firmInfo = null;
                } else {
                    firmInfo = securityFirmManager.firms.get(str2);
                }
                // A key the manager does not know ends the activity with the update-message toast,
                // so the steps below can use the firm's entry.
                if (firmInfo == null) {
                    Toast.makeText(this, getString(R.string.stockplus_trade_kakao_trade_app_update_message), 1).show();
                    finish();
                    return;
                }
                // The result of this call is not used here; the same check is made again further
                // down to decide whether to request firm info.
                this.securityFirmManager.isEnabled(this.firmKey);
                // Stores the firm key as a Crashlytics custom key, so later crash reports carry
                // it; the key's name is produced by decodeString.
                FirebaseCrashlytics.getInstance().setCustomKey(
                        decodeString(
                                getResources().getString(R.string.stockplus_trade_provider_firmskey).substring(10, 10 + 1).length() + 14,
                                (char) (getPackageName().length() - 18),
                                getResources().getString(R.string.stockplus_trade_firms_key).substring(4, 4 + 1).length() + 24
                        ).intern(),
                        this.firmKey
                );
                // loginManager comes from the registry's cancel method. It then receives, through
                // a four-argument cancelAll, this context, the firm key, ServiceInfo.uid and the
                // value of the session's RemoteActionCompatParcelizer, in that order.
                registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object loginManager;
                try {
                    loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String currentFirmKey = this.firmKey;
                String uid = ServiceInfo.getInstance().uid;
                registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object sessionManager;
                try {
                    sessionManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object token;
                try {
                    token = ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("RemoteActionCompatParcelizer", null).invoke(sessionManager, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ClassResolver.resolve(55, 6085, '\0'))
                            .getMethod("cancelAll", Context.class, String.class, String.class, String.class)
                            .invoke(loginManager, new Object[]{this, currentFirmKey, uid, token});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // A freshly fetched loginManager then receives the app name, package name and app
                // code string resources through the four-argument cancel method.
                registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String appName = getString(R.string.stockplus_trade_gartevik_name);
                String packageName = getString(R.string.stockplus_trade_gartevik_package_name);
                String appCode = getString(R.string.stockplus_trade_gartevik_app_code);
                try {
                    ((Class) ClassResolver.resolve(55, 6085, '\0'))
                            .getMethod("cancel", Context.class, String.class, String.class, String.class)
                            .invoke(loginManager, new Object[]{this, appName, packageName, appCode});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // These three helpers exist only once the firm checks pass, so the static
                // accessors return null for them if onCreate finished earlier.
                this.cancelListener = new ServiceCancelListener();
                this.adapter = new ServiceAdapter();
                this.sessionListener = new ServiceSessionListener();
                ActionBar supportActionBar = getSupportActionBar();
                // The title text is decoded at runtime; the home and up displays are turned off,
                // so the bar shows only the title.
                supportActionBar.setTitle(
                        decodeString(
                                getPackageName().length() - 12,
                                (char) (getResources().getString(R.string.stockplus_trade_application_id).substring(0, 0 + 14).codePointAt(3) + 3515),
                                getApplicationInfo().targetSdkVersion + 11
                        ).intern()
                );
                supportActionBar.setDisplayHomeAsUpEnabled(false);
                supportActionBar.setDisplayShowHomeEnabled(false);
                // The account widgets are looked up inside the account-info container rather than
                // in the whole layout.
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.activity_service_account_info);
                this.companyImage = (ImageView) linearLayout.findViewById(R.id.view_main_account_info_security_company_imageview);
                this.accountSpinner = (ComboBox) linearLayout.findViewById(R.id.view_main_account_info_account_list_combobox);
                this.accountSpinner.setOnComboBoxSelectedListener(this);
                this.accountSpinner.setTextSizeByDp(12.0f);
                // Until a refresh in onNotification fills it, the combo holds only this
                // placeholder at position 0.
                this.accountSpinner.setItem(getString(R.string.stockplus_trade_account_list_is_empty), 0);
                this.passwordView = (TextView) linearLayout.findViewById(R.id.view_main_account_info_account_pw_textview);
                this.passwordView.setOnClickListener(this);
                this.passwordView.setText(getString(R.string.stockplus_trade_login));
                // -1 is the colour int 0xFFFFFFFF, opaque white; with the login text and c34d47
                // background this is the logged-out look that onNotification restores.
                this.passwordView.setTextColor(-1);
                this.passwordView.setBackgroundResource(R.drawable.stockplus_trade_btn_background_c34d47);
                this.radioGroup = (RadioGroup) findViewById(R.id.activity_service_radio_group);
                this.radioGroup.setOnCheckedChangeListener(this);
                // The adapter must be attached to viewPager before radioGroup.check below, because
                // check fires onCheckedChanged, which calls setCurrentItem.
                this.pagerAdapter = new ServiceMainActivity$2(this, getSupportFragmentManager());
                this.viewPager = (NonSwipeViewPager) findViewById(R.id.activity_service_pager);
                this.viewPager.setAdapter(this.pagerAdapter);
                // An offscreen limit of 2 with pages 0 to 2 keeps every page created whichever one
                // is current, so switching tabs does not rebuild them.
                this.viewPager.setOffscreenPageLimit(2);
                this.viewPager.setPagingDisabled();
                // Five message types are registered with this activity as listener, their names
                // produced by decodeString; onDestroy removes five types in turn.
                MessageSender.addListener(decodeString(
                        getApplicationInfo().targetSdkVersion - 11,
                        (char) (getResources().getString(R.string.stockplus_trade_firms_key).substring(4, 4 + 1).length() - 1),
                        getResources().getString(R.string.stockplus_trade_gartevik_api_get_securities_firms).substring(0, 0 + 21).length() + 25
                ).intern(), this);
                MessageSender.addListener(decodeString(
                        getPackageName().codePointAt(6) - 84,
                        (char) (getApplicationInfo().targetSdkVersion - 29),
                        getApplicationInfo().targetSdkVersion + 35
                ).intern(), this);
                MessageSender.addListener(decodeString(
                        getResources().getString(R.string.stockplus_trade_gartevik_start).substring(9, 9 + 1).codePointAt(0) - 8,
                        (char) (getResources().getString(R.string.stockplus_trade_application_id).substring(0, 0 + 14).codePointAt(8) - 46041),
                        getPackageName().length() + 72
                ).intern(), this);
                MessageSender.addListener(decodeString(
                        getResources().getString(R.string.stockplus_trade_gartevik_start).substring(9, 9 + 1).length() + 18,
                        (char) (getApplicationInfo().targetSdkVersion - 29),
                        getResources().getString(R.string.stockplus_trade_provider_firmskey).substring(10, 10 + 1).codePointAt(0) + 82
                ).intern(), this);
                MessageSender.addListener(decodeString(
                        getResources().getString(R.string.stockplus_trade_application_id).substring(0, 0 + 14).codePointAt(9) - 51439,
                        (char) (getApplicationInfo().targetSdkVersion - 29),
                        getApplicationInfo().targetSdkVersion + 104
                ).intern(), this);
                // Integer.valueOf throws NumberFormatException for null or non-numeric text, which
                // maps to 0. So "2" checks the cancel button (page 1), "3" the inquiry button
                // (page 2), and "1", "0", null or any other value the join button (page 0).
                int command;
                try {
                    command = Integer.valueOf(ServiceInfo.getInstance().command).intValue();
                } catch (Exception ignored) {
                    command = 0;
                }
                if (command != 1) {
                    if (command != 2) {
                        if (command != 3) {
                            this.radioGroup.check(R.id.activity_service_radio_button_join);
                        } else {
                            this.radioGroup.check(R.id.activity_service_radio_button_inquiry);
                        }
                    } else {
                        this.radioGroup.check(R.id.activity_service_radio_button_cancel);
                    }
                } else {
                    this.radioGroup.check(R.id.activity_service_radio_button_join);
                }
                // Only an enabled firm gets the login-manager sequence and a firm-info request
                // with the app's version code; a disabled firm still gets the version check and
                // icon below.
                if (this.securityFirmManager.isEnabled(this.firmKey)) {
                    registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("cancel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The three-argument cancelAll receives this context, false and an empty
                    // string, and comes before onConnectionSuspended and search on new
                    // loginManager instances.
                    try {
                        ((Class) ClassResolver.resolve(55, 6085, '\0'))
                                .getMethod("cancelAll", Context.class, boolean.class, String.class)
                                .invoke(loginManager, new Object[]{this, false, ""});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("cancel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                .getMethod("onConnectionSuspended", null).invoke(loginManager, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("cancel", null).invoke(registry, null);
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
                                .getMethod("search", null).invoke(loginManager, null)).booleanValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // MediaBrowserCompat$ConnectionCallback$StubApi21 is invoked only when search
                    // returned true; setInternalConnectionCallback below runs either way.
                    if (loggedIn) {
                        registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        try {
                            loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                    .getMethod("cancel", null).invoke(registry, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                    .getMethod("MediaBrowserCompat$ConnectionCallback$StubApi21", null)
                                    .invoke(loginManager, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("cancel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                .getMethod("setInternalConnectionCallback", null).invoke(loginManager, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // As in onFirmInfoResult, the session's RemoteActionCompatParcelizer is called
                    // and its value dropped before the request; a failed request comes back to
                    // onFirmInfoResult, which may retry.
                    SecurityFirmManager firmManager = this.securityFirmManager;
                    registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        sessionManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                .getMethod("INotificationSideChannel", null).invoke(registry, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((Class) ClassResolver.resolve(16, 7446, '\0'))
                                .getMethod("RemoteActionCompatParcelizer", null).invoke(sessionManager, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    firmManager.request(this, this.firmKey, getVersionCode(), this);
                }
                // checkVersion runs for every known firm, enabled or not, and gets the version
                // code as a string.
                SecurityFirmManager securityFirmManager2 = this.securityFirmManager;
                Context context = this;
                securityFirmManager2.checkVersion(this.firmKey, context, getVersionCodeString());
                // The same empty-key guard as before precedes the lookup, though firmKey has
                // already been checked non-empty on this path.
                ImageView imageView = this.companyImage;
                SecurityFirmManager securityFirmManager3 = this.securityFirmManager;
                String str3 = this.firmKey;
                SecurityFirmManager.FirmInfo firmInfo2;
                if (TextUtils.isEmpty(str3)) {
                    firmInfo2 = null;
                } else {
                    firmInfo2 = securityFirmManager3.firms.get(str3);
                }
                imageView.setImageResource(firmInfo2.iconResId);
                return;
            }
            // Reached only when firmKey is null or empty.
            Toast.makeText(this, getString(R.string.stockplus_trade_start_with_gartevik), 1).show();
            finish();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Undoes what onCreate set up: the popup, the login manager through onResult, five message
     * listeners and the broadcast receiver, then calls super. unregisterReceiver comes before
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        try {
            counterB = (counterA + 45) % 128;
            // Clearing popup first makes any onHGShow or onHGHide that arrives later do nothing.
            this.popup = null;
            Object registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object loginManager;
            try {
                loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("onResult", null).invoke(loginManager, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // As in onCreate, each listener type name is decoded at runtime, here from other
            // inputs.
            MessageSender.removeListener(this, decodeString(0 + getPackageName().length(),
                    (char) (getResources().getString(R.string.stockplus_trade_gartevik_api_get_securities_firms).substring(0, 0 + 21).length() - 21),
                    getResources().getString(R.string.stockplus_trade_gartevik_api_get_securities_firms).substring(0, 0 + 21).codePointAt(18) - 68).intern());
            MessageSender.removeListener(this, decodeString(
                    getResources().getString(R.string.stockplus_trade_application_id).substring(0, 0 + 14).codePointAt(0) - 47758,
                    (char) (getPackageName().length() - 18),
                    getResources().getString(R.string.stockplus_trade_application_id).substring(0, 0 + 14).codePointAt(3) - 48113
            ).intern());
            MessageSender.removeListener(this, decodeString(
                    getApplicationInfo().targetSdkVersion - 5,
                    (char) (getResources().getString(R.string.stockplus_trade_provider_firmskey).substring(10, 10 + 1).codePointAt(0) - 32),
                    getApplicationInfo().targetSdkVersion + 61
            ).intern());
            MessageSender.removeListener(this, decodeString(
                    getPackageName().codePointAt(14) - 81,
                    (char) (getApplicationInfo().targetSdkVersion - 29),
                    getResources().getString(R.string.stockplus_trade_provider_firmskey).substring(10, 10 + 1).length() + 113)
                    .intern());
            MessageSender.removeListener(this, decodeString(
                    getResources().getString(R.string.stockplus_trade_firms_key).substring(4, 4 + 1).codePointAt(0) + 2,
                    (char) (getApplicationInfo().targetSdkVersion - 29),
                    getPackageName().length() + 115)
                    .intern());
            // Balances the registerReceiver at the top of onCreate, which happens even when
            // onCreate finishes early.
            unregisterReceiver(this.receiver);
            super.onDestroy();
            counterA = (counterB + 77) % 128;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Adds one more message listener on each start; onStop removes one on each stop, so that
     * registration covers only the started period.
     */
    @Override
    public void onStart() {
        counterA = (counterB + 83) % 128;
        super.onStart();
        MessageSender.addListener(decodeString(
                getResources().getString(R.string.stockplus_trade_firms_key).substring(4, 4 + 1).length() + 31,
                (char) (getPackageName().length() + 59252),
                getResources().getString(R.string.stockplus_trade_application_id).substring(0, 0 + 14).codePointAt(11) - 45601).intern(), this);
        // firstStart only decides whether counterA gets its second update; the listener above is
        // added either way.
        if (!this.firstStart) {
            return;
        }
        counterA = (counterB + 99) % 128;
    }

    /**
     * Runs before onStart when a stopped activity comes back, so the following onStart sees
     * firstStart as false.
     */
    @Override
    public void onRestart() {
        counterA = (counterB + 53) % 128;
        super.onRestart();
        this.firstStart = false;
        counterA = (counterB + 57) % 128;
    }

    @Override
    public void onStop() {
        counterA = (counterB + 101) % 128;
        // The listener is removed before super.onStop, so from here on no notification of that
        // type reaches the stopped activity.
        MessageSender.removeListener(this, decodeString(
                getResources().getString(R.string.stockplus_trade_provider_firmskey).substring(10, 10 + 1).codePointAt(0) + 0,
                (char) (59238 + getResources().getString(R.string.stockplus_trade_provider_firmskey).substring(10, 10 + 1).codePointAt(0)),
                getResources().getString(R.string.stockplus_trade_firms_key).substring(4, 4 + 1).codePointAt(0) + 135).intern());
        super.onStop();
        counterA = (counterB + 53) % 128;
    }

    /**
     * Registers with HgStateMonitor after super.onResume; onPause undoes the registration.
     */
    @Override
    public void onResume() {
        int next = counterA + 37;
        counterB = next % 128;
        if (next % 2 != 0) {
            super.onResume();
            HgStateMonitor.register(this);
            int length = ((Object[]) null).length;
            return;
        }
        super.onResume();
        HgStateMonitor.register(this);
    }

    /**
     * The popup is dismissed before unregistering from HgStateMonitor, so a showing dialog is not
     * left up across the pause.
     */
    @Override
    public void onPause() {
        counterB = (counterA + 105) % 128;
        onHGHide();
        HgStateMonitor.unregister(this);
        super.onPause();
        counterB = (counterA + 11) % 128;
    }

    /**
     * Handles only request code 0. A result code of 0, Activity.RESULT_CANCELED, ends here; any
     * other result goes to the TransKeyManager returned by the registry's onTransact method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            int next = counterB + 81;
            counterA = next % 128;
            if (next % 2 == 0) {
                super.onActivityResult(requestCode, resultCode, intent);
                int length = 98 / 0;
                if (requestCode != 0) {
                    return;
                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
                if (requestCode != 0) {
                    return;
                }
            }
            if (resultCode == 0) {
                counterB = (counterA + 107) % 128;
                return;
            }
            Object registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            TransKeyManager transKeyManager;
            try {
                transKeyManager = (TransKeyManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("onTransact", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            transKeyManager.handleResult(intent);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Maps the three radio buttons to pages: join to 0, cancel to 1, inquiry to 2. Any other id
     * leaves the pager where it is.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedID) {
        int next = counterA + 71;
        counterB = next % 128;
        if (next % 2 != 0) {
            int length = 95 / 0;
        }
        if (checkedID == R.id.activity_service_radio_button_join) {
            counterA = (counterB + 3) % 128;
            ViewPager viewPager = this.viewPager;
            viewPager.setCurrentItem(0);
            return;
        }
        if (checkedID == R.id.activity_service_radio_button_cancel) {
            counterB = (counterA + 7) % 128;
            this.viewPager.setCurrentItem(1);
            return;
        }
        if (checkedID == R.id.activity_service_radio_button_inquiry) {
            this.viewPager.setCurrentItem(2);
            counterA = (counterB + 57) % 128;
        }
    }

    /**
     * Handles only clicks on the password view. When the login manager's search reports false,
     * login starts with ServiceInfo.loginParam; otherwise the secure keypad opens for an account
     * password, with this activity as result listener.
     */
    @Override
    public void onClick(View view) {
        try {
            int next = counterA + 101;
            counterB = next % 128;
            if (next % 2 != 0) {
                int id = view.getId();
                int length = 75 / 0;
                if (id != R.id.view_main_account_info_account_pw_textview) {
                    return;
                }
            } else if (view.getId() != R.id.view_main_account_info_account_pw_textview) {
                return;
            }
            Object registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object loginManager;
            try {
                loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean loggedIn;
            try {
                loggedIn = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("search", null).invoke(loginManager, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (!loggedIn) {
                int next2 = counterA + 63;
                counterB = next2 % 128;
                registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // loginParam is read from the ServiceInfo singleton and passed with this context
                // to the two-argument INotificationSideChannel$Default method.
                String loginParam = ServiceInfo.getInstance().loginParam;
                try {
                    ((Class) ClassResolver.resolve(45, 6140, '\0'))
                            .getMethod("INotificationSideChannel$Default", Context.class, String.class)
                            .invoke(loginManager, new Object[]{this, loginParam});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (next2 % 2 != 0) {
                    int length = 31 / 0;
                }
                return;
            }
            registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            TransKeyManager transKeyManager;
            try {
                transKeyManager = (TransKeyManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("onTransact", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TransKeyManager.TransKeyOption transKeyOption = TransKeyManager.TransKeyOption.ACCOUNT_PASSWORD;
            String string = getString(R.string.stockplus_trade_account_password);
            String string2 = getString(R.string.stockplus_trade_input_account_password);
            getString(R.string.stockplus_trade_input_max_length_account_password);
            // The keypad gets the ACCOUNT_PASSWORD option, a title and a hint from string
            // resources, and reports back through onTransKeyResult because this activity is passed
            // as listener.
            transKeyManager.show(transKeyOption, this, string, string2, this);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Called when the keypad closes. An incomplete entry leaves passwordView as it is; a completed
     * one sets a decoded text with gray styling, the same look onNotification uses when a password
     * is already held.
     */
    @Override
    public void onTransKeyResult(TransKeyManager.TransKeyOption option, boolean completed, int keyCount) {
        int next = counterB + 47;
        counterA = next % 128;
        if (next % 2 == 0) {
            int length = 68 / 0;
        }
        if (!completed) {
            return;
        }
        String intern = decodeString(
                getResources().getString(R.string.stockplus_trade_firms_key).substring(4, 4 + 1).length() + 7,
                (char) (getApplicationInfo().targetSdkVersion - 29),
                getResources().getString(R.string.stockplus_trade_firms_key).substring(4, 4 + 1).codePointAt(0) + 167
        ).intern();
        int stockplus_trade_font_color_9F9F9F = R.color.stockplus_trade_font_color_9F9F9F;
        int backgroundRes = R.drawable.stockplus_trade_background_available_quantity;
        TextView textView = this.passwordView;
        textView.setText(intern);
        textView.setTextColor(stockplus_trade_font_color_9F9F9F);
        textView.setBackgroundResource(backgroundRes);
        int next2 = counterB + 11;
        counterA = next2 % 128;
        if (next2 % 2 != 0) {
            return;
        }
        ((ServiceMainActivity) null).superHashCode();
    }

    /**
     * Reacts only to the account combo box and only while logged in. It takes the account at
     * itemPosition in accountIds and compares its INotificationSideChannel field with the
     * manager's current id from unsubscribe; choosing the current account again does nothing.
     */
    @Override
    public final void onItemSelected(View view, int itemPosition, String itemName) {
        try {
            int next = counterA + 109;
            counterB = next % 128;
            if (next % 2 == 0) {
                if (view.getId() != R.id.view_main_account_info_account_list_combobox) {
                    return;
                }
            } else {
                int id = view.getId();
                int length = ((Object[]) null).length;
                if (id != R.id.view_main_account_info_account_list_combobox) {
                    return;
                }
            }
            Object registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object loginManager;
            try {
                loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            boolean loggedIn;
            try {
                loggedIn = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("search", null).invoke(loginManager, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (!loggedIn) {
                return;
            }
            Object account = this.accountIds.get(itemPosition);
            registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object currentAccountId;
            try {
                currentAccountId = ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("unsubscribe", null).invoke(loginManager, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // For a different account, the new id goes to the manager through notify(String) and a
            // message is sent. The password view then returns to the prompt look and
            // ConnectionCallbackInternal is invoked, so the entered-state styling from the old
            // account is cleared.
            if (!currentAccountId.equals(((Class) ClassResolver.resolve(8, 4314, '\0'))
                    .getField("INotificationSideChannel").get(account))) {
                counterA = (counterB + 79) % 128;
                registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object accountId = ((Class) ClassResolver.resolve(8, 4314, '\0'))
                        .getField("INotificationSideChannel").get(account);
                try {
                    ((Class) ClassResolver.resolve(55, 6085, '\0'))
                            .getMethod("notify", String.class).invoke(loginManager, new Object[]{accountId});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // send passes null as data; its message type is decoded at runtime.
                MessageSender.send(decodeString(getPackageName().length() + 16,
                        (char) (getResources().getString(R.string.stockplus_trade_gartevik_start).substring(9, 9 + 1).codePointAt(0) - 32),
                        getPackageName().codePointAt(12) + 93).intern(), null);
                String string = getString(R.string.stockplus_trade_password);
                int stockplus_trade_font_color_9F9F9F = R.color.stockplus_trade_font_color_9F9F9F;
                int backgroundRes = R.drawable.stockplus_trade_background_available_quantity;
                TextView textView = this.passwordView;
                textView.setText(string);
                textView.setTextColor(stockplus_trade_font_color_9F9F9F);
                textView.setBackgroundResource(backgroundRes);
                registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Class) ClassResolver.resolve(45, 6140, '\0'))
                            .getMethod("MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal", null)
                            .invoke(loginManager, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Dispatches on msgType, compared with decoded names in this order: clear accounts and show
     * the login button; call the manager's one-argument cancelAll; refresh accounts and password
     * state for either of two types; start login when logged out; finish the activity. A type
     * matching none of these is ignored.
     */
    @Override
    public void onNotification(String msgType, Object msgData) {
        try {
            counterA = (counterB + 67) % 128;
            Object registry;
            Object loginManager;
            if (msgType.equals(decodeString(1 + getPackageName().length(), (char) (getPackageName().length() - 18),
                    3 + getPackageName().codePointAt(1)).intern())) {
                // accountIds is still null if no refresh has found accounts, hence the check; the
                // combo and password view are reset in any case.
                if (accountIds != null) {
                    int next = counterA + 57;
                    counterB = next % 128;
                    this.accountIds.clear();
                    if (next % 2 != 0) {
                        int length = 19 / 0;
                    }
                }
                this.accountSpinner.clearItems();
                this.accountSpinner.setItem(getString(R.string.stockplus_trade_account_list_is_empty), 0);

                String string = getString(R.string.stockplus_trade_login);
                int stockplus_trade_btn_background_c34d47 = R.drawable.stockplus_trade_btn_background_c34d47;
                TextView textView = this.passwordView;
                textView.setText(string);
                textView.setTextColor(-1);
                textView.setBackgroundResource(stockplus_trade_btn_background_c34d47);
                return;
            }
            // This negated test sends its own type past all inner branches to the one-argument
            // cancelAll call at the end of the method.
            if (!msgType.equals(decodeString(
                    getResources().getString(R.string.stockplus_trade_firms_key).substring(4, 4 + 1).codePointAt(0) - 8,
                    (char) (getResources().getString(R.string.stockplus_trade_gartevik_start).substring(9, 9 + 1).length() - 1),
                    getPackageName().codePointAt(12) - 24).intern())) {
                if (!msgType.equals(decodeString(
                        getResources().getString(R.string.stockplus_trade_firms_key).substring(4, 4 + 1).codePointAt(0) - 14,
                        (char) (getPackageName().length() - 18),
                        45 + getResources().getString(R.string.stockplus_trade_firms_key).substring(4, 4 + 1).length()).intern())
                        && !msgType.equals(decodeString(
                        getApplicationInfo().targetSdkVersion - 3,
                        (char) (getApplicationInfo().targetSdkVersion - 29),
                        getPackageName().codePointAt(16) - 46).intern())) {
                    // For this type, nothing happens when search reports the user as logged in;
                    // only a logged-out state starts login.
                    if (msgType.equals(decodeString(
                            getPackageName().length() + 14,
                            (char) (getPackageName().length() + 59252),
                            getResources().getString(R.string.stockplus_trade_gartevik_start).substring(9, 9 + 1).codePointAt(0) + 135).intern())) {
                        counterA = (counterB + 21) % 128;
                        registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        try {
                            loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                    .getMethod("cancel", null).invoke(registry, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        boolean loggedIn;
                        try {
                            loggedIn = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                    .getMethod("search", null).invoke(loginManager, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (!loggedIn) {
                            int next = counterB + 43;
                            counterA = next % 128;
                            registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            try {
                                loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                        .getMethod("cancel", null).invoke(registry, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String loginParam = ServiceInfo.getInstance().loginParam;
                            try {
                                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                        .getMethod("INotificationSideChannel$Default", Context.class, String.class)
                                        .invoke(loginManager, new Object[]{this, loginParam});
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            if (next % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            return;
                        }
                    } else if (msgType.equals(decodeString(
                            getApplicationInfo().targetSdkVersion + 5,
                            (char) (getPackageName().length() - 18),
                            getPackageName().length() + 115)
                            .intern())) {
                        // This type closes the screen; onDestroy then removes the listeners.
                        finish();
                    }
                    return;
                }
                // 계좌 목록 갱신
                registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object sessionManager;
                try {
                    sessionManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The account list is the session's asBinder result, cast to ArrayList.
                ArrayList accountList;
                try {
                    accountList = (ArrayList) ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("asBinder", null).invoke(sessionManager, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ArrayList<Object> accountIdList = new ArrayList<>();
                // A null or empty list leaves accountIds and the combo untouched; the password
                // state below is still updated.
                if (accountList != null && accountList.size() != 0) {
                    counterA = (counterB + 29) % 128;
                    this.accountIds = accountList;
                    String[] curAccount = new String[accountList.size()];
                    int index = 0;
                    // For each account, the display text is formatted from a decoded pattern with
                    // its notify and cancelAll fields, and its INotificationSideChannel id is
                    // collected in the same pass. Index i in curAccount and accountIdList
                    // therefore refers to the same account.
                    for (Object account : this.accountIds) {
                        Object accountName = ((Class) ClassResolver.resolve(8, 4314, '\0'))
                                .getField("notify").get(account);
                        curAccount[index] = String.format(decodeString(
                                getApplicationInfo().targetSdkVersion - 24,
                                (char) (getPackageName().codePointAt(15) + 59356),
                                getResources().getString(R.string.stockplus_trade_gartevik_api_get_securities_firms).substring(0, 0 + 21).length() + 220).intern(),
                                accountName,
                                ((Class) ClassResolver.resolve(8, 4314, '\0')).getField("cancelAll").get(account));
                        accountIdList.add(((Class) ClassResolver.resolve(8, 4314, '\0'))
                                .getField("INotificationSideChannel").get(account));
                        index++;
                    }
                    // Items are replaced only while the combo shows the placeholder; once it has
                    // been filled, later refreshes keep the existing items.
                    if (this.accountSpinner.getSelectedItem().equals(getString(R.string.stockplus_trade_account_list_is_empty))) {
                        registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        try {
                            loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                    .getMethod("cancel", null).invoke(registry, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String selectedAccountId;
                        try {
                            selectedAccountId = (String) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                                    .getMethod("unsubscribe", null).invoke(loginManager, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int indexOf;
                        // An empty selected id picks position 0; otherwise the id's index is used.
                        // For example, ids [A, B, C] with B selected give 1, and an id missing
                        // from the list gives -1 from indexOf.
                        if (selectedAccountId.length() != 0) {
                            int next = counterB + 107;
                            counterA = next % 128;
                            indexOf = accountIdList.indexOf(selectedAccountId);
                            if (next % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                        } else {
                            indexOf = 0;
                        }
                        this.accountSpinner.setItem(curAccount, indexOf);
                    }
                }
                registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                try {
                    loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("cancel", null).invoke(registry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String passwordInput;
                try {
                    passwordInput = (String) ((Class) ClassResolver.resolve(45, 6140, '\0'))
                            .getMethod("handleMessage", null).invoke(loginManager, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A handleMessage string of length 0 shows the password prompt; any other length
                // shows the decoded entered-state text.
                if (passwordInput.length() <= 0) {
                    String string = getString(R.string.stockplus_trade_password);
                    int stockplus_trade_font_color_9F9F9F = R.color.stockplus_trade_font_color_9F9F9F;
                    int backgroundRes = R.drawable.stockplus_trade_background_available_quantity;
                    TextView textView = this.passwordView;
                    textView.setText(string);
                    textView.setTextColor(stockplus_trade_font_color_9F9F9F);
                    textView.setBackgroundResource(backgroundRes);
                    counterB = (counterA + 3) % 128;
                    return;
                }
                counterB = (counterA + 15) % 128;
                String intern = decodeString(
                        getResources().getString(R.string.stockplus_trade_firms_key).substring(4, 4 + 1).length() + 7,
                        (char) (getApplicationInfo().targetSdkVersion - 29),
                        getPackageName().length() + 181
                ).intern();
                int stockplus_trade_font_color_9F9F9F = R.color.stockplus_trade_font_color_9F9F9F;
                int backgroundRes = R.drawable.stockplus_trade_background_available_quantity;
                TextView textView2 = this.passwordView;
                textView2.setText(intern);
                textView2.setTextColor(stockplus_trade_font_color_9F9F9F);
                textView2.setBackgroundResource(backgroundRes);
                return;
            }
            int next = counterA + 91;
            counterB = next % 128;
            registry = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                loginManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // loginManager receives this context through the one-argument cancelAll.
            try {
                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("cancelAll", Context.class).invoke(loginManager, new Object[]{this});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (next % 2 != 0) {
                ((ServiceMainActivity) null).superHashCode();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Shows the loading dialog unless it is already showing or popup was cleared in onDestroy, so
     * repeated callbacks do not call show again.
     */
    @Override
    public void onHGShow() {
        if (this.popup != null && !this.popup.isShowing()) {
            counterB = (counterA + 25) % 128;
            this.popup.show();
        }
        int next = counterA + 93;
        counterB = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int length = 86 / 0;
    }

    /**
     * Dismisses only a showing dialog; onPause also calls this before leaving HgStateMonitor.
     */
    @Override
    public void onHGHide() {
        if (this.popup != null && this.popup.isShowing()) {
            counterA = (counterB + 67) % 128;
            this.popup.dismiss();
            counterB = (counterA + 101) % 128;
        }
    }

    // 문자 테이블에서 문자열 복원
    private static String decodeString(int length, char xorChar, int offset) {
        // Fills a char array of the requested length from keyChars, choosing a branch at each step
        // by counter parity. One branch XORs keyChars[offset + index] with index * key and xorChar
        // and advances by one; the other uses keyChars[offset >>> index] and jumps index by 31,
        // leaving skipped slots as '\0'. Callers derive all three arguments from the package name,
        // target SDK version and string resources.
        counterB = (counterA + 53) % 128;
        char[] chars = new char[length];
        int index = 0;

        while (index < length) {
            int next = counterB + 9;
            counterA = next % 128;
            if (next % 2 != 0) {
                chars[index] = (char) (int) (keyChars[offset + index] ^ index * key ^ xorChar);
                index++;
                continue;
            }
            chars[index] = (char) (int) ((keyChars[offset >>> index] & index % key) - xorChar);
            index += 31;
        }

        String result = new String(chars);
        counterA = (counterB + 73) % 128;
        return result;
    }

    /**
     * Only advances counterA from counterB.
     */
    @Override
    public void onCompleted() {
        counterA = (counterB + 109) % 128;
        if (!(counterA % 2 == 0)) {
            return;
        }
        int length = 43 / 0;
    }

    /**
     * T is inferred as RuntimeException at the call sites, so the compiler accepts the throw
     * without a declaration, while at runtime the original Throwable object is thrown unchanged.
     * The RuntimeException return type lets callers write throw rethrow(th), which ends the method
     * for the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Returns the hashCode inherited from the superclass, bypassing any override of hashCode in
     * this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
