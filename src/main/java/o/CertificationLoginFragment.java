/*
 * Runs a login form for a certification flow with three fields: account number, name, and an
 * account password typed on a TransKeyManager keypad. The login control is enabled only while all
 * three fields hold text, and pressing it hands the account number and name to the host activity's
 * CertificationLoginManager, which supplies the password itself. Editor actions and keypad results
 * move the user on to whichever field is still empty. onAttach subscribes to seven MessageSender
 * topics and onDetach drops the same ones; onNotification answers them with toasts, a status
 * reset, a login retry or closing the activity. Fields of the host's result object, read by
 * reflection, choose the page the embedded WebView loads.
 */
package o;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.certification.CertificationLoginManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;

public class CertificationLoginFragment extends CertificationBaseFragment implements View.OnClickListener, MessageSender.Listener, TransKeyManager.Listener {

    /**
     * Seed passed to Scrambler.transform and mixed into every character by decryptString, so every
     * topic name the fragment subscribes to depends on it.
     */
    private static long key = -1121051598743912033L;

    /**
     * Non-input view that takes focus whenever the keyboard is hidden, so that no text field keeps
     * focus.
     */
    private View focusView;

    /**
     * Acts as the login button; updateLoginButton enables it only when all three inputs are
     * non-empty.
     */
    private View loginLayout;

    /**
     * Shows one asterisk per keypad character rather than the password itself; clicking it opens
     * the keypad through onClick.
     */
    private EditText passwordInput;

    private EditText accountInput;

    /**
     * Read from outside the instance through the static getMode accessor.
     */
    public int mode;

    private WebView webView;

    private EditText nameInput;

    /**
     * Decodes a string hidden in the binary.
     */
    private static String decryptString(char[] input) {
        char[] dec = Scrambler.transform(key, input);
        // The first four output characters form a mask. Each later character at index i is XORed
        // with mask character i % 4 and with (i - 4) * key, and the cast keeps only the low 16
        // bits.
        for (int i = 4; i < dec.length; i++) {
            dec[i] = (char) (int) (dec[i] ^ dec[i % 4] ^ (i - 4) * key);
        }

        // The four mask characters are dropped, so the result has dec.length - 4 characters.
        String decryptedString = new String(dec, 4, dec.length - 4);
        return decryptedString;
    }

    /**
     * Handles only Next and Done from the account and name fields; returning false for other
     * actions leaves them to the default editor handling.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
            if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            } else {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                focusView.requestFocus();

                int id = view.getId();
                // From the account field, the keypad opens if the password is empty; otherwise the
                // name field gets focus if it is empty. performClick goes through onClick's accPw
                // branch, as a tap would.
                if (id == R.id.account) {
                    if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                        passwordInput.performClick();
                    } else if (TextUtils.isEmpty(nameInput.getText().toString())) {
                        focusAndShowKeyboard(nameInput);
                    }
                } else if (id == R.id.name) {
                    // From the name field only the password is checked, since the account field
                    // comes earlier in the order.
                    if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                        passwordInput.performClick();
                    }
                }

                // Returning true marks the action as consumed.
                return true;
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit to any of the three fields, including the asterisks written by
            // onTransKeyResult.
            updateLoginButton();
        }
    };

    /**
     * Static accessors that let other classes in the package read this fragment's mode and
     * stepListener.
     */
    static int getMode(CertificationLoginFragment fragment) {
        return fragment.mode;
    }

    static StepListener getCallback(CertificationLoginFragment fragment) {
        return fragment.stepListener;
    }

