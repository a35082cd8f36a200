/*
 * Runs a security-card check as one step of a certification flow. refresh asks a server for two
 * challenge numbers and an extra value, and its callback shows the numbers. Until that callback
 * has set both numbers, every click only shows a toast and requests again. Tapping an input opens
 * a secure numeric keypad and records the tapped field in currentEdit; onActivityResult stores the
 * returned data for that field and shows it as asterisks. Pressing OK sends the values, converted
 * first when the current firm has a converter, to SecretCardVerifier and reports the result string
 * to the step listener. onCreateView must run before refresh, since refresh writes to the views it
 * finds.
 */
package app;

import o.ActivityBoundCallback;
import o.CertificationBaseFragment;
import o.ResultCallback;

import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.quarira.transkey.TranskeyResultData;

import java.util.ArrayList;

public class SecretCardFragment extends CertificationBaseFragment implements View.OnClickListener, TransKeyManager.ResultListener
{
    /**
     * Shows the second challenge number; its text is also put into the keypad prompts for the
     * second input.
     */
    private TextView secondNumberView;
    /**
     * Acts as the OK button: its clicks reach onClick, and updateOkButton toggles its enabled
     * state.
     */
    private View okLayout;
    /**
     * Extra server value from refresh, passed to the firm converter only for firm types that the
     * switch in onClick maps to case 1.
     */
    private String numberPlus;
    /**
     * The input whose keypad is open; onActivityResult uses it to pick which secure data field
     * gets the result, and a null value makes the result be dropped.
     */
    private EditText currentEdit;
    /**
     * Keypad result for the second input, made by createSecureData; null until entered and again
     * after refresh.
     */
    private Object secondSecureData;
    private EditText firstValueEdit;
    private EditText secondValueEdit;
    /**
     * Runs on every change to the three inputs, including the asterisk masks set in
     * onActivityResult and the clearing in refresh, so the OK state follows the field contents.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public final void afterTextChanged(final Editable editable) {
            updateOkButton();
        }

        @Override
        public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        }

        @Override
        public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        }
    };
    /**
     * Shows the first challenge number; its text is also put into the keypad prompts for the first
     * input.
     */
    private TextView firstNumberView;
    /**
     * Second challenge number; together with firstNumber it must be non-null before onClick acts
     * on any view.
     */
    private String secondNumber;
    /**
     * Keypad result for the first input; null until entered and again after refresh.
     */
    private Object firstSecureData;
    private EditText serialEdit;
    /**
     * First challenge number, read from the server response in refresh.
     */
    private String firstNumber;
    /**
     * Shows a page whose address comes from the host's result data, but only if that address is
     * non-empty.
     */
    private WebView webView;
    /**
     * Keypad result for the serial input; null until entered and again after refresh.
     */
    private Object serialSecureData;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Any throwable, including checked reflection errors, leaves through sneakyThrow
        // unchanged.
        try {
            final View inflate = layoutInflater.inflate(R.layout.stockplus_trade_fragment_certification_secret_card, viewGroup, false);
            this.firstNumberView = (TextView)inflate.findViewById(R.id.fragment_certification_secret_first_number);
            this.secondNumberView = (TextView)inflate.findViewById(R.id.fragment_certification_secret_second_number);
            this.firstValueEdit = (EditText)inflate.findViewById(R.id.fragment_certification_secret_first_value);
            this.secondValueEdit = (EditText)inflate.findViewById(R.id.fragment_certification_secret_second_value);
            this.serialEdit = (EditText)inflate.findViewById(R.id.fragment_certification_secret_serial);
            // The inputs react to clicks rather than typing: each click opens the secure keypad
            // through onClick.
            this.firstValueEdit.setOnClickListener(this);
            this.secondValueEdit.setOnClickListener(this);
            this.serialEdit.setOnClickListener(this);
            this.firstValueEdit.addTextChangedListener(this.textWatcher);
            this.secondValueEdit.addTextChangedListener(this.textWatcher);
            this.serialEdit.addTextChangedListener(this.textWatcher);
            this.webView = (WebView)inflate.findViewById(R.id.fragment_certification_secret_webview);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            this.webView.setWebViewClient(new WebViewClient());
            // With no host screen, its server info (result) is null and that null is passed to the
            // reflective field read.
            final Object certificationData = (this.hostActivity != null) ? this.hostActivity.result : null;
            // Reads a nested config object from the host's result through a public field looked up
            // by reflection.
            final Object config = ((Class<?>)ClassResolver.resolve(10, 4537, '\ucba6')).getField("setDefaultImpl").get(certificationData);
            // The page is loaded only when the config's string field is non-empty;
            // TextUtils.isEmpty treats a null string as empty too.
            if (!TextUtils.isEmpty((CharSequence)((Class<?>)ClassResolver.resolve(20, 4564, '\0')).getField("onTransact").get(config))) {
                final Object reloadedData = (this.hostActivity != null) ? this.hostActivity.result : null;
                // The same field chain is read a second time to get the address passed to loadUrl.
                final Object reloadedConfig = ((Class<?>)ClassResolver.resolve(10, 4537, '\ucba6')).getField("setDefaultImpl").get(reloadedData);
                this.webView.loadUrl((String)((Class<?>)ClassResolver.resolve(20, 4564, '\0')).getField("onTransact").get(reloadedConfig));
            }
            this.okLayout = inflate.findViewById(R.id.fragment_certification_secret_oklayout);
            this.okLayout.setOnClickListener(this);
            // All three inputs are empty at this point, so the screen starts with OK disabled.
            this.updateOkButton();
            return inflate;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void refresh() {
        try {
            // Clearing the text fires the watcher, which disables OK again.
            this.firstValueEdit.setText("");
            this.secondValueEdit.setText("");
            this.serialEdit.setText("");
            // Dropping the numbers makes onClick refuse input until the new response arrives.
            this.firstNumber = null;
            this.secondNumber = null;
            this.firstSecureData = null;
            this.secondSecureData = null;
            this.serialSecureData = null;
            // With no current field, a late keypad result matches no input in onActivityResult and
            // is discarded.
            this.currentEdit = null;
            final String accountId = ((this.hostActivity != null) ? this.hostActivity.loginManager : null).accountNumber;
            final Activity activity = this.activity;
            // Fills the two challenge numbers and the extra value from the response through public
            // field reads, then shows the two numbers.
            final ResultCallback callback = new ResultCallback() {
                @Override
                public final void onResult(final Object result) {
                    try {
                        firstNumber = (String)((Class<?>)ClassResolver.resolve(11, 1011, '\0')).getField("notify").get(result);
                        secondNumber = (String)((Class<?>)ClassResolver.resolve(11, 1011, '\0')).getField("INotificationSideChannel").get(result);
                        numberPlus = (String)((Class<?>)ClassResolver.resolve(11, 1011, '\0')).getField("INotificationSideChannel$Default").get(result);
                        firstNumberView.setText(new StringBuilder("").append(firstNumber).toString());
                        secondNumberView.setText(new StringBuilder("").append(secondNumber).toString());
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }
            };
            // Gets a shared instance from a static field, then a session object from that
            // instance.
            final Object holder = ((Class<?>)ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session;
            try {
                // Reflective calls wrap errors from the called method in an
                // InvocationTargetException; rethrowing its cause passes the real error on, and a
                // throwable with no cause, such as a missing method, is rethrown as is.
                session = ((Class<?>)ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel").invoke(holder);
            } catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SecretInfoRequest request;
            try {
                // Builds the request object with a static factory method.
                request = (SecretInfoRequest)((Class<?>)ClassResolver.resolve(31, 1022, '\0')).getMethod("cancelAll").invoke(null);
            } catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object firstSessionValue;
            try {
                // Two session values and the account number are copied into the request's public
                // fields before it is sent.
                firstSessionValue = ((Class<?>)ClassResolver.resolve(16, 7446, '\0')).getMethod("getDefaultImpl").invoke(session);
            } catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class<?>)ClassResolver.resolve(31, 1022, '\0')).getField("INotificationSideChannel$Default").set(request, firstSessionValue);
            ((Class<?>)ClassResolver.resolve(31, 1022, '\0')).getField("cancel").set(request, accountId);
            Object secondSessionValue;
            try {
                secondSessionValue = ((Class<?>)ClassResolver.resolve(16, 7446, '\0')).getMethod("MediaBrowserCompat").invoke(session);
            } catch (Throwable e) {
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class<?>)ClassResolver.resolve(31, 1022, '\0')).getField("cancelAll").set(request, secondSessionValue);
            // The callback is wrapped together with the current activity, and its onResult reads
            // the response fields.
            SecretInfoService.request(request, new ActivityBoundCallback(activity, callback));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            // Both challenge numbers must be present; otherwise the click falls through to the
            // toast and a new refresh, whichever view was clicked.
            if (this.firstNumber != null && this.secondNumber != null) {
                if (view == this.firstValueEdit) {
                    this.currentEdit = this.firstValueEdit;
                    // The prompt strings embed the shown challenge number, and 2 is passed here
                    // where the serial input passes 100.
                    this.showTransKey(TransKeyManager.TransKeyOption.NUMBER, this, String.format(this.getString(R.string.stockplus_trade_certification_first_two_number), this.firstNumberView.getText().toString()), String.format(this.getString(R.string.stockplus_trade_certification_input_first_two_numbe), this.firstNumberView.getText().toString()), 2, "");
                    return;
                }
                if (view == this.secondValueEdit) {
                    this.currentEdit = this.secondValueEdit;
                    this.showTransKey(TransKeyManager.TransKeyOption.NUMBER, this, String.format(this.getString(R.string.stockplus_trade_certification_last_two_number), this.secondNumberView.getText().toString()), String.format(this.getString(R.string.stockplus_trade_certification_input_last_two_number), this.secondNumberView.getText().toString()), 2, "");
                    return;
                }
                if (view == this.serialEdit) {
                    this.currentEdit = this.serialEdit;
                    this.showTransKey(TransKeyManager.TransKeyOption.NUMBER, this, this.getString(R.string.stockplus_trade_certification_secret_card_number), this.getString(R.string.stockplus_trade_certification_input_secret_card_number), 100, "");
                    return;
                }
                if (view == this.okLayout) {
                    // OK is enabled by text alone, so the secure data objects are checked again
                    // here; if any of them is null, a dialog asks for all inputs instead.
                    if (this.firstSecureData != null && this.secondSecureData != null && this.serialSecureData != null) {
                        final SecurityFirmManager.FirmInfo firm = securityFirmManager().currentFirm;
                        // Without a converter, the raw secure values of the first two inputs are
                        // sent unchanged.
                        if (firm.converter == null) {
                            final String accountId = ((this.hostActivity != null) ? this.hostActivity.loginManager : null).accountNumber;
                            final String first = this.firstNumber;
                            final String firstValue = secureValue(this.firstSecureData);
                            final String second = this.secondNumber;
                            final String secondValue = secureValue(this.secondSecureData);
                            final String serialValue = secureValue(this.serialSecureData);
                            // The verifier receives the account number, each challenge number next
                            // to its answer, and then the serial value; a string field of its
                            // result goes to the step listener.
                            SecretCardVerifier.verify(accountId, first, firstValue, second, secondValue, serialValue, this.activity, new ResultCallback() {
                                @Override
                                public final void onResult(final Object result) {
                                    try {
                                        SecretCardFragment.this.stepListener.onStepCompleted(SecretCardFragment.this, (String)((Class<?>)ClassResolver.resolve(18, 1053, '\u47a0')).getField("INotificationSideChannel").get(result));
                                    } catch (Throwable throwable) {
                                        throw sneakyThrow(throwable);
                                    }
                                }
                            });
                            return;
                        }
                        // The switch map turns the firm type's ordinal into a case number. For a
                        // type mapped to 1, the extra value from refresh goes to the converter;
                        // every other type gets an empty string.
                        final int[] switchMap = SecurityFirmTypeSwitchMap.$SwitchMap$com$torlavia$trading$manager$SecurityFirmManager$SecurityFrimType;
                        String numberPlusValue;
                        switch (switchMap[securityFirmManager().currentFirm.type.ordinal()]) {
                            case 1: {
                                numberPlusValue = this.numberPlus;
                                break;
                            }
                            default: {
                                numberPlusValue = "";
                                break;
                            }
                        }
                        // Each of the first two answers is converted from its key and value; the
                        // serial value is sent unconverted.
                        final String firstKey = secureKey(this.firstSecureData);
                        final String firstValue = secureValue(this.firstSecureData);
                        final String firstConverted = firm.converter.convert(firstKey, firstValue, numberPlusValue);
                        final String secondKey = secureKey(this.secondSecureData);
                        final String secondValue = secureValue(this.secondSecureData);
                        final String secondConverted = firm.converter.convert(secondKey, secondValue, numberPlusValue);
                        final String accountId = ((this.hostActivity != null) ? this.hostActivity.loginManager : null).accountNumber;
                        final String first = this.firstNumber;
                        final String second = this.secondNumber;
                        final String serialValue = secureValue(this.serialSecureData);
                        SecretCardVerifier.verify(accountId, first, firstConverted, second, secondConverted, serialValue, this.activity, new ResultCallback() {
                            @Override
                            public final void onResult(final Object result) {
                                try {
                                    SecretCardFragment.this.stepListener.onStepCompleted(SecretCardFragment.this, (String)((Class<?>)ClassResolver.resolve(18, 1053, '\u47a0')).getField("INotificationSideChannel").get(result));
                                } catch (Throwable throwable) {
                                    throw sneakyThrow(throwable);
                                }
                            }
                        });
                    }
                    else {
                        // The positive button has no listener, so it only closes the dialog.
                        new AlertDialog.Builder(this.getActivity()).setTitle("\uc54c\ub9bc!").setMessage(this.getString(R.string.stockplus_trade_certification_input_all)).setPositiveButton("\ud655\uc778", null).show();
                    }
                }
                // Reached after any handled click, and also for a click on a view not matched
                // above.
                return;
            }
            // Shown when either challenge number is missing; refresh then asks the server again.
            Toast.makeText(this.activity, this.getString(R.string.stockplus_trade_certification_get_fail_secret_info_retry), Toast.LENGTH_LONG).show();
            this.refresh();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);
            // Only request code 0 is handled. A result code of 0 is Activity.RESULT_CANCELED, so a
            // cancelled keypad leaves the field as it was.
            if (requestCode != 0) {
                return;
            }
            if (resultCode == 0) {
                return;
            }
            if (intent != null) {
                // With two or more list entries the second is used, with one entry the first, and
                // with an empty list nothing is stored; without a list, the single string extra is
                // read instead.
                final ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("mTK_ResultsArray");
                int count = 0;
                String secureData;
                if (parcelableArrayListExtra != null) {
                    if (parcelableArrayListExtra.size() > 1) {
                        secureData = ((TranskeyResultData)parcelableArrayListExtra.get(1)).secureData;
                    }
                    else if (parcelableArrayListExtra.size() > 0) {
                        secureData = ((TranskeyResultData)parcelableArrayListExtra.get(0)).secureData;
                    }
                    else {
                        secureData = null;
                    }
                }
                else {
                    secureData = intent.getStringExtra("mTK_secureData");
                }
                if (secureData != null) {
                    // The current firm's flags decide how createSecureData wraps the string.
                    final boolean useEncryption = securityFirmManager().currentFirm.useEncryption;
                    final boolean useEncoding = securityFirmManager().currentFirm.useEncoding;
                    final EditText edit = this.currentEdit;
                    if (edit == this.firstValueEdit) {
                        this.firstSecureData = createSecureData(secureData, useEncryption, useEncoding);
                        final StringBuilder mask = new StringBuilder();
                        // The mask has one asterisk per character of the stored value, so a
                        // four-character value shows as "****". count starts at zero and only one
                        // branch runs, so it is never reset.
                        while (count < secureValue(this.firstSecureData).length()) {
                            mask.append("*");
                            ++count;
                        }
                        this.firstValueEdit.setText(mask.toString());
                        // Opens the keypad for the next empty input: the second input if empty,
                        // otherwise the serial input if empty.
                        if (TextUtils.isEmpty(this.secondValueEdit.getText().toString())) {
                            this.secondValueEdit.performClick();
                            return;
                        }
                        if (TextUtils.isEmpty(this.serialEdit.getText().toString())) {
                            this.serialEdit.performClick();
                        }
                        return;
                    }
                    if (edit == this.secondValueEdit) {
                        this.secondSecureData = createSecureData(secureData, useEncryption, useEncoding);
                        final StringBuilder mask = new StringBuilder();
                        while (count < secureValue(this.secondSecureData).length()) {
                            mask.append("*");
                            ++count;
                        }
                        this.secondValueEdit.setText(mask.toString());
                        // After the second input, only the serial input can follow.
                        if (TextUtils.isEmpty(this.serialEdit.getText().toString())) {
                            this.serialEdit.performClick();
                        }
                        return;
                    }
                    // The serial input is last, so no further keypad is opened.
                    if (edit == this.serialEdit) {
                        this.serialSecureData = createSecureData(secureData, useEncryption, useEncoding);
                        final StringBuilder mask = new StringBuilder();
                        while (count < secureValue(this.serialSecureData).length()) {
                            mask.append("*");
                            ++count;
                        }
                        this.serialEdit.setText(mask.toString());
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void updateOkButton() {
        // OK is enabled only while all three inputs are non-empty, and the asterisk masks count as
        // text.
        if (!TextUtils.isEmpty(this.firstValueEdit.getText().toString()) && !TextUtils.isEmpty(this.secondValueEdit.getText().toString()) && !TextUtils.isEmpty(this.serialEdit.getText().toString())) {
            this.okLayout.setEnabled(true);
            return;
        }
        this.okLayout.setEnabled(false);
    }

    private static SecurityFirmManager securityFirmManager() throws Throwable {
        // Reads a shared instance from a static field and calls its getter for the firm manager,
        // whose current firm supplies the converter, the type and the wrapping flags.
        final Object holder = ((Class<?>)ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
        try {
            return (SecurityFirmManager)((Class<?>)ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl").invoke(holder);
        } catch (Throwable e) {
            final Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Wraps the keypad result into a secure data object
    private static Object createSecureData(final String secureData, final boolean useEncryption, final boolean useEncoding) throws Throwable {
        try {
            // The arguments follow the lookup order String, boolean, boolean, and the null target
            // makes this a static call.
            final Object[] args = new Object[3];
            args[2] = useEncoding;
            args[1] = useEncryption;
            args[0] = secureData;
            return ((Class<?>)ClassResolver.resolve(23, 7338, '\ue2ef')).getMethod("cancel", String.class, boolean.class, boolean.class).invoke(null, args);
        } catch (Throwable e) {
            final Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    private static String secureValue(final Object secureData) throws Throwable {
        try {
            // Reads the stored value from a secure data object; its length sets the mask length,
            // and it is the value that gets sent or converted.
            return (String)((Class<?>)ClassResolver.resolve(23, 7338, '\ue2ef')).getMethod("asBinder").invoke(secureData);
        } catch (Throwable e) {
            final Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    private static String secureKey(final Object secureData) throws Throwable {
        try {
            // Reads the key part of a secure data object, which only the firm converter uses.
            return (String)((Class<?>)ClassResolver.resolve(23, 7338, '\ue2ef')).getMethod("INotificationSideChannel$Default").invoke(secureData);
        } catch (Throwable e) {
            final Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Rethrows checked exceptions from reflection without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the erased cast does nothing at
        // run time, so the original throwable, checked or not, leaves unchanged. The declared
        // return type lets callers write throw sneakyThrow(...).
        throw (T)thrown;
    }
}
