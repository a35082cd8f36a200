/*
 * Collects an OTP authentication number through TransKey input and submits it, with the login
 * manager's certification key, as one request. onCreateView wires the edit field and OK layout,
 * and loads a URL into the WebView when a reflectively read string is non-empty. Tapping the edit
 * field opens TransKey input, whose result comes back through onActivityResult. That turns the
 * secure data into secureResult, using the current firm's encryption and encoding flags, and fills
 * the field with asterisks. The text watcher then enables OK. Tapping OK requires secureResult,
 * fills RequestParams from the account session, certificationKey and the encoded OTP, and sends
 * it. A status of 1 in the response hands the result to stepListener.
 */
package o;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.certification.CertificationLoginManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.quarira.transkey.TranskeyResultData;

import java.util.ArrayList;

public class CertificationOtpFragment extends CertificationBaseFragment implements View.OnClickListener, TransKeyManager.ResultListener {
    /**
     * After TransKey input this holds only a run of '*' characters, so its text is a mask and
     * never the OTP itself.
     */
    public EditText otpEdit;
    /**
     * Null until onActivityResult receives secure data; the OK click refuses to send while it is
     * null.
     */
    public Object secureResult;
    /**
     * Enabled exactly when otpEdit has text, as decided by updateOkButton.
     */
    private View okLayout;
    private WebView webView;
    /**
     * Runs updateOkButton after every edit, including the setText of the asterisk mask, which is
     * how OK becomes enabled.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            CertificationOtpFragment.this.updateOkButton();
        }
    };

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            View inflate = layoutInflater.inflate(R.layout.stockplus_trade_fragment_certification_otp, viewGroup, false);
            this.otpEdit = (EditText) inflate.findViewById(R.id.fragment_certification_otp_edit);
            // Clicks on the edit field go to onClick, which opens TransKey input rather than
            // relying on direct typing.
            this.otpEdit.setOnClickListener(this);
            this.otpEdit.addTextChangedListener(this.textWatcher);
            this.webView = (WebView) inflate.findViewById(R.id.fragment_certification_otp_webview);
            // Setting a plain WebViewClient makes page navigation stay inside this WebView instead
            // of going to an external browser.
            this.webView.setWebViewClient(new WebViewClient());
            // With no host activity, null is passed as the target of the reflective field read.
            Object sessionInfo = this.hostActivity != null ? this.hostActivity.result : null;
            Object certInfo = ((Class) ClassLookup.lookupClass(10, 4537, '\ucba6')).getField("setDefaultImpl").get(sessionInfo);
            // TextUtils.isEmpty is true for both null and "", so either one skips loading any
            // page.
            if (!TextUtils.isEmpty((CharSequence) ((Class) ClassLookup.lookupClass(20, 4564, '\0')).getField("INotificationSideChannel$Stub").get(certInfo))) {
                WebView webView = this.webView;
                // The same reflective chain is read again to get the URL that was just checked.
                Object currentSessionInfo = this.hostActivity != null ? this.hostActivity.result : null;
                Object currentCertInfo = ((Class) ClassLookup.lookupClass(10, 4537, '\ucba6')).getField("setDefaultImpl").get(currentSessionInfo);
                webView.loadUrl((String) ((Class) ClassLookup.lookupClass(20, 4564, '\0')).getField("INotificationSideChannel$Stub").get(currentCertInfo));
            }
            this.okLayout = inflate.findViewById(R.id.fragment_certification_otp_ok_layout);
            this.okLayout.setOnClickListener(this);
            // Sets the initial enabled state; this must follow the okLayout assignment because
            // updateOkButton dereferences it.
            updateOkButton();
            return inflate;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked reflection exceptions escape unchanged, without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view == this.otpEdit) {
                // The entered value is not returned here; it arrives later in onActivityResult.
                showTransKey(TransKeyManager.TransKeyOption.NUMBER, this, getString(R.string.stockplus_trade_certification_otp_auth_number), getString(R.string.stockplus_trade_certification_input_otp_auth_number), 100, "");
            } else if (view == this.okLayout) {
                // secureResult is set only in onActivityResult, so a field typed any other way
                // still cannot be submitted. The alert's null button listener just closes it.
                if (this.secureResult == null) {
                    new AlertDialog.Builder(getActivity()).setTitle("알림!").setMessage(getString(R.string.stockplus_trade_certification_input_otp_auth_number)).setPositiveButton("확인", null).show();
                    return;
                }
                CertificationLoginManager loginManager;
                // Needs an attached host activity: with none, loginManager stays null and reading
                // certificationKey throws.
                if (this.hostActivity != null) {
                    loginManager = this.hostActivity.loginManager;
                } else {
                    loginManager = null;
                }
                String certificationKey = loginManager.certificationKey;
                Object result = this.secureResult;
                Object encodedOtp;
                try {
                    // The same no-argument getter is used in onActivityResult to size the mask, so
                    // the value sent matches what the field's length reflects.
                    encodedOtp = ((Class) ClassLookup.lookupClass(23, 7338, '\ue2ef')).getMethod("asBinder", new Class[0]).invoke(result, new Object[0]);
                } catch (Throwable e) {
                    // Method.invoke wraps the callee's exception, so the cause is thrown instead
                    // to surface the real error. A reflection failure with no cause is rethrown as
                    // is. Every reflective call below follows this pattern.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }
                // Passed with otpCallback into SecurityFirmCallback when the request is sent.
                SecureActivity holder = this.hostActivity;
                // When the response's status field equals 1, its string field goes to
                // step listener. Any other status shows a failure toast and the listener is not
                // called.
                Notifier otpCallback = new Notifier() {
                    @Override
                    public final void onResult(Object response) {
                        try {
                            // Only a status of exactly 1 counts as success; 0, 2 or any other
                            // value falls through to the toast.
                            if (((Class) ClassLookup.lookupClass(23, 1090, '\ue0d5')).getField("cancelAll").getInt(response) == 1) {
                                CertificationOtpFragment fragment = CertificationOtpFragment.this;
                                fragment.stepListener.onStepCompleted(fragment, (String) ((Class) ClassLookup.lookupClass(23, 1090, '\ue0d5')).getField("INotificationSideChannel").get(response));
                                return;
                            }
                            // The duration 1 is Toast.LENGTH_LONG.
                            Toast.makeText(CertificationOtpFragment.this.getActivity(), "OTP 인증에 실패하였습니다.", 1).show();
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }
                };
                // Field.get(null) only works on a static field, so this reads a shared instance
                // that the next call queries for the account session.
                Object singleton = ((Class) ClassLookup.lookupClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object accountSession;
                try {
                    accountSession = ((Class) ClassLookup.lookupClass(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", new Class[0]).invoke(singleton, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }
                RequestParams requestParams;
                try {
                    // Invoked on a null target, so it is a static method; its RequestParams is
                    // filled by the reflective writes that follow.
                    requestParams = (RequestParams) ((Class) ClassLookup.lookupClass(29, 1113, '\0')).getMethod("cancelAll", new Class[0]).invoke(null, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }
                Object accountKey;
                try {
                    // The account key and, below, the account token both come from the same
                    // accountSession.
                    accountKey = ((Class) ClassLookup.lookupClass(16, 7446, '\0')).getMethod("getDefaultImpl", new Class[0]).invoke(accountSession, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }
                ((Class) ClassLookup.lookupClass(29, 1113, '\0')).getField("INotificationSideChannel").set(requestParams, accountKey);
                ((Class) ClassLookup.lookupClass(29, 1113, '\0')).getField("INotificationSideChannel$Default").set(requestParams, certificationKey);
                ((Class) ClassLookup.lookupClass(29, 1113, '\0')).getField("cancelAll").set(requestParams, encodedOtp);
                Object accountToken;
                try {
                    // All five request fields, including this token, are written before send, so
                    // the request goes out complete.
                    accountToken = ((Class) ClassLookup.lookupClass(16, 7446, '\0')).getMethod("MediaBrowserCompat", new Class[0]).invoke(accountSession, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }
                ((Class) ClassLookup.lookupClass(29, 1113, '\0')).getField("notify").set(requestParams, accountToken);
                // The request is sent with no local retry; the outcome reaches otpCallback only
                // through the SecurityFirmCallback built here.
                RequestSender.send(requestParams, new SecurityFirmCallback(holder, otpCallback));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 0 is handled. Any result code except 0 (RESULT_CANCELED) passes,
            // and a null Intent is ignored.
            if (requestCode == 0 && resultCode != 0 && data != null) {
                String secureData;
                // The results list takes precedence; the single "mTK_secureData" extra is read
                // only when there is no list at all.
                ArrayList parcelableArrayListExtra = data.getParcelableArrayListExtra("mTK_ResultsArray");
                int maskCount = 0;
                if (parcelableArrayListExtra != null) {
                    // With two or more entries the second is used, for example index 1 of a size-3
                    // list. With one entry, index 0 is used. An empty list gives null.
                    if (parcelableArrayListExtra.size() > 1) {
                        secureData = ((TranskeyResultData) parcelableArrayListExtra.get(1)).secureData;
                    } else if (parcelableArrayListExtra.size() > 0) {
                        secureData = ((TranskeyResultData) parcelableArrayListExtra.get(0)).secureData;
                    } else {
                        secureData = null;
                    }
                } else {
                    secureData = data.getStringExtra("mTK_secureData");
                }
                // Null secure data leaves secureResult and the field as they were.
                if (secureData != null) {
                    Object singleton = ((Class) ClassLookup.lookupClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    SecurityFirmManager firmManager;
                    try {
                        firmManager = (SecurityFirmManager) ((Class) ClassLookup.lookupClass(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]).invoke(singleton, new Object[0]);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw e;
                        }
                        throw cause;
                    }
                    // The shared instance and manager are looked up again below to read the second
                    // flag, useEncoding, from the same current firm.
                    boolean encryptEnabled = firmManager.currentFirm.useEncryption;
                    singleton = ((Class) ClassLookup.lookupClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    try {
                        firmManager = (SecurityFirmManager) ((Class) ClassLookup.lookupClass(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]).invoke(singleton, new Object[0]);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw e;
                        }
                        throw cause;
                    }
                    boolean encodeEnabled = firmManager.currentFirm.useEncoding;
                    Object result;
                    try {
                        // Static three-argument call: the secure data plus the two flags produce
                        // the object stored as secureResult.
                        result = ((Class) ClassLookup.lookupClass(23, 7338, '\ue2ef')).getMethod("cancel", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}).invoke(null, new Object[]{secureData, Boolean.valueOf(encryptEnabled), Boolean.valueOf(encodeEnabled)});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw e;
                        }
                        throw cause;
                    }
                    this.secureResult = result;
                    // Shows one '*' per character of the secured input.
                    StringBuilder stringBuilder = new StringBuilder();
                    // Each pass calls the encoded getter again and appends one '*' until maskCount
                    // reaches its length. For example, a 6-character encoded value gives "******".
                    // An empty value gives "", which leaves OK disabled.
                    while (true) {
                        Object currentResult = this.secureResult;
                        String encoded;
                        try {
                            encoded = (String) ((Class) ClassLookup.lookupClass(23, 7338, '\ue2ef')).getMethod("asBinder", new Class[0]).invoke(currentResult, new Object[0]);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause == null) {
                                throw e;
                            }
                            throw cause;
                        }
                        if (maskCount >= encoded.length()) {
                            // setText fires the text watcher, so OK is enabled exactly when the
                            // mask is non-empty.
                            this.otpEdit.setText(stringBuilder.toString());
                            return;
                        }
                        stringBuilder.append("*");
                        maskCount++;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void updateOkButton() {
        // Only emptiness is checked, not the length or content of the OTP.
        if (TextUtils.isEmpty(this.otpEdit.getText().toString())) {
            this.okLayout.setEnabled(false);
        } else {
            this.okLayout.setEnabled(true);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
