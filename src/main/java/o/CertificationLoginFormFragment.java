package o;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.certification.CertificationLoginManager;
import com.torlavia.trading.manager.certification.CertificationLoginManager$13;
import com.torlavia.trading.manager.transkey.TransKeyManager;

/**
 * 인증 화면
 */
public class CertificationLoginFormFragment extends CertificationBaseFragment implements View.OnClickListener, MessageSender.OnMessageListener, TransKeyManager.OnTransKeyResultListener {
    static int counter;
    static int phase = 1;
    private static char[] charTable = {};
    private static boolean useChars = true;
    private static int charOffset = 138;
    private static boolean useBytes = true;

    /**
     * 아이디 editText
     */
    private EditText userIdEdit;
    /**
     * 비밀번호 editText
     */
    private EditText userPwEdit;
    /**
     * 주민번호 editText
     */
    private EditText joominEdit;
    /**
     * 증권사 계좌번호 editText
     */
    private EditText accountEdit;
    /**
     * 증권사 계좌 비밀번호 editText
     */
    private EditText accPwEdit;
    /**
     * 인증서 로그인 버튼
     */
    private View loginButton;
    /**
     * 포커스가 적용될 view
     */
    private View focusView;

    private WebView webView;

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            int ordinal = actionId;
            if (!(ordinal == 5 || ordinal == 6)) {
                return false;
            }
            int id = v.getId();
            if (id == R.id.userid) {
                if (TextUtils.isEmpty(userPwEditOf(CertificationLoginFormFragment.this).getText().toString())) {
                    userPwEditOf(CertificationLoginFormFragment.this).performClick();
                } else if (TextUtils.isEmpty(joominEditOf(CertificationLoginFormFragment.this).getText().toString())) {
                    joominEditOf(CertificationLoginFormFragment.this).performClick();
                } else if (TextUtils.isEmpty(accountEditOf(CertificationLoginFormFragment.this).getText().toString())) {
                    CertificationLoginFormFragment.showKeyboard(CertificationLoginFormFragment.this, accountEditOf(CertificationLoginFormFragment.this));
                } else if (TextUtils.isEmpty(accPwEditOf(CertificationLoginFormFragment.this).getText().toString())) {
                    accPwEditOf(CertificationLoginFormFragment.this).performClick();
                }
            } else if (id == R.id.account && TextUtils.isEmpty(accPwEditOf(CertificationLoginFormFragment.this).getText().toString())) {
                accPwEditOf(CertificationLoginFormFragment.this).performClick();
            }
            return true;
        }
    };

    /**
     * EditText 입력 변경시 로그인버튼 enable 처리
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            CertificationLoginFormFragment.refreshLoginButton(CertificationLoginFormFragment.this);
        }
    };

    public int pendingMode;

    static void refreshLoginButton(CertificationLoginFormFragment certificationFragment) {
        int i = counter + 17;
        phase = i % 128;
        int i1 = i % 2 == 0 ? 13 : 14;
        certificationFragment.updateLoginButton();
        if (i1 == 13) {
            int i2 = 29 / 0;
        }
    }

    static EditText accPwEditOf(CertificationLoginFormFragment certificationFragment) {
        int i = phase + 27;
        counter = i % 128;
        int i1 = i % 2;
        EditText editText = certificationFragment.accPwEdit;
        int i2 = phase + 35;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return editText;
    }

    static EditText userIdEditOf(CertificationLoginFormFragment certificationFragment) {
        int i = phase + 103;
        counter = i % 128;
        int i1 = i % 2;
        EditText editText = certificationFragment.userIdEdit;
        int i2 = counter + 29;
        phase = i2 % 128;
        if (i2 % 2 == 0) {
            ((CertificationLoginFormFragment) null).hashCode();
        }
        return editText;
    }

    static EditText joominEditOf(CertificationLoginFormFragment certificationFragment) {
        int i = phase + 115;
        counter = i % 128;
        int i1 = i % 2;
        EditText editText = certificationFragment.joominEdit;
        int i2 = counter + 113;
        phase = i2 % 128;
        int i3 = i2 % 2;
        return editText;
    }

    static EditText userPwEditOf(CertificationLoginFormFragment certificationFragment) {
        int i = phase + 83;
        counter = i % 128;
        int i1 = i % 2;
        EditText editText = certificationFragment.userPwEdit;
        int i2 = phase + 19;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 88 / 0;
        }
        return editText;
    }

    static EditText accountEditOf(CertificationLoginFormFragment certificationFragment) {
        int i = phase + 47;
        counter = i % 128;
        int i1 = i % 2 != 0 ? 56 : 54;
        EditText editText = certificationFragment.accountEdit;
        if (i1 == 56) {
            int length = ((Object[]) null).length;
        }
        int i2 = phase + 79;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            return editText;
        }
        int i3 = 73 / 0;
        return editText;
    }

    static StepListener callbackOf(CertificationLoginFormFragment certificationFragment) {
        int i = counter + 53;
        phase = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        StepListener callback = certificationFragment.stepListener;
        if (i1 != 1) {
            ((CertificationLoginFormFragment) null).hashCode();
        }
        return callback;
    }

    static int pendingModeOf(CertificationLoginFormFragment certificationFragment) {
        int i = phase + 11;
        counter = i % 128;
        if (i % 2 == 0) {
            return certificationFragment.pendingMode;
        }
        int mode = certificationFragment.pendingMode;
        int length = ((Object[]) null).length;
        return mode;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View v = inflater.inflate(R.layout.stockplus_trade_fragment_certification_lognex01, container, false);
            this.focusView = v.findViewById(R.id.focusview);
            this.userIdEdit = (EditText) v.findViewById(R.id.userid);
            this.userPwEdit = (EditText) v.findViewById(R.id.userpw);
            this.joominEdit = (EditText) v.findViewById(R.id.joomin);
            this.accountEdit = (EditText) v.findViewById(R.id.account);
            this.accPwEdit = (EditText) v.findViewById(R.id.accPw);
            this.webView = (WebView) v.findViewById(R.id.fragment_certification_lognex01_webview);
            this.loginButton = v.findViewById(R.id.fragment_certification_lognex01_layout);
            this.userIdEdit.setOnEditorActionListener(this.editorActionListener);
            this.accountEdit.setOnEditorActionListener(this.editorActionListener);
            this.userIdEdit.addTextChangedListener(this.textWatcher);
            this.userPwEdit.addTextChangedListener(this.textWatcher);
            this.joominEdit.addTextChangedListener(this.textWatcher);
            this.accountEdit.addTextChangedListener(this.textWatcher);
            this.accPwEdit.addTextChangedListener(this.textWatcher);
            this.userPwEdit.setOnClickListener(this);
            this.accPwEdit.setOnClickListener(this);
            this.joominEdit.setOnClickListener(this);
            this.loginButton.setOnClickListener(this);
            updateLoginButton();
            this.webView.setWebViewClient(new WebViewClient());
            Object firm = this.hostActivity != null ? this.hostActivity.result : null;
            Object firmUrls = ((Class) ClassResolver.resolve(10, 4537, '\ucba6')).getField("setDefaultImpl").get(firm);
            if (this.hostActivity instanceof LoginHost) {
                int i = counter + 27;
                phase = i % 128;
                if (i % 2 == 0) {
                    boolean empty = TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(20, 4564, '\u0000')).getField("connect").get(firmUrls));
                    ((CertificationLoginFormFragment) null).hashCode();
                    if (!empty) {
                        this.webView.loadUrl((String) ((Class) ClassResolver.resolve(20, 4564, '\u0000')).getField("connect").get(firmUrls));
                    }
                } else if (!TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(20, 4564, '\u0000')).getField("connect").get(firmUrls))) {
                    this.webView.loadUrl((String) ((Class) ClassResolver.resolve(20, 4564, '\u0000')).getField("connect").get(firmUrls));
                }
            } else if (!TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(20, 4564, '\u0000')).getField("asBinder").get(firmUrls))) {
                this.webView.loadUrl((String) ((Class) ClassResolver.resolve(20, 4564, '\u0000')).getField("asBinder").get(firmUrls));
            }
            int i2 = phase + 59;
            counter = i2 % 128;
            if (i2 % 2 == 0) {
                return v;
            }
            int i3 = 52 / 0;
            return v;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void updateLoginButton() {
        int i = phase + 47;
        counter = i % 128;
        if (i % 2 != 0) {
            boolean empty = TextUtils.isEmpty(this.userIdEdit.getText().toString());
            int length = ((Object[]) null).length;
            if (empty) {
                this.loginButton.setEnabled(false);
                return;
            }
        } else if (TextUtils.isEmpty(this.userIdEdit.getText().toString())) {
            this.loginButton.setEnabled(false);
            return;
        }
        if (!TextUtils.isEmpty(this.userPwEdit.getText().toString()) && !TextUtils.isEmpty(this.joominEdit.getText().toString())) {
            int i2 = counter + 97;
            phase = i2 % 128;
            if (i2 % 2 == 0) {
                boolean empty = TextUtils.isEmpty(this.accountEdit.getText().toString());
                ((CertificationLoginFormFragment) null).hashCode();
                if (empty) {
                    this.loginButton.setEnabled(false);
                    return;
                }
            } else if (TextUtils.isEmpty(this.accountEdit.getText().toString())) {
                this.loginButton.setEnabled(false);
                return;
            }
            if (!TextUtils.isEmpty(this.accPwEdit.getText().toString())) {
                int i3 = phase + 65;
                counter = i3 % 128;
                if (i3 % 2 != 0) {
                    this.loginButton.setEnabled(false);
                    return;
                }
                this.loginButton.setEnabled(true);
                return;
            }
        }
        this.loginButton.setEnabled(false);
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            Object state;
            try {
                state = ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("cancel", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (state != null) {
                Object state2;
                try {
                    state2 = ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("cancel", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object flagsObject;
                try {
                    flagsObject = ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("onTransact", null).invoke(state2, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (flagsObject != null) {
                    int i = phase + 29;
                    counter = i % 128;
                    int i2 = i % 2;
                    Object state3;
                    try {
                        state3 = ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("cancel", null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    SessionTask flags;
                    try {
                        flags = (SessionTask) ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("onTransact", null).invoke(state3, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (flags.isRunning()) {
                        Object state4;
                        try {
                            state4 = ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("cancel", null).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        SessionTask flags2;
                        try {
                            flags2 = (SessionTask) ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("onTransact", null).invoke(state4, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        flags2.stop();
                        int i3 = phase + 65;
                        counter = i3 % 128;
                        int i4 = i3 % 2;
                    }
                }
            }
            MessageSender.register("wrong_password", this);
            MessageSender.register(decodeString(new byte[]{}, 127, null, null).intern(), this);
            MessageSender.register(decodeString(new byte[]{}, 127, null, null).intern(), this);
            MessageSender.register(decodeString(new byte[]{}, 127, null, null).intern(), this);
            MessageSender.register(decodeString(new byte[]{}, 127, null, null).intern(), this);
            MessageSender.register(decodeString(new byte[]{}, 127, null, null).intern(), this);
            MessageSender.register(decodeString(new byte[]{}, 127, null, null).intern(), this);
            super.onAttach(activity);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onDetach() {
        int i = phase + 87;
        counter = i % 128;
        int i2 = i % 2;
        MessageSender.unregister(this, "wrong_password");
        MessageSender.unregister(this, decodeString(new byte[]{}, 127, null, null).intern());
        MessageSender.unregister(this, decodeString(new byte[]{}, 127, null, null).intern());
        MessageSender.unregister(this, decodeString(new byte[]{}, 127, null, null).intern());
        MessageSender.unregister(this, decodeString(new byte[]{}, 127, null, null).intern());
        MessageSender.unregister(this, decodeString(new byte[]{}, 127, null, null).intern());
        MessageSender.unregister(this, decodeString(new byte[]{}, 127, null, null).intern());
        super.onDetach();
        int i3 = phase + 85;
        counter = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            int i2 = counter + 23;
            phase = i2 % 128;
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (resultCode != 0) {
                handleTransKeyResult(data, this);
                int i3 = counter + 99;
                phase = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 2);
            this.focusView.requestFocus();
            int id = v.getId();
            if (id == R.id.userpw) {
                showTransKey(TransKeyManager.TransKeyOption.USER_PASSWORD, this, getString(R.string.stockplus_trade_certification_user_password), getString(R.string.stockplus_trade_certification_input_user_password), "", this);
                return;
            }
            if (id == R.id.joomin) {
                int i = counter + 73;
                phase = i % 128;
                if (i % 2 == 0) {
                    transKeyManager.showKeypad(TransKeyManager.TransKeyOption.JUMIN, this, getString(R.string.stockplus_trade_jumin_number), getString(R.string.stockplus_trade_certification_input_jumin_number_error), 1, "", this);
                    return;
                }
                transKeyManager.showKeypad(TransKeyManager.TransKeyOption.JUMIN, this, getString(R.string.stockplus_trade_jumin_number), getString(R.string.stockplus_trade_certification_input_jumin_number_error), 0, "", this);
                return;
            }
            if (id == R.id.accPw) {
                TransKeyManager.TransKeyOption option = TransKeyManager.TransKeyOption.ACCOUNT_PASSWORD;
                String title = getString(R.string.stockplus_trade_certification_account_passwrod);
                String message = getString(R.string.stockplus_trade_certification_input_account_password);
                Object firmHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager securityFirmManager;
                try {
                    securityFirmManager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(firmHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int passwordLength = securityFirmManager.getMaxPasswordLength();
                getString(R.string.stockplus_trade_certification_max_input_password_max);
                showTransKey(option, this, title, message, passwordLength, null);
                return;
            }
            if (id == R.id.fragment_certification_lognex01_layout) {
                int i2 = phase + 87;
                counter = i2 % 128;
                int i3 = i2 % 2;
                CertificationLoginManager notify = this.hostActivity != null ? this.hostActivity.loginManager : null;
                String obj = this.userIdEdit.getText().toString();
                Object firmHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object firm;
                try {
                    firm = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(firmHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String str;
                try {
                    str = (String) ((Class) ClassResolver.resolve(55, 6085, '\u0000')).getMethod("MediaBrowserCompat", null).invoke(firm, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String obj2 = this.accountEdit.getText().toString();
                int i4 = this.pendingMode;
                notify.userId = obj;
                notify.firmCode = str;
                notify.accountNumber = obj2;
                notify.loginMode = i4;
                if (TextUtils.isEmpty(notify.getUserPassword())) {
                    int i5 = phase + 59;
                    counter = i5 % 128;
                    int i6 = i5 % 2;
                    Toast.makeText(getActivity(), getString(R.string.stockplus_trade_certification_input_user_password), 0).show();
                    return;
                }
                if (TextUtils.isEmpty(notify.getAccountPassword())) {
                    int i5 = counter + 49;
                    phase = i5 % 128;
                    int i6 = i5 % 2;
                    Toast.makeText(getActivity(), getString(R.string.stockplus_trade_certification_input_account_password), 0).show();
                    return;
                }
                CertificationLoginManager loginManager;
                if (this.hostActivity != null) {
                    int i7 = counter + 91;
                    phase = i7 % 128;
                    loginManager = this.hostActivity.loginManager;
                    if (i7 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                } else {
                    int i7 = counter + 23;
                    phase = i7 % 128;
                    int i8 = i7 % 2;
                    loginManager = null;
                }
                FragmentActivity activity = getActivity();
                Object selectedFirm = null;
                if (this.hostActivity != null) {
                    int i9 = counter + 27;
                    phase = i9 % 128;
                    selectedFirm = this.hostActivity.result;
                    if (i9 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                }
                loginManager.requestCertificate(activity, (String) ((Class) ClassResolver.resolve(10, 4537, '\ucba6')).getField("cancel").get(selectedFirm), new CertificationLoginManager.StatusListener() {
                    @Override
                    public final void onStatusChanged(CertificationLoginManager.Status status) {
                        if (CertificationLoginManager.Status.SELECTED == status) {
                            CertificationLoginFormFragment.performLogin(CertificationLoginFormFragment.this);
                        }
                    }
                });
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onNotification(String action, Object obj) {
        try {
            boolean equals = "wrong_password".equals(action);
            if (equals) {
                String decoded = decodeString(new byte[]{}, 127, null, null).intern();
                Object firm;
                if (this.hostActivity != null) {
                    int i = counter + 67;
                    phase = i % 128;
                    firm = this.hostActivity.result;
                    if (i % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                } else {
                    firm = null;
                }
                if (!decoded.equals(((Class) ClassResolver.resolve(10, 4537, '\ucba6')).getField("INotificationSideChannel").get(firm))) {
                    (this.hostActivity != null ? this.hostActivity.loginManager : null).certificatePasswordData = null;
                }
                (this.hostActivity != null ? this.hostActivity.loginManager : null).sessionData = null;
                this.userPwEdit.setText("");
                this.accPwEdit.setText("");
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        Toast.makeText(CertificationLoginFormFragment.this.getActivity(), CertificationLoginFormFragment.this.getString(R.string.stockplus_trade_certification_input_wrong_password), Toast.LENGTH_LONG).show();
                    }
                });
                int i2 = counter + 11;
                phase = i2 % 128;
                if (i2 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return;
            }
            if (decodeString(new byte[]{}, 127, null, null).intern().equals(action)) {
                CertificationLoginManager manager = null;
                int i = counter + 97;
                phase = i % 128;
                if (i % 2 != 0) {
                    if (this.hostActivity == null) {
                        int i2 = counter + 113;
                        phase = i2 % 128;
                        int i3 = i2 % 2;
                    } else {
                        manager = this.hostActivity.loginManager;
                    }
                } else {
                    SecureActivity currentSession = this.hostActivity;
                    int length = ((Object[]) null).length;
                    if (currentSession == null) {
                        int i2 = counter + 113;
                        phase = i2 % 128;
                        int i3 = i2 % 2;
                    } else {
                        manager = this.hostActivity.loginManager;
                    }
                }
                manager.setStatus(CertificationLoginManager.Status.FAILED);
                return;
            }
            if (!decodeString(new byte[]{}, 127, null, null).intern().equals(action)) {
                int i = phase + 63;
                counter = i % 128;
                int i2 = i % 2;
                if (decodeString(new byte[]{}, 127, null, null).intern().equals(action)) {
                    int i3 = phase + 109;
                    counter = i3 % 128;
                    if (i3 % 2 != 0) {
                        Toast.makeText(getActivity(), (String) obj, 1).show();
                        return;
                    }
                    Toast.makeText(getActivity(), (String) obj, 1).show();
                    return;
                }
                if (decodeString(new byte[]{}, 127, null, null).intern().equals(action)) {
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            Toast.makeText(CertificationLoginFormFragment.this.getActivity(), String.format(CertificationLoginFormFragment.this.getString(R.string.stockplus_trade_certification_connect_fail_cert_server), "015"), Toast.LENGTH_LONG).show();
                        }
                    });
                    return;
                }
                if (decodeString(new byte[]{}, 127, null, null).intern().equals(action)) {
                    // 입력값이 모두 있으면 인증서 선택 후 로그인 진행
                    final class LoginRunnable implements Runnable, CertificationLoginManager.StatusListener {
                        private CertificationLoginFormFragment fragment;

                        LoginRunnable(CertificationLoginFormFragment certificationFragment) {
                            this.fragment = certificationFragment;
                        }

                        @Override
                        public final void run() {
                            try {
                                CertificationBaseFragment base = this.fragment;
                                SecureActivity currentSession = base.hostActivity;
                                Object noFirm = null;
                                CertificationLoginManager certificationLoginManager;
                                if (currentSession != null) {
                                    certificationLoginManager = base.hostActivity.loginManager;
                                } else {
                                    certificationLoginManager = null;
                                }
                                String obj = CertificationLoginFormFragment.userIdEditOf(this.fragment).getText().toString();
                                Object firmHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                Object firm;
                                try {
                                    firm = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(firmHolder, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                String str;
                                try {
                                    str = (String) ((Class) ClassResolver.resolve(55, 6085, '\u0000')).getMethod("MediaBrowserCompat", null).invoke(firm, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                CharSequence jumin;
                                if (certificationLoginManager.juminData == null) {
                                    jumin = "";
                                } else {
                                    Object juminData = certificationLoginManager.juminData;
                                    try {
                                        jumin = (CharSequence) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef')).getMethod("asBinder", null).invoke(juminData, null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                                String obj3 = CertificationLoginFormFragment.accountEditOf(this.fragment).getText().toString();
                                if (!TextUtils.isEmpty(obj) && !TextUtils.isEmpty(jumin) && !TextUtils.isEmpty(obj3)) {
                                    int i = CertificationLoginFormFragment.pendingModeOf(this.fragment);
                                    certificationLoginManager.userId = obj;
                                    certificationLoginManager.firmCode = str;
                                    certificationLoginManager.accountNumber = obj3;
                                    certificationLoginManager.loginMode = i;
                                    if (TextUtils.isEmpty(certificationLoginManager.getUserPassword())) {
                                        return;
                                    }
                                    if (TextUtils.isEmpty(certificationLoginManager.getAccountPassword())) {
                                        return;
                                    }
                                    CertificationBaseFragment base2 = this.fragment;
                                    CertificationLoginManager loginManager = base2.hostActivity != null ? base2.hostActivity.loginManager : null;
                                    FragmentActivity activity = this.fragment.getActivity();
                                    CertificationBaseFragment base3 = this.fragment;
                                    Object selectedFirm = base3.hostActivity != null ? base3.hostActivity.result : noFirm;
                                    loginManager.requestCertificate(activity, (String) ((Class) ClassResolver.resolve(10, 4537, '\ucba6')).getField("cancel").get(selectedFirm), this);
                                }
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                        }

                        @Override
                        public final void onStatusChanged(CertificationLoginManager.Status status) {
                            if (CertificationLoginManager.Status.SELECTED == status) {
                                CertificationLoginFormFragment.performLogin(this.fragment);
                            }
                        }
                    }
                    handler.post(new LoginRunnable(this));
                    return;
                }
                if (decodeString(new byte[]{}, 127, null, null).intern().equals(action)) {
                    getActivity().finish();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onTransKeyResult(TransKeyManager.TransKeyOption option, boolean result, int length) {
        int i = phase + 75;
        counter = i % 128;
        if (i % 2 != 0) {
            int i2 = 92 / 0;
            if (!result) {
                return;
            }
        } else if (!result) {
            return;
        }
        StringBuffer pass = new StringBuffer();
        for (int i3 = 0; i3 < length; i3++) {
            pass.append("*");
        }
        switch (option) {
            case USER_PASSWORD:
                this.userPwEdit.setText(pass.toString());
                if (TextUtils.isEmpty(this.joominEdit.getText().toString())) {
                    this.joominEdit.performClick();
                    return;
                }
                if (TextUtils.isEmpty(this.accountEdit.getText().toString())) {
                    this.accountEdit.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            CertificationLoginFormFragment.showKeyboard(CertificationLoginFormFragment.this, accountEditOf(CertificationLoginFormFragment.this));
                        }
                    }, 100L);
                    return;
                }
                if (TextUtils.isEmpty(this.accPwEdit.getText().toString())) {
                    int i4 = phase + 103;
                    counter = i4 % 128;
                    int i5 = i4 % 2;
                    this.accPwEdit.performClick();
                    return;
                }
                break;
            case ACCOUNT_PASSWORD:
                this.accPwEdit.setText(pass.toString());
                this.accPwEdit.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        CertificationLoginFormFragment.hideKeyboardAndRequestFocus(CertificationLoginFormFragment.this, accPwEditOf(CertificationLoginFormFragment.this));
                    }
                }, 100L);
                return;
            case JUMIN:
                this.joominEdit.setText(pass.toString());
                if (TextUtils.isEmpty(this.accountEdit.getText().toString())) {
                    this.accountEdit.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            CertificationLoginFormFragment.showKeyboard(CertificationLoginFormFragment.this, accountEditOf(CertificationLoginFormFragment.this));
                        }
                    }, 100L);
                    return;
                }
                if (TextUtils.isEmpty(this.accPwEdit.getText().toString())) {
                    int i4 = phase + 107;
                    counter = i4 % 128;
                    if (i4 % 2 != 0) {
                        this.accPwEdit.performClick();
                        int i5 = 53 / 0;
                        break;
                    }
                    this.accPwEdit.performClick();
                }
                break;
            default:
                break;
        }
    }

    static void showKeyboard(CertificationLoginFormFragment certificationFragment, EditText editText) {
        int i = phase + 3;
        counter = i % 128;
        int i1 = i % 2;
        editText.requestFocus();
        Context activity = certificationFragment.getActivity();
        ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(editText, 1);
        int i2 = counter + 103;
        phase = i2 % 128;
        int i3 = i2 % 2;
    }

    static void performLogin(CertificationLoginFormFragment certificationFragment) {
        try {
            int i = phase + 11;
            counter = i % 128;
            CertificationLoginManager certificationLoginManager;
            if (i % 2 != 0) {
                SecureActivity currentSession = certificationFragment.hostActivity;
                int length = ((Object[]) null).length;
                certificationLoginManager = currentSession != null ? certificationFragment.hostActivity.loginManager : null;
            } else if (certificationFragment.hostActivity != null) {
                certificationLoginManager = certificationFragment.hostActivity.loginManager;
            } else {
                certificationLoginManager = null;
            }
            LoginResultCallback resultCallback = new LoginResultCallback(certificationFragment);
            String userId = certificationLoginManager.userId;
            String userPassword = certificationLoginManager.getUserPassword();
            String firmCode = certificationLoginManager.firmCode;
            Object jumin;
            if (certificationLoginManager.juminData == null) {
                jumin = "";
            } else {
                Object juminData = certificationLoginManager.juminData;
                try {
                    jumin = ((Class) ClassResolver.resolve(23, 7338, '\ue2ef')).getMethod("asBinder", null).invoke(juminData, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String accountNumber = certificationLoginManager.accountNumber;
            String accountPassword = certificationLoginManager.getAccountPassword();
            int mode = certificationLoginManager.loginMode;
            CertificateInfo certificateInfo = certificationLoginManager.getCertificateInfo();
            Object sessionData = certificationLoginManager.sessionData;
            Activity activity = certificationLoginManager.activity;
            CertificationLoginManager$13 listener = new CertificationLoginManager$13(resultCallback);
            ApiRequest request;
            try {
                request = (ApiRequest) ((Class) ClassResolver.resolve(23, 2395, '\u0000')).getMethod("cancelAll", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) ClassResolver.resolve(23, 2395, '\u0000')).getField("cancelAll").set(request, userId);
            ((Class) ClassResolver.resolve(23, 2395, '\u0000')).getField("INotificationSideChannel").set(request, userPassword);
            ((Class) ClassResolver.resolve(23, 2395, '\u0000')).getField("cancel").set(request, firmCode);
            ((Class) ClassResolver.resolve(23, 2395, '\u0000')).getField("notify").set(request, jumin);
            ((Class) ClassResolver.resolve(23, 2395, '\u0000')).getField("INotificationSideChannel$Default").set(request, accountNumber);
            ((Class) ClassResolver.resolve(23, 2395, '\u0000')).getField("asBinder").set(request, accountPassword);
            ((Class) ClassResolver.resolve(23, 2395, '\u0000')).getField("onTransact").set(request, certificateInfo);
            Object firmHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager securityFirmManager;
            try {
                securityFirmManager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(firmHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SecurityFirmManager.SecurityFirm firmConfig = securityFirmManager.currentFirm;
            if (firmConfig != null && firmConfig.provider != null) {
                int i2 = counter + 9;
                phase = i2 % 128;
                int i3 = i2 % 2;
                String value = firmConfig.provider.collect(activity);
                ((Class) ClassResolver.resolve(23, 2395, '\u0000')).getField("setDefaultImpl").set(request, value);
            }
            ((Class) ClassResolver.resolve(23, 2395, '\u0000')).getField("INotificationSideChannel$Stub").setInt(request, mode);
            Object firmHolder2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object firmStore;
            try {
                firmStore = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(firmHolder2, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object storedValue;
            try {
                storedValue = ((Class) ClassResolver.resolve(16, 7446, '\u0000')).getMethod("MediaBrowserCompat", null).invoke(firmStore, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) ClassResolver.resolve(23, 2395, '\u0000')).getField("asInterface").set(request, storedValue);
            RequestSender.send(request, new CertificationResponseHandler(activity, listener, sessionData));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static void hideKeyboardAndRequestFocus(CertificationLoginFormFragment certificationFragment, View view) {
        int i = phase + 11;
        counter = i % 128;
        int i1 = i % 2;
        ((InputMethodManager) certificationFragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 2);
        certificationFragment.focusView.requestFocus();
        int i2 = counter + 113;
        phase = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * 문자열 복호화
     */
    private static String decodeString(byte[] bytes, int key, int[] ints, char[] chars) {
        char[] table = charTable;
        int offset = charOffset;
        boolean fromBytes = useBytes;
        if (fromBytes) {
            int i = phase + 75;
            counter = i % 128;
            int i1 = i % 2;
            int length = bytes.length;
            char[] result = new char[length];
            for (int i2 = 0; i2 < length; i2++) {
                result[i2] = (char) (table[bytes[length - 1 - i2] + key] - offset);
            }
            return new String(result);
        }
        if (useChars) {
            int i = counter + 49;
            phase = i % 128;
            int i1 = i % 2;
            int length = chars.length;
            char[] result = new char[length];
            for (int i2 = 0; i2 < length; i2++) {
                result[i2] = (char) (table[chars[length - 1 - i2] - key] - offset);
            }
            return new String(result);
        }
        int length = ints.length;
        char[] result = new char[length];
        for (int i2 = 0; i2 < length; i2++) {
            result[i2] = (char) (table[ints[length - 1 - i2] - key] - offset);
        }
        return new String(result);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
