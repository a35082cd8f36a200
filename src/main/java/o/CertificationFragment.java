/*
 * Shows one certificate's owner, issuer and date, collects an export password and, when needed, a
 * trade password and its confirmation through keypads, and on confirm checks them before telling
 * certificationListener. onCreateView binds the views and then calls updateViews, which fills the
 * labels and, if needsTradePassword is set, asks TradePasswordChecker whether a confirmation entry
 * is needed. Each keypad callback stores an opaque secure-text object in a field; onClick on the
 * confirm button reads those fields in a fixed order. certificationInfo and needsTradePassword
 * must be set before the view is created, or updateViews must be called again afterwards.
 */
package o;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.certification.CertificationManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;

import util.SecretBytes;

public class CertificationFragment extends BaseTradeFragment implements View.OnClickListener {
    private TextView nameText;
    private TextView issueText;
    private TextView dateText;
    private EditText exportPasswordInput;
    private View tradePasswordLayout;
    private View tradePasswordConfirmLayout;
    private EditText tradePasswordEdit;
    private EditText tradePasswordConfirmEdit;
    private Button confirmButton;
    private Button cancelButton;

    /**
     * Read only by updateViews and verifyPassword; when null, updateViews blanks all three labels.
     */
    public CertificateInfo certificationInfo;
    /**
     * When true, updateViews reveals the trade password layout and confirm refuses to finish
     * without a trade password.
     */
    public boolean needsTradePassword = false;
    /**
     * Starts true, so no confirmation entry is required until the checker's callback reads a false
     * value from its result.
     */
    private boolean skipTradeConfirm = true;

