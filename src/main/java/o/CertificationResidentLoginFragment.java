/*
 * Collects a resident number, an account number and an account password, then hands a
 * certification login to the host activity's CertificationLoginManager. The resident number and
 * password are entered through TransKeyManager secure keypads, which report only success and a
 * length, so those two fields hold masked asterisks while the account field is typed directly. A
 * shared TextWatcher enables the login button only while all three fields are non-empty, and
 * requestLogin checks them again before calling login. Between onAttach and onDetach the fragment
 * listens to MessageSender notifications by name and reacts by toasting, resetting the manager's
 * status, restarting the login or finishing the activity.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.certification.CertificationLoginManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;

/**
 * Acts as its own listener in three roles: onClick handles taps on the fields and the login
 * button, onNotification handles MessageSender events, and onTransKeyResult receives keypad
 * completions. The static helpers below give the anonymous inner classes access to private fields
 * and methods.
 */
public class CertificationResidentLoginFragment extends CertificationBaseFragment implements View.OnClickListener, MessageSender.NotificationListener, TransKeyManager.ResultListener {
    // Branch state counters, updated throughout the class.
    static int controlState;
    static int controlSeed = 1;
    // XOR key used by decode().
    private static long stringKey = 8000353539267923274L;
    private View bodyLayout;
    private EditText passwordInput;
    private EditText accountInput;
    private EditText juminInput;
    public int state;
    private WebView webView;
    private View loginButton;
    /**
     * Takes focus whenever the keyboard is hidden, so no text field keeps the cursor after input
     * moves to a keypad.
     */
    private View focusView;
    /**
     * Attached only to the account field, the one field typed with the normal soft keyboard.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Values 5 and 6 are EditorInfo.IME_ACTION_NEXT and IME_ACTION_DONE; returning false
            // for any other action leaves it to the default handling.
            if (i != 5 && i != 6) {
                return false;
            }
            // For views other than the account field the action is consumed and nothing else
            // happens.
            if (textView.getId() != R.id.account) {
                return true;
            }
            // If the password is still empty, performClick routes to onClick's password branch,
            // which opens the secure keypad instead of moving focus into the field.
            if (TextUtils.isEmpty(getPasswordInput(CertificationResidentLoginFragment.this).getText().toString())) {
                getPasswordInput(CertificationResidentLoginFragment.this).performClick();
                return true;
            }
            // If the password is already set, the keyboard is closed and focus parks on focusView.
            hideKeyboard(CertificationResidentLoginFragment.this, textView);
            return true;
        }
    };
    /**
     * Added to all three inputs, so any edit, including the asterisk text set after a keypad
     * result, re-evaluates whether login is allowed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public final void afterTextChanged(Editable editable) {
            updateLoginButton(CertificationResidentLoginFragment.this);
        }

        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    };

    /**
     * Lets code outside the instance read the public state field through a static call.
     */
    static int getState(CertificationResidentLoginFragment fragment) {
        int step = controlSeed + 19;
        controlState = step % 128;
        int state = fragment.state;
        if (step % 2 != 0) {
            ((CertificationResidentLoginFragment) null).superHashCode();
        }
        int next = controlState + 107;
        controlSeed = next % 128;
        if (next % 2 != 0) {
            return state;
        }
        int trap = ((Object[]) null).length;
        return state;
    }

    /**
     * Lets the posted Runnables and the editor listener reach the private password field.
     */
    static EditText getPasswordInput(CertificationResidentLoginFragment fragment) {
        int step = controlSeed + 33;
        controlState = step % 128;
        EditText text = fragment.passwordInput;
        int next = controlSeed + 65;
        controlState = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return text;
    }

    /**
     * Returns the stepListener field that this class inherits from its superclass.
     */
    static StepListener getListener(CertificationResidentLoginFragment fragment) {
        int step = controlState + 29;
        controlSeed = step % 128;
        StepListener listener = fragment.stepListener;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        int next = controlState + 81;
        controlSeed = next % 128;
        return listener;
    }

