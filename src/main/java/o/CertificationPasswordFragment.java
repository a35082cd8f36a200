/*
 * Runs one step of a certificate registration flow, where the user enters a certificate password
 * and its confirmation, and optionally a trade password with or without a confirmation. Tapping an
 * edit field opens a keypad. Its callback turns the raw input into a stored object through a
 * method found by reflection, then shows the display text in the field. The shared text watcher
 * re-runs updateOkButton on every text change. Tapping OK checks the stored values through
 * CertificationManager and either resets fields or reports the step complete to stepListener.
 * onCreateView also loads a page into the WebView when a string read from the host's result by
 * reflection is non-empty.
 */
package o;

import android.app.AlertDialog.Builder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.certification.CertificationManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;

import java.lang.reflect.Method;

public class CertificationPasswordFragment extends CertificationBaseFragment implements OnClickListener {
    EditText passwordConfirmEdit;
    private View passwordConfirmLayout;
    private WebView webView;
    /**
     * Holds the value returned by the reflective "cancel" call for the trade password, not the
     * visible text. Null means nothing has been entered, and both updateOkButton and the OK click
     * test for null.
     */
    Object tradePassword;
    Object passwordConfirm;
    EditText tradePasswordConfirmEdit;
    EditText passwordEdit;
    Object tradePasswordConfirm;
    /**
     * Holds the converted certificate password from the keypad callback. It is null until input
     * arrives and is reset to null when checkCertPassword fails.
     */
    Object password;
    View tradePasswordLayout;
    EditText tradePasswordEdit;
    private View okLayout;
    /**
     * When false, OK checks only the certificate password pair and ignores both trade password
     * fields.
     */
    boolean tradePasswordEnabled = false;
    /**
     * When true, one trade password entry is enough and checkTradePassword is not called.
     */
    boolean singleTradePassword = true;
    /** Set by the register-other wizard (CertificationActivity) when it turns to this page. */
    public int mode;
    /**
     * One watcher is shared by all four edits. Every change re-evaluates the OK button, including
     * text set by keypad callbacks and the clearing done after a failed check.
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
            CertificationPasswordFragment.this.updateOkButton();
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            View inflate = layoutInflater.inflate(R.layout.stockplus_trade_fragment_certification_password, viewGroup, false);
            this.passwordEdit = (EditText) inflate.findViewById(R.id.fragment_certification_password_edit);
            this.passwordConfirmEdit = (EditText) inflate.findViewById(R.id.fragment_certification_password_confirm_edit);
            this.passwordEdit.setOnClickListener(this);
            this.passwordConfirmEdit.setOnClickListener(this);
            this.passwordEdit.addTextChangedListener(this.textWatcher);
            this.passwordConfirmEdit.addTextChangedListener(this.textWatcher);
            this.tradePasswordLayout = inflate.findViewById(R.id.fragment_certification_trade_password_layout);
            this.passwordConfirmLayout = inflate.findViewById(R.id.fragment_certification_trade_password_confirm_layout);
            this.tradePasswordEdit = (EditText) inflate.findViewById(R.id.fragment_certification_trade_password_edit);
            this.tradePasswordConfirmEdit = (EditText) inflate.findViewById(R.id.fragment_certification_trade_password_confirm_edit);
            this.tradePasswordEdit.setOnClickListener(this);
            this.tradePasswordConfirmEdit.setOnClickListener(this);
            this.tradePasswordEdit.addTextChangedListener(this.textWatcher);
            this.tradePasswordConfirmEdit.addTextChangedListener(this.textWatcher);
            this.webView = (WebView) inflate.findViewById(R.id.fragment_certification_password_webview);
            // A plain WebViewClient makes link loads stay inside this WebView instead of being
            // handed to another app.
            this.webView.setWebViewClient(new WebViewClient());
            Object itemData = null;
            // With no host screen, null data goes to the reflective field read.
            Object data = this.hostActivity == null ? null : this.hostActivity.result;
            // Reads the public field "setDefaultImpl" from the host's result, using a class
            // returned by ClassLookup.find. Then it reads the field "read" from that object to get
            // the string that decides whether a page is shown.
            Object obj = ((Class) ClassLookup.find(10, 4537, '\ucba6')).getField("setDefaultImpl").get(data);
            Object obj2 = ((Class) ClassLookup.find(20, 4564, '\0')).getField("read").get(obj);
            // Only a non-empty string is loaded as a URL; null or "" leaves the WebView untouched.
            if (!TextUtils.isEmpty((CharSequence) obj2)) {
                WebView webView = this.webView;
                if (this.hostActivity != null) {
                    itemData = this.hostActivity.result;
                }
                // Walks the same two-field chain again to get the URL string passed to loadUrl.
                Object obj3 = ((Class) ClassLookup.find(10, 4537, '\ucba6')).getField("setDefaultImpl").get(itemData);
                webView.loadUrl((String) ((Class) ClassLookup.find(20, 4564, '\0')).getField("read").get(obj3));
            }
            // okLayout must be assigned before updateOkButton runs, because that method calls
            // setEnabled on it. With all edits still empty, this first call leaves OK disabled.
            this.okLayout = inflate.findViewById(R.id.fragment_certification_password_ok_layout);
            this.okLayout.setOnClickListener(this);
            updateOkButton();
            return inflate;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            // Each edit field opens a keypad on tap. The callback gives two strings: the first is
            // converted and stored, the second is only displayed.
            if (view == this.passwordEdit) {
                showKeypad(getString(R.string.stockplus_trade_certification_cert_password), getString(R.string.stockplus_trade_certification_input_cert_password_message), new TransKeyManager.OnInputListener() {
                    @Override
                    public final void onInput(String str, String str2) {
                        try {
                            // Calls the static method "cancel" with the raw input and both flags
                            // false. The stored field is set before setText, because setText fires
                            // the watcher and updateOkButton reads these fields.
                            CertificationPasswordFragment.this.password = invokeUnwrapped(((Class) ClassLookup.find(23, 7338, '\ue2ef')).getMethod("cancel", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}), null, new Object[]{str, Boolean.valueOf(false), Boolean.valueOf(false)});
                            CertificationPasswordFragment.this.passwordEdit.setText(str2);
                        } catch (Throwable e) {
                            throw sneakyThrow(e);
                        }
                    }
                });
            } else if (view == this.passwordConfirmEdit) {
                showKeypad(getString(R.string.stockplus_trade_certification_cert_password), getString(R.string.stockplus_trade_certification_input_cert_password_message), new TransKeyManager.OnInputListener() {
                    @Override
                    public final void onInput(String str, String str2) {
                        try {
                            CertificationPasswordFragment.this.passwordConfirm = invokeUnwrapped(((Class) ClassLookup.find(23, 7338, '\ue2ef')).getMethod("cancel", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}), null, new Object[]{str, Boolean.valueOf(false), Boolean.valueOf(false)});
                            CertificationPasswordFragment.this.passwordConfirmEdit.setText(str2);
                        } catch (Throwable e) {
                            throw sneakyThrow(e);
                        }
                    }
                });
            } else if (view == this.tradePasswordEdit) {
                String title = getString(R.string.stockplus_trade_certification_trade_passwrod);
                String message = getString(R.string.stockplus_trade_certification_input_trade_password);
                // Gets a SecurityFirmManager by calling its no-argument "setDefaultImpl" method on
                // the object in the static field "cancelAll". Its trade password input option
                // configures the secure keypad.
                Object obj = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                showSecureKeypad(title, message, ((SecurityFirmManager) invokeUnwrapped(((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]), obj, new Object[0])).getTradePasswordInputOption(), new TransKeyManager.OnInputListener() {
                    @Override
                    public final void onInput(String str, String str2) {
                        try {
                            Object obj = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            // The current firm's useEncryption and useEncoding flags are read
                            // again when input arrives and passed to "cancel" in that order. So
                            // the trade password is converted with the firm's settings, unlike the
                            // certificate password, which always passes false, false.
                            boolean primaryFlag = ((SecurityFirmManager) invokeUnwrapped(((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]), obj, new Object[0])).currentFirm.useEncryption;
                            obj = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            boolean secondaryFlag = ((SecurityFirmManager) invokeUnwrapped(((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]), obj, new Object[0])).currentFirm.useEncoding;
                            CertificationPasswordFragment.this.tradePassword = invokeUnwrapped(((Class) ClassLookup.find(23, 7338, '\ue2ef')).getMethod("cancel", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}), null, new Object[]{str, Boolean.valueOf(primaryFlag), Boolean.valueOf(secondaryFlag)});
                            CertificationPasswordFragment.this.tradePasswordEdit.setText(str2);
                        } catch (Throwable e) {
                            throw sneakyThrow(e);
                        }
                    }
                });
            } else {
                // Mirrors the trade password branch but stores into tradePasswordConfirm; a tap on
                // any other view falls through to the OK check.
                if (view == this.tradePasswordConfirmEdit) {
                    String string = getString(R.string.stockplus_trade_certification_trade_passwrod);
                    String message = getString(R.string.stockplus_trade_certification_input_trade_password);
                    Object obj2 = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                    showSecureKeypad(string, message, ((SecurityFirmManager) invokeUnwrapped(((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]), obj2, new Object[0])).getTradePasswordInputOption(), new TransKeyManager.OnInputListener() {
                        @Override
                        public final void onInput(String str, String str2) {
                            try {
                                Object obj = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                boolean primaryFlag = ((SecurityFirmManager) invokeUnwrapped(((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]), obj, new Object[0])).currentFirm.useEncryption;
                                obj = ((Class) ClassLookup.find(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                boolean secondaryFlag = ((SecurityFirmManager) invokeUnwrapped(((Class) ClassLookup.find(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]), obj, new Object[0])).currentFirm.useEncoding;
                                CertificationPasswordFragment.this.tradePasswordConfirm = invokeUnwrapped(((Class) ClassLookup.find(23, 7338, '\ue2ef')).getMethod("cancel", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}), null, new Object[]{str, Boolean.valueOf(primaryFlag), Boolean.valueOf(secondaryFlag)});
                                CertificationPasswordFragment.this.tradePasswordConfirmEdit.setText(str2);
                            } catch (Throwable e) {
                                throw sneakyThrow(e);
                            }
                        }
                    });
                } else if (view == this.okLayout) {
                    // Checks run in order: certificate pair, trade password present, confirmation
                    // present, trade pair match. Only when all required checks pass is the step
                    // completed. Any failed check returns early, leaving the fragment on screen.
                    if (CertificationManager.getInstance().checkCertPassword(this.hostActivity, this.password, this.passwordConfirm)) {
                        if (this.tradePasswordEnabled) {
                            if (this.tradePassword == null) {
                                // A missing trade password shows an alert with a literal title and
                                // a button that only dismisses it. No field is cleared.
                                new Builder(getActivity()).setTitle("알림!").setMessage(getString(R.string.stockplus_trade_certification_input_trade_password)).setPositiveButton("확인", null).show();
                                return;
                            }
                            if (!this.singleTradePassword) {
                                if (this.tradePasswordConfirm == null) {
                                    new Builder(getActivity()).setTitle("알림!").setMessage(getString(R.string.stockplus_trade_certification_input_trade_password_confirm)).setPositiveButton("확인", null).show();
                                    return;
                                } else if (!CertificationManager.getInstance().checkTradePassword(this.tradePassword, this.tradePasswordConfirm)) {
                                    // After a trade password mismatch both trade values and fields
                                    // are cleared. The setText("") calls fire the watcher, which
                                    // disables OK again until new input arrives.
                                    this.tradePassword = null;
                                    this.tradePasswordEdit.setText("");
                                    this.tradePasswordConfirm = null;
                                    this.tradePasswordConfirmEdit.setText("");
                                    return;
                                }
                            }
                        }
                        // Completion goes to stepListener with null as the second argument; no
                        // entered value is passed along here.
                        this.stepListener.onStepCompleted(this, null);
                        return;
                    }
                    // checkCertPassword returned false, so both certificate values are dropped and
                    // their fields emptied, which also disables OK.
                    this.password = null;
                    this.passwordEdit.setText("");
                    this.passwordConfirm = null;
                    this.passwordConfirmEdit.setText("");
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Enables OK only when both certificate fields show text and, if trade passwords are enabled,
     * the required stored values exist. Example: both certificate fields filled,
     * tradePasswordEnabled true, singleTradePassword false, tradePassword set and
     * tradePasswordConfirm null gives false. Certificate fields are tested by displayed text,
     * trade fields by the stored objects.
     */
    private void updateOkButton() {
        boolean z;
        if (TextUtils.isEmpty(this.passwordEdit.getText().toString())) {
            z = false;
        } else {
            z = !TextUtils.isEmpty(this.passwordConfirmEdit.getText().toString());
        }
        if (z && this.tradePasswordEnabled) {
            if (this.tradePassword == null) {
                z = false;
            } else if (!this.singleTradePassword && this.tradePasswordConfirm == null) {
                z = false;
            }
        }
        this.okLayout.setEnabled(z);
    }

    /* Invokes the method and rethrows the cause of a failed call where there is one. */
    private static Object invokeUnwrapped(Method method, Object receiver, Object... args) throws Throwable {
        try {
            return method.invoke(receiver, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /* Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so checked exceptions pass without a
        // throws clause. The return type lets callers write "throw sneakyThrow(e)" so the compiler
        // treats the branch as ending.
        throw (T) thrown;
    }
}
