/*
 * Runs a login screen with two modes picked by a radio group: account number with account
 * password, or user ID with user password, and both modes also need the joomin field. The joomin
 * and password fields are filled through a TransKeyManager keypad that reports back only a length,
 * so those fields show asterisks and the login manager supplies the password when a submit runs.
 * Every text change re-checks whether the login button is enabled, and pressing it validates the
 * input, writes it into the host activity's shared loginManager and starts the login.
 * Notifications registered in onAttach and removed in onDetach drive error toasts, a status reset,
 * a retry of the submit, or closing the activity.
 */
package app;

import o.CertificationBaseFragment;

import o.CertSecondarySideChannel;
import o.CertSideChannel;
import o.MessageSender;

import android.app.Activity;
import android.content.Context;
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
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.certification.CertificationLoginManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;

public class CertificationLoginFragment extends CertificationBaseFragment
        implements View.OnClickListener, MessageSender.OnNotificationListener, TransKeyManager.OnTransKeyResultListener {

    /**
     * Copied into the login manager on each submit. Nothing in this fragment assigns it, so it
     * keeps its default of 0 unless set from outside.
     */
    public int loginType;

    private WebView webView;
    private EditText accountInput;
    private EditText accPwInput;
    private EditText useridInput;
    private EditText userPwInput;
    private EditText joominInput;

    /**
     * A view used only to take focus away from the edit fields, so a field loses focus before the
     * keypad opens or the keyboard is hidden.
     */
    private View focusView;
    private View bodyLayout1;
    private View bodyLayout2;
    private View loginLayout;

    private RadioGroup certRadioGroup;

    /**
     * Attached only to the account and user ID fields, this moves the user on to the next missing
     * input when they finish typing.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            boolean z;
            // Action IDs 5 and 6 are EditorInfo.IME_ACTION_NEXT and IME_ACTION_DONE. Any other
            // action returns false, so the default handling still runs.
            if (i == 5 || i == 6) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textView.getWindowToken(), 2);
                focusView.requestFocus();
                // If the paired password is empty, performClick routes through onClick and opens
                // the secure keypad. Otherwise, if joomin is empty, focus moves there and the soft
                // keyboard is shown.
                if (textView.getId() == R.id.account) {
                    if (TextUtils.isEmpty(accPwInput.getText().toString())) {
                        accPwInput.performClick();
                    } else if (TextUtils.isEmpty(joominInput.getText().toString())) {
                        joominInput.requestFocus();
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(joominInput, 1);
                    }
                    // Both field branches consume the action, so the IME does not also move focus
                    // on its own after this handler has placed it.
                    z = true;
                } else {
                    z = true;
                    if (textView.getId() == R.id.userid) {
                        if (TextUtils.isEmpty(userPwInput.getText().toString())) {
                            userPwInput.performClick();
                        } else if (TextUtils.isEmpty(joominInput.getText().toString())) {
                            joominInput.requestFocus();
                            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(joominInput, 1);
                        }
                    }
                }
                return z;
            }
            return false;
        }
    };

    /**
     * Switching modes shows only the body that matches the checked button. It clears all four
     * visible fields and the manager's identity and password data, so a submit cannot carry values
     * left over from the other mode.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(RadioGroup radioGroup, int i) {
            bodyLayout1.setVisibility(i == R.id.radio1 ? View.VISIBLE : View.GONE);
            bodyLayout2.setVisibility(i == R.id.radio2 ? View.VISIBLE : View.GONE);
            accountInput.setText("");
            accPwInput.setText("");
            useridInput.setText("");
            userPwInput.setText("");
            // The manager is re-read from the host activity on each change rather than cached in a
            // field.
            CertificationLoginManager manager = hostActivity != null ? hostActivity.loginManager : null;
            manager.userId = null;
            manager.accountPasswordData = null;
            manager.accountNumber = null;
            manager.userPasswordData = null;
        }
    };

    /**
     * Only afterTextChanged does work, so the button state is re-checked once per edit after the
     * new text is in place.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            updateLoginButtonState(CertificationLoginFragment.this);
        }
    };

    /**
     * The button is enabled only when joomin is non-empty and both fields of the selected mode are
     * non-empty. Any checked ID other than radio1, including -1 for no selection, is treated as
     * the user mode. For example, joomin "******", radio1 checked, account "123" and an empty
     * account password fall through to setEnabled(false).
     */
    private static void updateLoginButtonState(CertificationLoginFragment fragment) {
        if (!TextUtils.isEmpty(fragment.joominInput.getText().toString())) {
            if (fragment.certRadioGroup.getCheckedRadioButtonId() == R.id.radio1) {
                if (!TextUtils.isEmpty(fragment.accPwInput.getText().toString())
                        && !TextUtils.isEmpty(fragment.accountInput.getText().toString())) {
                    fragment.loginLayout.setEnabled(true);
                    return;
                }
            } else if (!TextUtils.isEmpty(fragment.userPwInput.getText().toString())
                    && !TextUtils.isEmpty(fragment.useridInput.getText().toString())) {
                fragment.loginLayout.setEnabled(true);
                return;
            }
        }
        fragment.loginLayout.setEnabled(false);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            // Binds every view before any listener can fire. The handlers below read these fields
            // directly, so they must all be assigned here.
            View inflate = layoutInflater.inflate(R.layout.stockplus_trade_fragment_certification_lognex23_24, viewGroup, false);
            focusView = inflate.findViewById(R.id.focusview);
            certRadioGroup = (RadioGroup) inflate.findViewById(R.id.fragment_certification_lognex_radiogroup);
            certRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
            joominInput = (EditText) inflate.findViewById(R.id.joomin);
            bodyLayout1 = inflate.findViewById(R.id.fragment_certification_lognex_body_layout1);
            accountInput = (EditText) inflate.findViewById(R.id.account);
            accPwInput = (EditText) inflate.findViewById(R.id.accPw);
            bodyLayout2 = inflate.findViewById(R.id.fragment_certification_lognex_body_layout2);
            useridInput = (EditText) inflate.findViewById(R.id.userid);
            userPwInput = (EditText) inflate.findViewById(R.id.userpw);
            loginLayout = inflate.findViewById(R.id.fragment_certification_lognex_login_layout);
            webView = (WebView) inflate.findViewById(R.id.fragment_certification_lognex_webview);
            accountInput.setOnEditorActionListener(editorActionListener);
            useridInput.setOnEditorActionListener(editorActionListener);
            // All five fields share one watcher, so an edit to any of them re-evaluates the
            // button.
            joominInput.addTextChangedListener(textWatcher);
            accountInput.addTextChangedListener(textWatcher);
            accPwInput.addTextChangedListener(textWatcher);
            useridInput.addTextChangedListener(textWatcher);
            userPwInput.addTextChangedListener(textWatcher);
            // Tapping joomin or a password field opens the secure keypad in onClick instead of
            // normal typing.
            joominInput.setOnClickListener(this);
            accPwInput.setOnClickListener(this);
            userPwInput.setOnClickListener(this);
            loginLayout.setOnClickListener(this);
            // The button starts disabled, and only updateLoginButtonState turns it on.
            loginLayout.setEnabled(false);
            // A plain WebViewClient keeps page navigation inside this WebView instead of handing
            // URLs to an external browser.
            webView.setWebViewClient(new WebViewClient());
            // obj stays null when there is no host activity, and the reflective get below then
            // reads whatever that null target yields.
            Object obj = null;
            if (hostActivity != null) {
                obj = hostActivity.result;
            }
            Object obj2 = ((Class<?>) ClassResolver.resolve(10, 4537, '\ucba6')).getField("setDefaultImpl").get(obj);
            // The URL field read depends on whether the host is an o.LoginHost. In either case the
            // page loads only when that string is non-empty.
            if (!(hostActivity instanceof o.LoginHost)) {
                if (!TextUtils.isEmpty((CharSequence) ((Class<?>) ClassResolver.resolve(20, 4564, '\0')).getField("asBinder").get(obj2))) {
                    webView.loadUrl((String) ((Class<?>) ClassResolver.resolve(20, 4564, '\0')).getField("asBinder").get(obj2));
                }
            } else if (!TextUtils.isEmpty((CharSequence) ((Class<?>) ClassResolver.resolve(20, 4564, '\0')).getField("connect").get(obj2))) {
                webView.loadUrl((String) ((Class<?>) ClassResolver.resolve(20, 4564, '\0')).getField("connect").get(obj2));
            }
            return inflate;
        } catch (Throwable throwable) {
            // Any reflection or inflation failure is rethrown unchanged as an undeclared
            // exception.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            // Looks up a session task reflectively before anything else. If one exists and is
            // running, it is stopped so that an earlier session does not continue into this login.
            if (invokeNoArgs(ClassResolver.resolve(16, 7462, '\uf28b'), "cancel", null) != null) {
                Object obj = invokeNoArgs(ClassResolver.resolve(16, 7462, '\uf28b'), "cancel", null);
                if (invokeNoArgs(ClassResolver.resolve(16, 7462, '\uf28b'), "onTransact", obj) != null) {
                    Object obj2 = invokeNoArgs(ClassResolver.resolve(16, 7462, '\uf28b'), "cancel", null);
                    o.SessionTask task = (o.SessionTask) invokeNoArgs(ClassResolver.resolve(16, 7462, '\uf28b'), "onTransact", obj2);
                    if (task.isRunning()) {
                        Object obj3 = invokeNoArgs(ClassResolver.resolve(16, 7462, '\uf28b'), "cancel", null);
                        o.SessionTask task2 = (o.SessionTask) invokeNoArgs(ClassResolver.resolve(16, 7462, '\uf28b'), "onTransact", obj3);
                        task2.stop();
                    }
                }
            }
            // Seven topics are registered here, and onDetach unregisters the same seven. The two
            // lists must stay in step, or notifications keep arriving after detach.
            MessageSender.register("wrong_password", this);
            MessageSender.register(decode(new char[]{}).intern(), this);
            MessageSender.register(decode(new char[]{}).intern(), this);
            MessageSender.register(decode(new char[]{}).intern(), this);
            MessageSender.register(decode(new char[]{}).intern(), this);
            MessageSender.register(decode(new char[]{}).intern(), this);
            MessageSender.register(decode(new char[]{}).intern(), this);
            // The superclass attach runs only after the session cleanup and registrations have
            // succeeded.
            super.onAttach(activity);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDetach() {
        // Mirrors each registration from onAttach, so a detached fragment no longer receives login
        // notifications.
        MessageSender.unregister(this, "wrong_password");
        MessageSender.unregister(this, decode(new char[]{}).intern());
        MessageSender.unregister(this, decode(new char[]{}).intern());
        MessageSender.unregister(this, decode(new char[]{}).intern());
        MessageSender.unregister(this, decode(new char[]{}).intern());
        MessageSender.unregister(this, decode(new char[]{}).intern());
        MessageSender.unregister(this, decode(new char[]{}).intern());
        super.onDetach();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 0 is handled, and only when the result is not Activity.RESULT_CANCELED
        // (0), for example RESULT_OK (-1). The intent is then passed to the base class's keypad
        // result handling.
        if (i == 0) {
            if (i2 != 0) {
                handleTransKeyResult(intent, this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 2);
        // Hiding the keyboard and moving focus first means no edit field keeps the keyboard open
        // underneath the keypad.
        focusView.requestFocus();
        int id = view.getId();
        if (id == R.id.joomin) {
            focusView.requestFocus();
            TransKeyManager.TransKeyOption transKeyOption2 = TransKeyManager.TransKeyOption.JUMIN_NUMBER;
            String string3 = getString(R.string.stockplus_trade_jumin_number);
            String string4 = getString(R.string.stockplus_trade_certification_input_jumin_number_error);
            // Opens the joomin keypad with a maximum length of 13. The result comes back through
            // onTransKeyResult with this fragment as listener.
            transKeyManager.showKeypad(transKeyOption2, this, string3, string4, 13, "", null);
            return;
        }
        if (id == R.id.accPw) {
            focusView.requestFocus();
            TransKeyManager.TransKeyOption transKeyOption = TransKeyManager.TransKeyOption.ACCOUNT_PASSWORD;
            String string = getString(R.string.stockplus_trade_certification_account_passwrod);
            String string2 = getString(R.string.stockplus_trade_certification_input_account_password);
            getString(R.string.stockplus_trade_certification_max_input_password_max);
            // Opens the account password keypad with a length limit of 32.
            showTransKey(transKeyOption, this, string, string2, 32, null);
            return;
        }
        if (id == R.id.userpw) {
            focusView.requestFocus();
            // Opens the user password keypad, passing an empty string where the other calls give a
            // numeric length.
            showTransKey(TransKeyManager.TransKeyOption.USER_PASSWORD, this, getString(R.string.stockplus_trade_certification_user_password), getString(R.string.stockplus_trade_certification_input_user_password), "", null);
            return;
        }
        if (id == R.id.fragment_certification_lognex_login_layout) {
            // The login button uses the same mode test as updateLoginButtonState: radio1 means
            // account login, and anything else means user login.
            if (certRadioGroup.getCheckedRadioButtonId() == R.id.radio1) {
                submitAccountLogin();
                return;
            }
            submitUserLogin();
        }
    }

    @Override
    public void onNotification(String str, Object obj) {
        // On a wrong password, the account password field is cleared at once and the toast is
        // posted through the handler.
        if ("wrong_password".equals(str)) {
            accPwInput.setText("");
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    Toast.makeText(getActivity(), getString(R.string.stockplus_trade_certification_input_wrong_password), 1).show();
                }
            });
        } else if (decode(new char[]{}).intern().equals(str)) {
            // Returns the login manager to IDLE so that a new attempt can start.
            CertificationLoginManager manager = hostActivity != null ? hostActivity.loginManager : null;
            manager.setStatus(CertificationLoginManager.Status.IDLE);
        } else if (!decode(new char[]{}).intern().equals(str)) {
            if (decode(new char[]{}).intern().equals(str)) {
                // The payload is cast to String and shown as the message, so that topic must
                // always carry a String.
                Toast.makeText(getActivity(), (String) obj, 1).show();
            } else if (decode(new char[]{}).intern().equals(str)) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Shows the connection failure message with the fixed code "015" filled
                        // into its format string.
                        Toast.makeText(getActivity(), String.format(getString(R.string.stockplus_trade_certification_connect_fail_cert_server), "015"), 1).show();
                    }
                });
            } else if (decode(new char[]{}).intern().equals(str)) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Retries the submit for the currently checked mode, which reads the field
                        // values as they stand at the time the posted runnable runs.
                        if (certRadioGroup.getCheckedRadioButtonId() == R.id.radio1) {
                            submitAccountLogin();
                            return;
                        }
                        submitUserLogin();
                    }
                });
            } else if (decode(new char[]{}).intern().equals(str)) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        }
    }

    @Override
    public void onTransKeyResult(TransKeyManager.TransKeyOption transKeyOption, boolean z, int i) {
        // A failed or cancelled keypad changes nothing. On success only the length i comes back,
        // and it is shown as that many asterisks, so six entered digits display as "******".
        if (z) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i2 = 0; i2 < i; i2++) {
                stringBuffer.append("*");
            }
            switch (transKeyOption) {
                case JUMIN_NUMBER:
                    joominInput.setText(stringBuffer.toString());
                    // After joomin, focus goes to an empty account field after 100 ms, letting the
                    // keypad close before the soft keyboard opens. Otherwise an empty account
                    // password opens its keypad next.
                    if (TextUtils.isEmpty(accountInput.getText().toString())) {
                        accountInput.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                accountInput.requestFocus();
                                ((InputMethodManager) getActivity().getSystemService("input_method")).showSoftInput(accountInput, 1);
                            }
                        }, 100);
                        return;
                    }
                    if (TextUtils.isEmpty(accPwInput.getText().toString())) {
                        accPwInput.performClick();
                    }
                    return;
                case ACCOUNT_PASSWORD:
                    accPwInput.setText(stringBuffer.toString());
                    // The keyboard is hidden after a 100 ms delay so the call is not lost while
                    // the keypad is still closing.
                    accPwInput.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(accPwInput.getWindowToken(), 2);
                            focusView.requestFocus();
                        }
                    }, 100);
                    return;
                case USER_PASSWORD:
                    userPwInput.setText(stringBuffer.toString());
                    userPwInput.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(userPwInput.getWindowToken(), 2);
                            focusView.requestFocus();
                        }
                    }, 100);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Writes the login key, account number and login type into the manager before validating. A
     * rejected attempt therefore still leaves these values in the manager.
     */
    private void submitAccountLogin() {
        try {
            Object obj = null;
            CertificationLoginManager instance = hostActivity != null ? hostActivity.loginManager : null;
            // Gets the login key through a reflective chain: a static holder, then its session,
            // then a string read from that session.
            Object holder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session = invokeNoArgs(ClassResolver.resolve(9, 4295, '\u7e7a'), "cancel", holder);
            String str = (String) invokeNoArgs(ClassResolver.resolve(55, 6085, '\0'), "MediaBrowserCompat", session);
            String obj2 = joominInput.getText().toString();
            String obj3 = accountInput.getText().toString();
            CertificationLoginManager manager = hostActivity != null ? hostActivity.loginManager : null;
            // Account mode clears userId, so the manager holds only the account identity.
            manager.userId = null;
            manager.loginKey = str;
            manager.accountNumber = obj3;
            manager.loginType = loginType;
            // The account password comes from the manager, because the visible field holds only
            // asterisks.
            String accPw = instance.getAccountPassword();
            // The checks run in order joomin, account number, then password. The first empty one
            // shows its toast and stops the submit.
            if (TextUtils.isEmpty(obj2)) {
                Toast.makeText(getActivity(), getString(R.string.stockplus_trade_certification_input_joomin_numbar), 1).show();
            } else if (TextUtils.isEmpty(obj3)) {
                Toast.makeText(getActivity(), getString(R.string.stockplus_trade_certification_select_account_number), 1).show();
            } else if (TextUtils.isEmpty(accPw)) {
                Toast.makeText(getActivity(), getString(R.string.stockplus_trade_certification_input_account_password), 1).show();
            } else {
                instance = hostActivity != null ? hostActivity.loginManager : null;
                FragmentActivity activity = getActivity();
                if (hostActivity != null) {
                    obj = hostActivity.result;
                }
                // Starts the login with a string read from the host's result and a CertSideChannel
                // that reports back to this fragment.
                instance.login(activity, (String) ((Class<?>) ClassResolver.resolve(10, 4537, '\ucba6')).getField("cancel").get(obj), new CertSideChannel(this));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same flow as submitAccountLogin for user mode: it sets userId, clears accountNumber, and
     * reports through CertSecondarySideChannel.
     */
    private void submitUserLogin() {
        try {
            Object obj = null;
            CertificationLoginManager instance = hostActivity != null ? hostActivity.loginManager : null;
            Object holder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session = invokeNoArgs(ClassResolver.resolve(9, 4295, '\u7e7a'), "cancel", holder);
            String str = (String) invokeNoArgs(ClassResolver.resolve(55, 6085, '\0'), "MediaBrowserCompat", session);
            String obj2 = joominInput.getText().toString();
            String obj3 = useridInput.getText().toString();
            CertificationLoginManager manager = hostActivity != null ? hostActivity.loginManager : null;
            manager.userId = obj3;
            manager.loginKey = str;
            manager.accountNumber = null;
            manager.loginType = loginType;
            String string = instance.getUserPassword();
            if (TextUtils.isEmpty(obj2)) {
                Toast.makeText(getActivity(), getString(R.string.stockplus_trade_certification_input_joomin_numbar), 1).show();
            } else if (TextUtils.isEmpty(obj3)) {
                Toast.makeText(getActivity(), getString(R.string.stockplus_trade_certification_input_user_id), 1).show();
            } else if ((TextUtils.isEmpty(string) ? 7 : 56) == 7) {
                // This toast uses duration 0 (LENGTH_SHORT), while the other validation toasts use
                // 1 (LENGTH_LONG).
                Toast.makeText(getActivity(), getString(R.string.stockplus_trade_certification_input_user_password), 0).show();
            } else {
                // Resolves to the host's loginManager when a host is present, and to null
                // otherwise.
                instance = (hostActivity != null ? 94 : 25) != 94 ? null : hostActivity.loginManager;
                FragmentActivity activity = getActivity();
                if (hostActivity != null) {
                    obj = hostActivity.result;
                }
                instance.login(activity, (String) ((Class<?>) ClassResolver.resolve(10, 4537, '\ucba6')).getField("cancel").get(obj), new CertSecondarySideChannel(this));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Calls a no-argument method reflectively and rethrows the cause of a failed invocation.
    private static Object invokeNoArgs(Object classRef, String methodName, Object target) throws Throwable {
        try {
            return ((Class<?>) classRef).getMethod(methodName, new Class[0]).invoke(target, new Object[0]);
        } catch (Throwable throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // throwing the cause surfaces the target's own exception. Lookup failures have no
            // cause and are rethrown as they are.
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throw cause;
            }
            throw throwable;
        }
    }

    // Decrypts an encoded string two chars at a time; the first decoded char holds the length.
    private static String decode(char[] cArr) {
        char[] cArr2 = new char[cArr.length];
        char[] cArr3 = new char[2];
        int i = 0;
        // Runs while i is within the array and handles two chars per pass, so each pair is
        // decrypted together with the four static keys.
        while ((i < cArr.length ? '_' : '\b') == '_') {
            cArr3[0] = cArr[i];
            cArr3[1] = cArr[i + 1];
            CharCipher.decrypt(cArr3, firstKey, secondKey, thirdKey, fourthKey);
            cArr2[i] = cArr3[0];
            cArr2[i + 1] = cArr3[1];
            i += 2;
        }
        // The output array keeps the input length, and only the count given in the first decoded
        // char, starting at index 1, becomes the string.
        return new String(cArr2, 1, cArr2[0]);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so a checked throwable passes
        // without a throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) for flow analysis.
        throw (T) thrown;
    }

    /**
     * All four keys are shared by every decode call. Changing any of them changes every decoded
     * topic name, both in registration and in notification matching.
     */
    private static char firstKey = '\u4c91';
    private static char secondKey = '\u8ff8';
    private static char thirdKey = '\u09d3';
    private static char fourthKey = '\u56ac';
}