    /**
     * Lets the Runnable posted from onNotification call the private requestLogin.
     */
    static void startLogin(CertificationResidentLoginFragment fragment) {
        int step = controlSeed + 115;
        controlState = step % 128;
        boolean odd = step % 2 != 0;
        fragment.requestLogin();
        if (odd) {
            int trap = 39 / 0;
        }
        int next = controlSeed + 119;
        controlState = next % 128;
        if (next % 2 != 0) {
            int trap = 27 / 0;
        }
    }

    /**
     * Lets the Runnable posted from onTransKeyResult reach the private account field.
     */
    static EditText getAccountInput(CertificationResidentLoginFragment fragment) {
        int step = controlState + 7;
        controlSeed = step % 128;
        EditText accountInput = fragment.accountInput;
        if (step % 2 == 0) {
            int trap = 31 / 0;
        }
        return accountInput;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Inflated with attachToRoot false, because the fragment framework adds the returned
            // view to its container itself.
            View view = inflater.inflate(R.layout.stockplus_trade_fragment_certification_lognex21, container, false);
            bodyLayout = view.findViewById(R.id.fragment_certification_lognex21_body_layout);
            focusView = view.findViewById(R.id.focusview);
            juminInput = (EditText) view.findViewById(R.id.joomin);
            accountInput = (EditText) view.findViewById(R.id.account);
            passwordInput = (EditText) view.findViewById(R.id.accPw);
            loginButton = view.findViewById(R.id.fragment_certification_lognex21_login_layout);
            webView = (WebView) view.findViewById(R.id.fragment_certification_lognex21_webview);
            // Only the account field gets the editor-action listener; the resident number and
            // password fields open keypads on tap.
            accountInput.setOnEditorActionListener(editorActionListener);
            juminInput.addTextChangedListener(textWatcher);
            accountInput.addTextChangedListener(textWatcher);
            passwordInput.addTextChangedListener(textWatcher);
            // Taps on the password and resident number fields go to onClick, which opens the
            // matching keypad.
            passwordInput.setOnClickListener(this);
            juminInput.setOnClickListener(this);
            loginButton.setOnClickListener(this);
            // Starts disabled; the TextWatcher enables it once all three fields have text.
            loginButton.setEnabled(false);
            // A plain WebViewClient keeps links that the page follows inside this WebView instead
            // of handing them to an external browser.
            webView.setWebViewClient(new WebViewClient());
            Object config;
            // config is the host activity's result object, or null when there is no host activity.
            if (hostActivity != null) {
                int step = controlState + 87;
                controlSeed = step % 128;
                config = hostActivity.result;
            } else {
                config = null;
            }
            // The config classes are resolved at runtime; their fields are looked up by name.
            Object urls = ((Class) ClassResolver.resolve(10, 4537, '\ucba6')).getField("setDefaultImpl").get(config);
            // A LoginHost host loads the "connect" URL and any other host loads the
            // "INotificationSideChannel" URL; an empty value leaves the web view unloaded.
            if (hostActivity instanceof LoginHost) {
                if (!TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(20, 4564, '\0')).getField("connect").get(urls))) {
                    int step = controlState + 49;
                    controlSeed = step % 128;
                    webView.loadUrl((String) ((Class) ClassResolver.resolve(20, 4564, '\0')).getField("connect").get(urls));
                    int next = controlState + 63;
                    controlSeed = next % 128;
                }
            } else if (!TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(20, 4564, '\0')).getField("INotificationSideChannel").get(urls))) {
                webView.loadUrl((String) ((Class) ClassResolver.resolve(20, 4564, '\0')).getField("INotificationSideChannel").get(urls));
            }
            int step = controlSeed + 51;
            controlState = step % 128;
            if (step % 2 == 0) {
                return view;
            }
            int trap = ((Object[]) null).length;
            return view;
        } catch (Throwable t) {
            // Every throwable, including the checked exceptions from reflection, is rethrown
            // unchanged through sneakyThrow, so onCreateView needs no throws clause.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Before registering listeners, looks up an instance through a static "cancel" method,
        // reads its "onTransact" value as a SessionTask and stops that task if it is still
        // running; only then does the attach continue.
        try {
            int step = controlSeed + 91;
            controlState = step % 128;
            // Leaving this block skips the task check whenever the looked-up instance is null.
            checkPending: {
                if (step % 2 != 0) {
                    Object instance;
                    try {
                        instance = ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("cancel", null).invoke(null, null);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions from the invoked method in
                        // InvocationTargetException; rethrowing its cause surfaces the original
                        // exception, and the wrapper itself is rethrown only when it has no cause.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int trap = 91 / 0;
                    if (instance == null) {
                        break checkPending;
                    }
                } else {
                    boolean missing;
                    try {
                        missing = ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("cancel", null).invoke(null, null) == null;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (missing) {
                        break checkPending;
                    }
                }
                Object instance;
                try {
                    instance = ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("cancel", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object task;
                try {
                    task = ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("onTransact", null).invoke(instance, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A null task means nothing is pending, so only a non-null task is examined.
                if (task != null) {
                    Object taskOwner;
                    try {
                        taskOwner = ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("cancel", null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    SessionTask pendingTask;
                    try {
                        pendingTask = (SessionTask) ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("onTransact", null).invoke(taskOwner, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Both branches fetch the current task again and call stop on it; a task that
                    // is not running is left alone.
                    if (pendingTask.isRunning()) {
                        int next = controlState + 73;
                        controlSeed = next % 128;
                        if (next % 2 == 0) {
                            Object owner;
                            try {
                                owner = ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("cancel", null).invoke(null, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            SessionTask current;
                            try {
                                current = (SessionTask) ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("onTransact", null).invoke(owner, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            current.stop();
                            int trap = 40 / 0;
                        } else {
                            Object owner;
                            try {
                                owner = ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("cancel", null).invoke(null, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            SessionTask current;
                            try {
                                current = (SessionTask) ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("onTransact", null).invoke(owner, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            current.stop();
                        }
                    }
                }
            }
            // Registers this fragment under "wrong_password" and six other names before
            // super.onAttach runs; onNotification compares incoming names against the same decoded
            // strings, and onDetach removes the same set.
            MessageSender.addListener("wrong_password", this);
            MessageSender.addListener(decode(new char[]{}).intern(), this);
            MessageSender.addListener(decode(new char[]{}).intern(), this);
            MessageSender.addListener(decode(new char[]{}).intern(), this);
            MessageSender.addListener(decode(new char[]{}).intern(), this);
            MessageSender.addListener(decode(new char[]{}).intern(), this);
            MessageSender.addListener(decode(new char[]{}).intern(), this);
            super.onAttach(activity);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onDetach() {
        // Removes every registration that onAttach made, so MessageSender holds no reference to a
        // detached fragment.
        int step = controlSeed + 59;
        controlState = step % 128;
        MessageSender.removeListener(this, "wrong_password");
        MessageSender.removeListener(this, decode(new char[]{}).intern());
        MessageSender.removeListener(this, decode(new char[]{}).intern());
        MessageSender.removeListener(this, decode(new char[]{}).intern());
        MessageSender.removeListener(this, decode(new char[]{}).intern());
        MessageSender.removeListener(this, decode(new char[]{}).intern());
        MessageSender.removeListener(this, decode(new char[]{}).intern());
        super.onDetach();
        int next = controlSeed + 125;
        controlState = next % 128;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            int step = controlState + 81;
            controlSeed = step % 128;
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 0 is handled; a result code of 0, Activity.RESULT_CANCELED,
            // returns without processing the returned Intent.
            if (requestCode == 0) {
                int next = controlState + 61;
                controlSeed = next % 128;
                if (next % 2 == 0) {
                    int trap = 94 / 0;
                }
                if (resultCode == 0) {
                    return;
                }
                // Passes the returned Intent and this fragment to handleTransKeyResult.
                handleTransKeyResult(data, this);
                int after = controlSeed + 123;
                controlState = after % 128;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 2);
            focusView.requestFocus();
            int id = view.getId();
            // The resident number field opens the RESIDENT_NUMBER keypad with this fragment as the
            // result listener; completion arrives in onTransKeyResult.
            if (id == R.id.joomin) {
                int step = controlState + 55;
                controlSeed = step % 128;
                bodyLayout.requestFocus();
                transKeyManager.showKeypad(TransKeyManager.TransKeyOption.RESIDENT_NUMBER, this,
                        getString(R.string.stockplus_trade_jumin_number),
                        getString(R.string.stockplus_trade_certification_input_jumin_number_error),
                        0, "", this);
                return;
            }
            // Besides the two keypad fields, only the login button does anything: it starts
            // requestLogin, and taps on any other view end here.
            if (id != R.id.accPw) {
                if (id == R.id.fragment_certification_lognex21_login_layout) {
                    requestLogin();
                    int step = controlState + 61;
                    controlSeed = step % 128;
                }
                return;
            }
            // The password branch takes its maximum keypad length from the SecurityFirmManager
            // instead of a fixed value.
            bodyLayout.requestFocus();
            TransKeyManager.TransKeyOption option = TransKeyManager.TransKeyOption.ACCOUNT_PASSWORD;
            String title = getString(R.string.stockplus_trade_certification_account_passwrod);
            String hint = getString(R.string.stockplus_trade_certification_input_account_password);
            // A static field is read with a null target to get a holder object, and the reflective
            // "setDefaultImpl" method called on that holder returns the SecurityFirmManager.
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(holder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int maxLength = manager.getMaxPasswordLength();
            getString(R.string.stockplus_trade_certification_max_input_password_max);
            // Opens the ACCOUNT_PASSWORD keypad with the title, hint and maximum length gathered
            // above.
            showTransKey(option, this, title, hint, maxLength, null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onNotification(String name, Object data) {
        int step = controlSeed + 41;
        controlState = step % 128;
        // The toast is posted to handler, so it runs on that handler's looper instead of the
        // thread that delivered the notification; length 1 is Toast.LENGTH_LONG.
        if ("wrong_password".equals(name)) {
            handler.post(new Runnable() {
                public final void run() {
                    Toast.makeText(CertificationResidentLoginFragment.this.getActivity(),
                            CertificationResidentLoginFragment.this.getString(R.string.stockplus_trade_certification_input_wrong_password),
                            1).show();
                }
            });
            return;
        }
        // The first decoded name resets the login manager's status to INITIAL so a new login can
        // begin.
        boolean equals = decode(new char[]{}).intern().equals(name);
        CertificationLoginManager manager = null;
        if (equals) {
            if (hostActivity != null) {
                int next = controlSeed + 93;
                controlState = next % 128;
                manager = hostActivity.loginManager;
                if (next % 2 != 0) {
                    ((CertificationResidentLoginFragment) null).superHashCode();
                }
            }
            manager.setStatus(CertificationLoginManager.Status.INITIAL);
            return;
        }
        // A notification whose name matches this decoded string skips every branch below and only
        // advances the counter at the end.
        if (!decode(new char[]{}).intern().equals(name)) {
            int next = controlSeed + 107;
            controlState = next % 128;
            // Two of the names jump out of this block to show the notification's data, cast to
            // String, as a toast; the names tested after them choose a fixed toast, a login
            // restart or finishing the activity.
            showMessage: {
                if (next % 2 != 0) {
                    boolean matches = decode(new char[]{}).intern().equals(name);
                    ((CertificationResidentLoginFragment) null).superHashCode();
                    if (matches) {
                        break showMessage;
                    }
                } else if (decode(new char[]{}).intern().equals(name)) {
                    break showMessage;
                }
                // Shows the cert-server connection failure message with the fixed code "015"
                // formatted into it.
                if (decode(new char[]{}).intern().equals(name)) {
                    handler.post(new Runnable() {
                        public final void run() {
                            Toast.makeText(CertificationResidentLoginFragment.this.getActivity(),
                                    String.format(CertificationResidentLoginFragment.this.getString(R.string.stockplus_trade_certification_connect_fail_cert_server), "015"),
                                    1).show();
                        }
                    });
                    return;
                }
                // Restarts the login on the handler's looper through the static startLogin helper.
                if (decode(new char[]{}).intern().equals(name)) {
                    handler.post(new Runnable() {
                        public final void run() {
                            startLogin(CertificationResidentLoginFragment.this);
                        }
                    });
                    return;
                }
                // Closes the hosting activity; a name that matches none of the tests falls through
                // with no effect.
                if (decode(new char[]{}).intern().equals(name)) {
                    getActivity().finish();
                }
                int after = controlState + 55;
                controlSeed = after % 128;
                return;
            }
            // The data object must be a String for this cast to succeed.
            Toast.makeText(getActivity(), (String) data, 1).show();
            int after = controlSeed + 45;
            controlState = after % 128;
            if (after % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            return;
        }
        int after = controlState + 55;
        controlSeed = after % 128;
    }

    @Override
    public void onTransKeyResult(TransKeyManager.TransKeyOption option, boolean success, int length) {
        // A failed or cancelled keypad leaves the fields unchanged.
        if (success) {
            // The entered value is shown masked, one '*' per character.
            StringBuffer buffer = new StringBuffer();
            // The keypad reports only a length, so a length of 6 gives "******"; that text makes
            // the field non-empty for the TextWatcher, but the real value never enters the
            // EditText.
            for (int i = 0; i < length; i++) {
                buffer.append("*");
            }
            switch (option) {
                case ACCOUNT_PASSWORD:
                    passwordInput.setText(buffer.toString());
                    // The keyboard is hidden 100 ms later, from a posted Runnable, instead of
                    // during the callback.
                    passwordInput.postDelayed(new Runnable() {
                        public final void run() {
                            CertificationResidentLoginFragment fragment = CertificationResidentLoginFragment.this;
                            hideKeyboard(fragment, getPasswordInput(fragment));
                        }
                    }, 100L);
                    return;
                case RESIDENT_NUMBER:
                    juminInput.setText(buffer.toString());
                    // After the resident number, guides the user onward: an empty account field
                    // gets the soft keyboard after 100 ms, otherwise an empty password opens its
                    // keypad, and when both are filled nothing more happens.
                    if (TextUtils.isEmpty(accountInput.getText().toString())) {
                        accountInput.postDelayed(new Runnable() {
                            public final void run() {
                                CertificationResidentLoginFragment fragment = CertificationResidentLoginFragment.this;
                                showKeyboard(fragment, getAccountInput(fragment));
                            }
                        }, 100L);
                        int step = controlState + 35;
                        controlSeed = step % 128;
                        return;
                    }
                    if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                        int step = controlState + 93;
                        controlSeed = step % 128;
                        passwordInput.performClick();
                        if (step % 2 == 0) {
                            int trap = ((Object[]) null).length;
                        }
                    }
                    return;
                default:
                    return;
            }
        }
    }

    private void requestLogin() {
        try {
            Object config = null;
            CertificationLoginManager manager;
            if (hostActivity == null) {
                manager = null;
            } else {
                int step = controlState + 43;
                controlSeed = step % 128;
                manager = hostActivity.loginManager;
            }
            // The resident number is checked only for emptiness, since the field holds asterisks;
            // the password comes from the login manager's getAccountPassword, not from the
            // password field.
            String jumin = juminInput.getText().toString();
            String account = accountInput.getText().toString();
            String password = manager.getAccountPassword();
            // The checks run in a fixed order of resident number, account, then password; the
            // first missing value shows its toast and stops the login.
            if (TextUtils.isEmpty(jumin)) {
                int step = controlSeed + 89;
                controlState = step % 128;
                Toast.makeText(getActivity(),
                        getString(R.string.stockplus_trade_certification_input_joomin_numbar),
                        1).show();
                return;
            }
            if (TextUtils.isEmpty(account)) {
                int step = controlSeed + 51;
                controlState = step % 128;
                Toast.makeText(getActivity(),
                        getString(R.string.stockplus_trade_certification_select_account_number), 1)
                        .show();
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(getActivity(),
                        getString(R.string.stockplus_trade_certification_input_account_password),
                        1).show();
                return;
            }
            CertificationLoginManager loginManager;
            if (hostActivity != null) {
                loginManager = hostActivity.loginManager;
            } else {
                int step = controlSeed + 123;
                controlState = step % 128;
                loginManager = null;
            }
            FragmentActivity activity = getActivity();
            if (hostActivity != null) {
                int step = controlState + 15;
                controlSeed = step % 128;
                config = hostActivity.result;
            }
            // Starts the login with the activity, a config string read reflectively by the field
            // name "cancel", and a CertificationStatusListener carrying the account number.
            loginManager.login(activity,
                    (String) ((Class) ClassResolver.resolve(10, 4537, '\ucba6')).getField("cancel").get(config),
                    new CertificationStatusListener(this, account));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Hides the soft keyboard for the view's window (flag 2 is HIDE_NOT_ALWAYS) and parks focus on
     * focusView so the field loses its cursor.
     */
    static void hideKeyboard(CertificationResidentLoginFragment fragment, View view) {
        int step = controlSeed + 107;
        controlState = step % 128;
        ((InputMethodManager) fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 2);
        fragment.focusView.requestFocus();
        int next = controlState + 41;
        controlSeed = next % 128;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
    }

    static void showKeyboard(CertificationResidentLoginFragment fragment, EditText text) {
        int step = controlState + 37;
        controlSeed = step % 128;
        // Focus is requested first because showSoftInput acts on the focused view; flag 1 is
        // SHOW_IMPLICIT.
        text.requestFocus();
        ((InputMethodManager) fragment.getActivity().getSystemService("input_method")).showSoftInput(text, 1);
        int next = controlSeed + 3;
        controlState = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Enables the button only when the resident number, password and account fields all have text;
     * for example, filled resident number and password with an empty account disables it.
     */
    static void updateLoginButton(CertificationResidentLoginFragment fragment) {
        int step = controlState + 103;
        controlSeed = step % 128;
        if (!TextUtils.isEmpty(fragment.juminInput.getText().toString())) {
            boolean passwordEmpty = TextUtils.isEmpty(fragment.passwordInput.getText().toString());
            if (!passwordEmpty && !TextUtils.isEmpty(fragment.accountInput.getText().toString())) {
                int next = controlSeed + 101;
                controlState = next % 128;
                fragment.loginButton.setEnabled(true);
                return;
            }
        }
        fragment.loginButton.setEnabled(false);
    }

    // Decodes an XOR-masked string; the first char holds the key.
    private static String decode(char[] encoded) {
        int step = controlState + 31;
        controlSeed = step % 128;
        char key;
        int length;
        if (step % 2 != 0) {
            key = encoded[0];
            length = encoded.length - 1;
        } else {
            key = encoded[1];
            length = encoded.length * 1;
        }
        char[] decoded = new char[length];
        int next = controlState + 21;
        controlSeed = next % 128;
        // Index 0 holds the key, so output index i-1 comes from input index i XORed with i times
        // the key and with stringKey; equal input chars at different positions therefore decode
        // differently.
        for (int i = 1; i < encoded.length; i++) {
            decoded[i - 1] = (char) (int) (encoded[i] ^ i * key ^ stringKey);
        }
        return new String(decoded);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown without
        // wrapping; the RuntimeException return type is never produced and only lets callers write
        // "throw sneakyThrow(t)" to satisfy the compiler's flow analysis.
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode directly, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
