package o;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.torlavia.trading.R;

import common.HgStateMonitor;

public class UserAgreeActivity extends BaseActivity
        implements MessageSender.Listener, HgStateMonitor.Listener, View.OnClickListener {

    static {
        UserAgreeActivity.cipherChars = new char[0];
        UserAgreeActivity.cipherKey = -8941594060369285972L;
    }

    String appKey;
    private static char[] cipherChars;

    private static long cipherKey;
    private LoadingDialog loadingDialog;
    String sessionId;
    String sessionKey;
    View primaryLayout;
    TextView messageView;
    View secondaryLayout;
    WebView webView;
    TextView submitButton;
    int actionMode;
    String messageText;
    String expectedCode;
    String titleText;
    String userKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            final ActionBar mActionBar;
            super.onCreate(savedInstanceState);
            setContentView(R.layout.stockplus_trade_activity_user_agree);
            loadingDialog = new LoadingDialog(this);
            MessageSender.send(UserAgreeActivity.decode(getApplicationInfo().targetSdkVersion - 10,
                    (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(7) + 12473),
                    getResources().getString(2131820604).substring(0, 21).length() - 16).intern(), this);
            MessageSender.send(UserAgreeActivity.decode(getResources().getString(2131820609)
                    .substring(9, 10).codePointAt(0) + 2,
                    (char) (getResources().getString(2131820602).substring(0, 14).length() - 14),
                    getResources().getString(2131820604).substring(0, 21).codePointAt(14) - 92).intern(), this);
            MessageSender.send(UserAgreeActivity.decode(getResources().getString(2131820609)
                    .substring(9, 10).length() + 39,
                    (char) (getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32),
                    getApplicationInfo().targetSdkVersion + 92).intern(), this);
            MessageSender.send(UserAgreeActivity.decode(getResources().getString(2131820603)
                    .substring(4, 5).codePointAt(0), (char) (getApplicationInfo().targetSdkVersion + 62536),
                    getPackageName().length() + 71).intern(), this);
            MessageSender.send(UserAgreeActivity.decode(getResources().getString(2131820602)
                    .substring(0, 14).codePointAt(12) - 45765,
                    (char) (getResources().getString(2131820604).substring(0, 21).codePointAt(17) + 29759),
                    getResources().getString(2131820609).substring(9, 10).length() + 57).intern(), this);
            mActionBar = getSupportActionBar();
            mActionBar.setTitle(UserAgreeActivity.decode(getResources().getString(2131820604)
                    .substring(0, 21).length() - 15,
                    (char) (getPackageName().length() - 18),
                    getResources().getString(2131820609).substring(9, 10).length() + 160).intern());
            mActionBar.setDisplayHomeAsUpEnabled(false);
            mActionBar.setDisplayShowHomeEnabled(false);

            Object codeReaderNotifier = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField
                    ("cancelAll").get(null);

            Object codeReader = null;
            try {
                codeReader = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel",
                        null).invoke(codeReaderNotifier, null);
            } catch (Throwable e) {
                throw e.getCause() == null ? e : e.getCause();
            }

            expectedCode = getIntent().getStringExtra(UserAgreeActivity.decode
                    (getPackageName().length() - 10, (char) (getResources().getString(2131820609)
                            .substring(9, 10).length() + 30139),
                            getPackageName().codePointAt(9) + 50).intern());

            try {
                appKey = (String) ((Class) ClassResolver.resolve(55, 6085, '\u0000')).getMethod
                        ("INotificationSideChannel$Stub", null).invoke(codeReader, null);
            } catch (Throwable e) {
                throw e.getCause() == null ? e : e.getCause();
            }

            try {
                sessionId = (String) ((Class) ClassResolver.resolve(45, 6140, '\u0000')).getMethod
                        ("subscribe", null).invoke(codeReader, null);
            } catch (Throwable e) {
                throw e.getCause() == null ? e : e.getCause();
            }

            try {
                sessionKey = (String) ((Class) ClassResolver.resolve(45, 6140, '\u0000')).getMethod
                        ("setCallbacksMessenger", null).invoke(codeReader, null);
            } catch (Throwable e) {
                throw e.getCause() == null ? e : e.getCause();
            }

            primaryLayout = findViewById(R.id
                    .activity_user_agree_layout1);
            messageView = (TextView) findViewById(R.id
                    .activity_user_agree_message);
            secondaryLayout = findViewById(R.id.activity_user_agree_layout2);
            webView = (WebView) findViewById(R.id.activity_user_agree_webview);
            submitButton = (TextView) findViewById(R.id
                    .activity_user_agree_submit);
            submitButton.setOnClickListener(this);
            SessionNotifier.notify(this, appKey, sessionId, sessionKey, userKey, new
                    ContentBinder(this));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            HgStateMonitor.register(this);

            Object codeReaderNotifier = ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                    .getField("cancel").get(null);

            app.ResumeState resultHolder = null;
            try {
                resultHolder = (app.ResumeState) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getMethod("read", null).invoke(codeReaderNotifier, null);
            } catch (Throwable e) {
                throw e.getCause() == null ? e : e.getCause();
            }

            if (resultHolder.pending) {
                Object session = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField
                        ("cancel").get(null);

                Object session2 = null;
                try {
                    session2 = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod
                            ("INotificationSideChannel", null).invoke(session, null);
                } catch (Throwable e) {
                    throw e.getCause() == null ? e : e.getCause();
                }

                Object res = resultHolder.code;

                try {
                    ((Class) ClassResolver.resolve(19, 7371, '\u0000')).getMethod("cancel",
                            Context.class, int.class).invoke(null, session2, res);
                } catch (Throwable e) {
                    throw e.getCause() == null ? e : e.getCause();
                }
                return;
            }
            resultHolder.clear();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        HgStateMonitor.unregister(this);
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            final Object sm =
                    ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session = null;

            try {
                session = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod
                        ("cancel", null).invoke(sm, null);
            } catch (Throwable e) {
                throw e.getCause() == null ? e : e.getCause();
            }

            try {
                ((Class) ClassResolver.resolve(45, 6140, '\u0000')).getMethod("cancelAll",
                        boolean.class).invoke(session, false);
            } catch (Throwable e) {
                throw e.getCause() == null ? e : e.getCause();
            }
            onHGHide();
            MessageSender.dispatch(this, (UserAgreeActivity.decode(getResources()
                    .getString(2131821070).substring(10, 11).length() + 18,
                    (char) (getApplicationInfo().targetSdkVersion + 12476),
                    getApplicationInfo().targetSdkVersion - 24)).intern());
            MessageSender.dispatch(this, (UserAgreeActivity.decode(getApplicationInfo()
                    .targetSdkVersion + 5, (char) (getPackageName().length() - 18), getResources()
                    .getString(2131820604).substring(0, 21).length() + 3)).intern());
            MessageSender.dispatch(this, (UserAgreeActivity.decode(getApplicationInfo()
                    .targetSdkVersion + 11, (char) (getResources().getString(2131820603)
                    .substring(4, 5).codePointAt(0) - 32), getResources()
                    .getString(2131820604).substring(0, 21).codePointAt(16) + 3)).intern());
            MessageSender.dispatch(this, (UserAgreeActivity.decode(
                    getResources().getString(2131821070).substring(10, 11)
                    .codePointAt(0), (char) (getResources()
                    .getString(2131820604).substring(0, 21).codePointAt(7) + 62533),
                    getPackageName().length() + 71)).intern());
            MessageSender.dispatch(this, (UserAgreeActivity.decode(getApplicationInfo()
                    .targetSdkVersion + 2, (char) (getResources()
                    .getString(2131820604).substring(0, 21).codePointAt(10) + 29816),
                    getPackageName().codePointAt(5) - 59)).intern());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.stockplus_trade_fragment_close, menu);
        final boolean b = super.onCreateOptionsMenu(menu);
        return b;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        final boolean question = itemId == R.id.menu_close;
        if (question) {
            this.onBackPressed();
        }
        final boolean b = super.onOptionsItemSelected(item);
        return b;
    }

    @Override
    public void onBackPressed() {
        try {
            final boolean question =
                    (UserAgreeActivity.decode(this.getPackageName().length() - 13,
                            (char) (this.getApplicationInfo().targetSdkVersion - 29),
                            this.getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32)
                            .intern()).equals(this.expectedCode);
            if (question) {
                final Object sm = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object o = null;
                try {
                    o = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", new Class[]{}).invoke(sm, new Object[]{});
                } catch (Throwable ex) {
                    throw (ex.getCause() == null) ? ex : ex.getCause();
                }

                try {
                    ((Class) ClassResolver.resolve(45, 6140, '\u0000')).getMethod("onResult", new Class[]{}).invoke(o, new Object[]{});
                } catch (Throwable ex2) {
                    throw (ex2.getCause() == null) ? ex2 : ex2.getCause();
                }

                super.onBackPressed();
                return;
            }
            super.onBackPressed();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onHGShow() {
        if (this.loadingDialog != null) {
            if (this.loadingDialog.isShowing()) {
                return;
            }
            this.loadingDialog.show();
        }
    }

    @Override
    public void onHGHide() {
        if (this.loadingDialog == null) {
            return;
        }
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void onNotification(String eventName, Object bundle) {
        try {
            final boolean question = eventName.equals
                    (UserAgreeActivity.decode(this.getResources().getString(2131820609)
                                    .substring(9, 10).codePointAt(0) - 13,
                            (char) (this.getPackageName().length() + 12487),
                            this.getResources().getString(2131820604)
                                    .substring(0, 21).codePointAt(18) - 109).intern())
                    || eventName.equals(UserAgreeActivity.decode
                    (this.getApplicationInfo().targetSdkVersion + 5,
                            (char) (this.getApplicationInfo().targetSdkVersion - 29),
                            this.getResources().getString(2131820609)
                                    .substring(9, 10).length() + 23).intern())
                    || eventName.equals(UserAgreeActivity.decode
                    (this.getPackageName().length() + 13,
                            (char) (this.getApplicationInfo().targetSdkVersion + 29835),
                            this.getPackageName().length() + 40).intern())
                    || eventName.equals(UserAgreeActivity.decode
                    (this.getResources().getString(2131820604)
                                    .substring(0, 21).length() + 11,
                            (char) (this.getApplicationInfo().targetSdkVersion + 62536),
                            this.getResources().getString(2131820603).substring(4, 5).length() + 88).intern())
                    || eventName.equals(UserAgreeActivity.decode(this.getPackageName().length() + 22,
                    (char) (this.getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 32),
                    this.getResources().getString(2131820609).substring(9, 10).codePointAt(0) + 89).intern());
            if (!question) {
                return;
            }
            final boolean result = (UserAgreeActivity.decode
                    (this.getApplicationInfo().targetSdkVersion - 24,
                            (char) (this.getResources().getString(2131821070).substring(10, 11).codePointAt(0) - 32),
                            this.getResources().getString(2131820603).substring(4, 5).length() - 1).intern())
                    .equals(this.expectedCode);
            this.handleResult(result);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    void handleResult(final boolean b) {
        try {
            if (!b) {
                final boolean question = UserAgreeActivity.decode
                        (this.getResources().getString(2131820602)
                                .substring(0, 14).length() - 9, (char) (this.getResources()
                                        .getString(2131820602)
                                        .substring(0, 14).codePointAt(3) - 48177),
                                this.getPackageName().codePointAt(6) - 110).intern()
                                .equals(this.expectedCode);
                if (!question) {
                    this.onHGHide();
                    this.finish();
                    return;
                }
            }
            final Object hm =
                    ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField
                            ("cancelAll").get(null);
            Object o = null;
            try {
                o = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod
                        ("cancel", null).invoke(hm, null);
            } catch (Throwable e) {
                throw e.getCause() == null ? e : e.getCause();
            }

            try {
                ((Class) ClassResolver.resolve(45, 6140, '\u0000')).getMethod
                        ("onResult", null).invoke(o, null);
            } catch (Throwable e) {
                throw e.getCause() == null ? e : e.getCause();
            }
            MessageSender.dispatch((UserAgreeActivity.decode(
                    this.getResources().getString(2131820609).substring(9, 10).length() + 13,
                    (char) (this.getPackageName().length() + 42392),
                    this.getPackageName().length() + 157)).intern(), null);
            this.onHGHide();
            this.finish();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            switch (actionMode) {
                case 0:
                    final String appKey = this.appKey;
                    final String sessionId = this.sessionId;
                    final String sessionKey = this.sessionKey;
                    final String userKey = this.userKey;
                    final DialogPresenter dp = new DialogPresenter(this);
                    SessionMode sessionMode = null;
                    try {
                        sessionMode = (SessionMode) ((Class) TypeResolver.resolve(123, 11, '\u86ee')).getMethod
                                ("cancelAll", null).invoke(null, null);
                    } catch (Throwable e) {
                        throw e.getCause() == null ? e : e.getCause();
                    }

                    ((Class) TypeResolver.resolve(123, 11, '\u86ee')).getField("cancelAll").set
                            (sessionMode, appKey);
                    ((Class) TypeResolver.resolve(123, 11, '\u86ee')).getField
                            ("cancel").set(sessionMode, sessionId);
                    ((Class) TypeResolver.resolve(123, 11, '\u86ee')).getField
                            ("INotificationSideChannel").set(sessionMode, sessionKey);
                    ((Class) TypeResolver.resolve(123, 11, '\u86ee')).getField
                            ("INotificationSideChannel$Default").set
                            (sessionMode, userKey);
                    RequestExecutor.execute(sessionMode, new QueueItemCallback(this, dp));
                    break;
                case 1:
                    handleResult(
                            UserAgreeActivity.decode(this.getPackageName().length() - 13,
                                    (char) (this.getPackageName().codePointAt(4) - 100),
                                    this.getApplicationInfo().targetSdkVersion - 29).intern()
                                    .equals(this.expectedCode));
                    break;
                default:
                    final Resources resources = this.getResources();
                    handleResult(UserAgreeActivity.decode(resources
                            .getString(2131821070)
                            .substring(10, 11).codePointAt(0) - 27, (char) (this.getApplicationInfo().targetSdkVersion - 29),
                            this.getApplicationInfo().targetSdkVersion - 29).intern()
                            .equals(this.expectedCode));
                    break;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a string from the cipher table.
    private static String decode
            (int n, char c, int n2) {
        final char[] value = new char[n];
        for (int i = 0; i < n; ++i) {
            value[i] = (char) (UserAgreeActivity.cipherChars[n2 + i] ^ i * UserAgreeActivity.cipherKey ^ c);
        }
        final String s = new String(value);
        return s;
    }

    @Override
    public void onCompleted() {
        // Nothing to do for this callback.
    }

    // Rethrows checked exceptions from reflective calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