    /**
     * Null means no export password has been entered yet; confirm stops with an alert while it is
     * null.
     */
    public Object certPassword;
    public Object tradePassword;
    /**
     * Compared with tradePassword only when skipTradeConfirm is false; both are cleared together
     * on a mismatch.
     */
    private Object tradePasswordConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stockplus_trade_fragment_certification_export_password,
                container, false);

        nameText = view.findViewById(R.id.list_certification_user);
        issueText = view.findViewById(R.id.list_certification_issue);
        dateText = view.findViewById(R.id.list_certification_date);
        exportPasswordInput = view.findViewById(R.id.fragment_certification_export_password_input);
        // The edit fields act as click targets: a click opens a keypad, and the keypad callback
        // writes masked text back into the field.
        exportPasswordInput.setOnClickListener(this);
        tradePasswordLayout = view.findViewById(R.id.fragment_certification_trade_password_layout);
        tradePasswordConfirmLayout = view.findViewById(R.id.fragment_certification_trade_password_confirm_layout);
        tradePasswordEdit = view.findViewById(R.id.fragment_certification_trade_password_edit);
        tradePasswordConfirmEdit = view.findViewById(R.id.fragment_certification_trade_password_confirm_edit);
        tradePasswordEdit.setOnClickListener(this);
        tradePasswordConfirmEdit.setOnClickListener(this);

        confirmButton = view.findViewById(R.id.fragment_certification_export_password_confirm);
        cancelButton = view.findViewById(R.id.fragment_certification_export_password_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // Must run after every findViewById above, because updateViews writes to these views.
        updateViews();

        return view;
    }

    public final void updateViews() {
        if (certificationInfo == null) {
            nameText.setText("");
            issueText.setText("");
            dateText.setText("");
        } else {
            // For example, owner "owner", type "type" and organization "org" are shown as "owner
            // type (org)".
            nameText.setText(certificationInfo.ownerName + " " +
                    certificationInfo.ownerType + " (" +
                    certificationInfo.ownerOrganization + ")");
            issueText.setText(certificationInfo.issuer);
            dateText.setText(certificationInfo.date);
        }
        // Resets the export password so that a refreshed view always asks for it again.
        certPassword = null;
        exportPasswordInput.setText("");
        if (needsTradePassword) {
            // The trade password layout becomes visible only inside the callback, so it stays
            // hidden until the checker reports back.
            TradePasswordChecker.check((hostActivity != null ? hostActivity.loginManager : null).account, new ResultCallback() {
                @Override
                public final void onResult(Object result) {
                    try {
                        tradePasswordLayout.setVisibility(View.VISIBLE);
                        // A true value hides the confirmation row, and confirm then skips the
                        // match check; false shows the row and requires a matching second entry.
                        skipTradeConfirm = ((Class<?>) ClassResolver.resolve(9, 1298, '\u977c'))
                                .getField("INotificationSideChannel").getBoolean(result);
                        if (skipTradeConfirm)
                            tradePasswordConfirmLayout.setVisibility(View.GONE);
                        else
                            tradePasswordConfirmLayout.setVisibility(View.VISIBLE);
                    } catch (Throwable throwable) {
                        // sneakyThrow lets checked reflection exceptions leave this callback,
                        // which cannot declare them.
                        throw sneakyThrow(throwable);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Clicks are routed by comparing the clicked view with the bound fields.
            if (view == exportPasswordInput) {
                showKeypad(getString(R.string.stockplus_trade_certification_cert_password),
                        getString(R.string.stockplus_trade_certification_input_cert_password_message),
                        new TransKeyManager.OnInputListener() {
                            @Override
                            public final void onInputComplete(String cipherText, String maskedText) {
                                try {
                                    // The export password is wrapped with both flags false,
                                    // whatever the current firm's settings.
                                    certPassword = createSecureText(cipherText, false, false);
                                    exportPasswordInput.setText(maskedText);
                                } catch (Throwable throwable) {
                                    throw sneakyThrow(throwable);
                                }
                            }
                        });
            } else if (view == tradePasswordEdit) {
                String title = getString(R.string.stockplus_trade_certification_trade_passwrod);
                String message = getString(R.string.stockplus_trade_certification_input_trade_password);
                // The trade password keypad uses the firm-specific input option, unlike the export
                // password keypad.
                showSecureKeypad(title, message, getSecurityFirmManager().getTradePasswordInputOption(),
                        new TransKeyManager.OnInputListener() {
                            @Override
                            public final void onInputComplete(String cipherText, String maskedText) {
                                try {
                                    // The flags are read from the current firm when input
                                    // completes, so each entry is wrapped with the settings in
                                    // force at that moment.
                                    boolean b1 = getSecurityFirmManager().currentFirm.useEncryption;
                                    boolean b2 = getSecurityFirmManager().currentFirm.useEncoding;
                                    tradePassword = createSecureText(cipherText, b1, b2);
                                    tradePasswordEdit.setText(maskedText);
                                } catch (Throwable throwable) {
                                    throw sneakyThrow(throwable);
                                }
                            }
                        });
            } else if (view == tradePasswordConfirmEdit) {
                String title = getString(R.string.stockplus_trade_certification_trade_passwrod);
                String message = getString(R.string.stockplus_trade_certification_input_trade_password);
                showSecureKeypad(title, message, getSecurityFirmManager().getTradePasswordInputOption(),
                        new TransKeyManager.OnInputListener() {
                            @Override
                            public final void onInputComplete(String cipherText, String maskedText) {
                                try {
                                    boolean b1 = getSecurityFirmManager().currentFirm.useEncryption;
                                    boolean b2 = getSecurityFirmManager().currentFirm.useEncoding;
                                    tradePasswordConfirm = createSecureText(cipherText, b1, b2);
                                    tradePasswordConfirmEdit.setText(maskedText);
                                } catch (Throwable throwable) {
                                    throw sneakyThrow(throwable);
                                }
                            }
                        });
            } else if (view == cancelButton) {
                // Cancel only notifies the listener.
                certificationListener.onCancel();
            } else if (view == confirmButton) {
                // Checks run in order: export password, then the trade password if needed, then
                // the confirmation unless skipped; the first missing value shows an alert and ends
                // the click.
                if (certPassword == null) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("알림!")
                            .setMessage(getString(R.string.stockplus_trade_certification_input_cert_password_message))
                            .setPositiveButton("확인", null)
                            .show();
                    return;
                } else if (needsTradePassword) {
                    if (tradePassword == null) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("알림!")
                                .setMessage(getString(R.string.stockplus_trade_certification_input_trade_password))
                                .setPositiveButton("확인", null)
                                .show();
                        return;
                    } else if (!skipTradeConfirm) {
                        if (tradePasswordConfirm == null) {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("알림!")
                                    .setMessage(getString(R.string.stockplus_trade_certification_input_trade_password_confirm))
                                    .setPositiveButton("확인", null)
                                    .show();
                            return;
                        } else if (!CertificationManager.getInstance().isSamePassword(tradePassword, tradePasswordConfirm)) {
                            tradePassword = null;
                            tradePasswordEdit.setText("");
                            tradePasswordConfirm = null;
                            tradePasswordConfirmEdit.setText("");
                            return;
                        }
                    }
                }
                CertificationManager.getInstance();
                // Only the export password is verified against the certificate here; the trade
                // password is only gathered and checked for a match.
                boolean checkBeforeComplete = CertificationManager.verifyPassword(certificationInfo, getPasswordData(certPassword));
                // On a wrong password the secure-text object is passed to clearSecureText before
                // its reference is dropped, and the masked text is cleared.
                if (!checkBeforeComplete) {
                    exportPasswordInput.setText("");
                    clearSecureText(certPassword);
                    certPassword = null;

                    new AlertDialog.Builder(getActivity())
                            .setTitle("알림!")
                            .setMessage(getString(R.string.stockplus_trade_certification_input_cert_wrong_password_message))
                            .setPositiveButton("확인", null)
                            .show();
                } else {
                    // The public certPassword and tradePassword fields stay set, so the listener
                    // can read them from this fragment.
                    certificationListener.onFinish(this, null);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Looks up the SecurityFirmManager through its reflectively resolved holder class
    private static SecurityFirmManager getSecurityFirmManager() throws Throwable {
        // The holder object is read from a static field, with a null receiver, and the no-argument
        // method is then invoked on that holder.
        Object instanceHolder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'))
                .getField("cancelAll").get(null);
        try {
            return (SecurityFirmManager) ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getMethod("setDefaultImpl").invoke(instanceHolder);
        } catch (Throwable e) {
            // Invoke wraps exceptions thrown by the target method, so the cause is rethrown to
            // surface the original error; a failure without a cause, such as a missing method, is
            // rethrown as is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Wraps the keypad's encrypted input into a secure password object
    private static Object createSecureText(String input, boolean hashed, boolean encrypted) throws Throwable {
        try {
            // A static method is invoked with a null receiver and takes the keypad cipher text
            // plus the two flags in the order given.
            return ((Class<?>) ClassResolver.resolve(23, 7338, '\ue2ef'))
                    .getMethod("cancel", String.class, boolean.class, boolean.class)
                    .invoke(null, input, hashed, encrypted);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * Converts a secure-text object into the SecretBytes form that verifyPassword takes.
     */
    private static SecretBytes getPasswordData(Object secureText) throws Throwable {
        try {
            // Unlike createSecureText, this invokes an instance method on the secure-text object
            // itself.
            return (SecretBytes) ((Class<?>) ClassResolver.resolve(23, 7338, '\ue2ef'))
                    .getMethod("asInterface").invoke(secureText);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * Invokes a no-argument method on the secure-text object; onClick calls it only after
     * verifyPassword has rejected the export password.
     */
    private static void clearSecureText(Object secureText) throws Throwable {
        try {
            ((Class<?>) ClassResolver.resolve(23, 7338, '\ue2ef'))
                    .getMethod("setDefaultImpl").invoke(secureText);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast is unchecked and erased, so the throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy the
        // compiler.
        throw (T) th;
    }
}