    /**
     * Button Enable Disable
     */
    private void updateLoginButton() {
        // TextUtils.isEmpty treats null and "" alike, so a field cleared by a wrong_password
        // notification disables the button again.
        if (TextUtils.isEmpty(nameInput.getText().toString())
                || TextUtils.isEmpty(passwordInput.getText().toString())
                || TextUtils.isEmpty(accountInput.getText().toString())) {
            loginLayout.setEnabled(false);
        } else {
            loginLayout.setEnabled(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View root = inflater.inflate(R.layout.stockplus_trade_fragment_certification_lognex22, container, false);
            root.findViewById(R.id.fragment_certification_lognex22_body_layout);
            focusView = root.findViewById(R.id.focusview);
            accountInput = (EditText) root.findViewById(R.id.account);
            passwordInput = (EditText) root.findViewById(R.id.accPw);
            nameInput = (EditText) root.findViewById(R.id.name);
            loginLayout = root.findViewById(R.id.fragment_certification_lognex22_login_layout);
            webView = (WebView) root.findViewById(R.id.fragment_certification_lognex22_webview);

            accountInput.setOnEditorActionListener(editorActionListener);
            nameInput.setOnEditorActionListener(editorActionListener);

            accountInput.addTextChangedListener(textWatcher);
            passwordInput.addTextChangedListener(textWatcher);
            nameInput.addTextChangedListener(textWatcher);

            passwordInput.setOnClickListener(this);
            loginLayout.setOnClickListener(this);

            // Starts disabled until the text watcher sees all three fields filled.
            loginLayout.setEnabled(false);

            // A plain WebViewClient keeps page loads inside the WebView instead of handing them to
            // a browser.
            webView.setWebViewClient(new WebViewClient());

            // f stays null without a host activity and is then passed as the receiver of the
            // reflective field read below.
            Object f = null;
            if (hostActivity != null) {
                f = hostActivity.result;
            }

            // The argument data is read through fields of classes loaded at runtime.
            Object argsInfo = ((Class<?>) ClassResolver.reflectClass(10, 4537, '\ucba6'))
                    .getField("setDefaultImpl").get(f);

            // LoginHost hosts take their page URL from the "connect" field; all other hosts use
            // "asBinder".
            if (hostActivity instanceof LoginHost) {
                boolean isNull = TextUtils.isEmpty((CharSequence) ((Class<?>) ClassResolver.reflectClass(20, 4564, '\0'))
                        .getField("connect").get(argsInfo));

                // The page is loaded only when the field holds a non-empty string; otherwise the
                // WebView stays blank.
                if (!isNull) {
                    webView.loadUrl((String) ((Class<?>) ClassResolver.reflectClass(20, 4564, '\0'))
                            .getField("connect").get(argsInfo));

                    // Replaces the plain client so that every link followed inside the page opens
                    // in an outside app through ACTION_VIEW. Returning true stops the WebView from
                    // navigating itself, and a failed startActivity leaves the page unchanged.
                    webView.setWebViewClient(new WebViewClient() {

                        // The WebResourceRequest overload exists from API 24; the String overload
                        // below covers older platforms.
                        @TargetApi(24)
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            try {
                                Intent intent1 = new Intent(Intent.ACTION_VIEW, request.getUrl());
                                startActivity(intent1);
                            } catch (Exception e) {
                                // no app can open the link
                            }
                            return true;
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            try {
                                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent1);
                            } catch (Exception e2) {
                                // no app can open the link
                            }
                            return true;
                        }
                    });
                }
                // A LoginHost returns here, so the "asBinder" field is never read for it.
                return root;
            }

            boolean getPwdAndOrg = TextUtils.isEmpty((CharSequence) ((Class<?>) ClassResolver.reflectClass(20, 4564, '\0'))
                    .getField("asBinder").get(argsInfo));
            if (!getPwdAndOrg) {
                webView.loadUrl((String) ((Class<?>) ClassResolver.reflectClass(20, 4564, '\0'))
                        .getField("asBinder").get(argsInfo));
            }

            return root;
        } catch (Throwable e) {
            // Every throwable, including checked reflection exceptions, is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // A static "cancel" call on the class resolved at runtime yields an instance; "onTransact"
        // on that instance yields a SessionTask, which is stopped only if it is still running.
        // Each step re-invokes the methods instead of reusing earlier results.
        try {
            // Shows a pending certification notice held by a class loaded at runtime.
            Class<?> certificationClass = (Class<?>) ClassResolver.reflectClass(16, 7462, '\uf28b');
            if (invokeMethod(certificationClass, "cancel", null) != null) {
                Object instance = invokeMethod(certificationClass, "cancel", null);
                if (invokeMethod(certificationClass, "onTransact", instance) != null) {
                    SessionTask notice = (SessionTask) invokeMethod(certificationClass, "onTransact",
                            invokeMethod(certificationClass, "cancel", null));
                    if (notice.isRunning()) {
                        ((SessionTask) invokeMethod(certificationClass, "onTransact",
                                invokeMethod(certificationClass, "cancel", null))).stop();
                    }
                }
            }
            // These seven subscriptions must match the seven unsubscriptions in onDetach, or a
            // topic would keep calling into a detached fragment.
            MessageSender.subscribe("wrong_password", this);
            MessageSender.subscribe(decryptString(new char[]{}).intern(), this);
            MessageSender.subscribe(decryptString(new char[]{}).intern(), this);
            MessageSender.subscribe(decryptString(new char[]{}).intern(), this);
            MessageSender.subscribe(decryptString(new char[]{}).intern(), this);
            MessageSender.subscribe(decryptString(new char[]{}).intern(), this);
            MessageSender.subscribe(decryptString(new char[]{}).intern(), this);
            // The superclass attach runs only after all subscriptions succeed; any failure before
            // it is rethrown.
            super.onAttach(activity);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onDetach() {
        // Mirrors onAttach topic for topic, so no subscription outlives the attachment.
        MessageSender.unsubscribe(this, "wrong_password");
        MessageSender.unsubscribe(this, decryptString(new char[]{}).intern());
        MessageSender.unsubscribe(this, decryptString(new char[]{}).intern());
        MessageSender.unsubscribe(this, decryptString(new char[]{}).intern());
        MessageSender.unsubscribe(this, decryptString(new char[]{}).intern());
        MessageSender.unsubscribe(this, decryptString(new char[]{}).intern());
        MessageSender.unsubscribe(this, decryptString(new char[]{}).intern());
        super.onDetach();
    }

    /**
     * 되돌아가기시 수행.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is handled. Any result code other than RESULT_CANCELED, including
        // custom ones, is passed to handleTransKeyResult with this fragment as the listener.
        if (requestCode == 0 && resultCode != Activity.RESULT_CANCELED) {
            handleTransKeyResult(data, this);
        }
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden and focus parked before either action, so a half-typed field is
        // not left active.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        focusView.requestFocus();

        int id = view.getId();
        if (id == R.id.accPw) {
            focusView.requestFocus();
            String title = getString(R.string.stockplus_trade_certification_account_passwrod);
            String hint = getString(R.string.stockplus_trade_certification_input_account_password);
            getString(R.string.stockplus_trade_certification_max_input_password_max);
            // Opens the account-password keypad with a 32-character limit and this fragment as the
            // result listener.
            showTransKey(TransKeyManager.TransKeyOption.ACCOUNT_PASSWORD, this, title, hint, 32, null);
            return;
        }
        if (id == R.id.fragment_certification_lognex22_login_layout) {
            // Tapping the login control starts the same validation and login as the retry
            // notification.
            requestLogin();
        }
    }

    @Override
    public void onNotification(String type, Object obj) {
        // Clearing the field makes the text watcher disable the login button, and the toast is
        // posted through handler rather than shown in the notifying call.
        if ("wrong_password".equals(type)) {
            passwordInput.setText("");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(),
                            getString(R.string.stockplus_trade_certification_input_wrong_password), Toast.LENGTH_LONG).show();
                }
            });
            return;
        }

        // Branches are tested in order and the first matching topic wins; this one puts the login
        // manager's status back to NONE.
        if (decryptString(new char[]{}).intern().equals(type)) {
            (hostActivity != null ? hostActivity.loginManager : null).setStatus(CertificationLoginManager.Status.NONE);
            return;
        }

        // This topic is matched only so that it takes none of the later actions.
        if (decryptString(new char[]{}).intern().equals(type)) {
            return;
        }

        if (decryptString(new char[]{}).intern().equals(type)) {
            // obj is cast to String and shown as the message, so this topic must carry a String
            // payload.
            Toast.makeText(getActivity(), (String) obj, Toast.LENGTH_LONG).show();
        } else if (decryptString(new char[]{}).intern().equals(type)) {
            // The connection-failure text is formatted with the fixed code "015".
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(),
                            String.format(getString(R.string.stockplus_trade_certification_connect_fail_cert_server), "015"), Toast.LENGTH_LONG).show();
                }
            });
        } else if (decryptString(new char[]{}).intern().equals(type)) {
            // The retry goes through handler, so requestLogin runs later through the handler and
            // not inside this notification call.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    requestLogin();
                }
            });
        } else if (decryptString(new char[]{}).intern().equals(type)) {
            // This topic closes the hosting activity.
            getActivity().finish();
        }
    }

    @Override
    public void onTransKeyResult(final TransKeyManager.TransKeyOption inputType, boolean success, int inputCount) {
        // A failed or cancelled keypad entry leaves the field as it was.
        if (!success) {
            return;
        }

        StringBuffer buffer = new StringBuffer();

        // Only the character count comes back from the keypad; six characters, for example, show
        // as "******", which is enough for updateLoginButton to count the field as filled.
        for (int j = 0; j < inputCount; j++) {
            buffer.append("*");
        }

        switch (inputType) {
            case ACCOUNT_PASSWORD:
                passwordInput.setText(buffer.toString());
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    // Waits 100 ms before focusing the name field and showing the keyboard; it
                    // only does so if the name is still empty.
                    passwordInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            focusAndShowKeyboard(nameInput);
                        }
                    }, 100L);
                }
                break;
            default:
                break;
        }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
     */
    private void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 유저 로그인 인증.
     */
    private void requestLogin() {
        // Checks run in the order account, password, name, and the first empty one shows a toast
        // and stops the login. The password is taken from the manager, not from the asterisk
        // field.
        try {
            CertificationLoginManager manger = null;
            if (hostActivity != null) {
                manger = hostActivity.loginManager;
            }
            String accountNo = accountInput.getText().toString();
            String pwd = manger.getPassword();
            String name = nameInput.getText().toString();

            if (TextUtils.isEmpty(accountNo)) {
                Toast.makeText(getActivity(),
                        getString(R.string.stockplus_trade_certification_select_account_number), Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                Toast.makeText(getActivity(),
                        getString(R.string.stockplus_trade_certification_input_account_password), Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(name)) {
                FragmentActivity activity = getActivity();
                Toast.makeText(activity, getString(R.string.stockplus_trade_certification_input_name), Toast.LENGTH_LONG).show();
                return;
            }

            // The manager is read from the host again before the login call.
            manger = null;
            if (hostActivity != null) {
                manger = hostActivity.loginManager;
            }
            FragmentActivity activity = getActivity();
            Object f = null;
            if (hostActivity != null) {
                f = hostActivity.result;
            }
            // The host result's "cancel" field is passed to login as its second argument.
            String cancel = (String) ((Class<?>) ClassResolver.reflectClass(10, 4537, '\ucba6'))
                    .getField("cancel").get(f);
            // CertificationStatusCallback receives this fragment with the account number and name
            // that were just checked.
            manger.login(activity, cancel, new CertificationStatusCallback(this, accountNo, name));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Calls a no-argument method found by name, rethrowing the cause of a failed call.
     */
    private static Object invokeMethod(Class<?> type, String methodName, Object receiver) throws Throwable {
        // A null receiver suits static methods, as in the first "cancel" call in onAttach.
        try {
            return type.getMethod(methodName).invoke(receiver);
        } catch (Throwable e) {
            // Method.invoke wraps anything the target throws in an InvocationTargetException, so
            // rethrowing its cause passes on the target's own exception. A lookup failure with no
            // cause is rethrown as it is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable propagates. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy the
        // compiler.
        throw (T) thrown;
    }

}
