/*
 * Fragment screen for changing a certificate's password: it shows the certificate's details, lets
 * the user fill three password fields through a keypad opened by showTransKey, and asks
 * CertificationManager to apply the change. Tapping a field opens the keypad, and onTransKeyResult
 * then writes a row of asterisks of the entered length into that field and taps the next empty
 * field, so the user moves through the current, new and confirm passwords in order. OK reports
 * success or failure to EventTracker and, on success, tells the listener it finished; Cancel tells
 * the listener to cancel. A WebView loads a page whose URL comes from session data when that URL
 * is non-empty.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.certification.CertificationManager;
import com.torlavia.trading.manager.transkey.TransKeyManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import java.util.HashMap;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener, TransKeyManager.OnTransKeyResultListener {

    /**
     * Certificate being edited; updateView and the OK handler read it, so it must be assigned
     * before either runs or they throw NullPointerException.
     */
    CertificateItem certificationInfo;
    /**
     * Receives onCancel and onFinish; it is set through setListener, and onClick uses it without a
     * null check.
     */
    private BaseFragment.Listener listener;

    private ImageView certificationImageView;

    private TextView userInfoView;
    private TextView issueView;
    private TextView dateView;
    private EditText currentPasswordEdit;
    private EditText newPasswordEdit;
    private EditText checkNewPasswordEdit;

    private WebView mWebView;

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.stockplus_trade_fragment_certification_change_password, container, false);

            certificationImageView = (ImageView)view.findViewById(R.id.list_certification_img);

            userInfoView           = (TextView)view.findViewById(R.id.list_certification_user);
            issueView              = (TextView)view.findViewById(R.id.list_certification_issue);
            dateView               = (TextView)view.findViewById(R.id.list_certification_date);

            currentPasswordEdit    = (EditText)view.findViewById(R.id.certification_modify_current_pw);
            newPasswordEdit        = (EditText)view.findViewById(R.id.certification_modify_new_pw);
            checkNewPasswordEdit   = (EditText)view.findViewById(R.id.certification_modify_check_new_pw);

            // A click on any of the three fields opens the keypad in onClick.
            currentPasswordEdit.setOnClickListener(this);
            newPasswordEdit.setOnClickListener(this);
            checkNewPasswordEdit.setOnClickListener(this);

            mWebView = (WebView)view.findViewById(R.id.fragment_certification_modify_webview);
            mWebView.setWebViewClient(new WebViewClient());

            // The page URL is read reflectively from the session data.
            Object sessionData = session != null ? session.result : null;
            // Reads a holder object from the session result, then a string from that holder; both
            // lookups are repeated before loading, and no page loads when the string is null or
            // empty.
            Object urlHolder = ((Class) ReflectionHelper.loadClass(10, 4537, '\ucba6'))
                    .getField("setDefaultImpl").get(sessionData);
            if (!TextUtils.isEmpty((CharSequence) ((Class) ReflectionHelper.loadClass(20, 4564, '\0'))
                    .getField("read").get(urlHolder))) {
                Object currentSessionData = session != null ? session.result : null;
                Object currentUrlHolder = ((Class) ReflectionHelper.loadClass(10, 4537, '\ucba6'))
                        .getField("setDefaultImpl").get(currentSessionData);
                mWebView.loadUrl((String) ((Class) ReflectionHelper.loadClass(20, 4564, '\0'))
                        .getField("read").get(currentUrlHolder));
            }

            ((Button) view.findViewById(R.id.certification_modify_cancel)).setOnClickListener(this);
            ((Button) view.findViewById(R.id.certification_modify_ok)).setOnClickListener(this);

            // Any failure above, reflective lookups included, is rethrown unchanged through
            // rethrow, so checked exceptions escape without being declared.
            return view;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Results for request code 0 go to the TransKeyManager's handleResult unless the
            // result was cancelled; other request codes are ignored here.
            if (requestCode == 0) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                }

                // The manager is obtained reflectively.
                Object instance = ((Class) ReflectionHelper.loadClass(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                TransKeyManager manager;
                // The manager comes from a no-argument method invoked reflectively on a static
                // field's value; if the call throws, the wrapped cause is rethrown instead of the
                // reflection wrapper.
                try {
                    manager = (TransKeyManager) ((Class) ReflectionHelper.loadClass(9, 4295, '\u7e7a'))
                            .getMethod("onTransact", (Class[]) null).invoke(instance, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                manager.handleResult(data);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final BaseFragment.Listener setListener(BaseFragment.Listener listener) {
        this.listener = listener;
        // Returns the listener it was given, not the previous one.
        return listener;
    }

    public final void updateView() {
        // The image is selected when the certificate has expired.
        certificationImageView.setSelected(certificationInfo.certificate.isExpired());

        // Example: name "A", owner "B" and serial "123" give "A B (123)".
        userInfoView.setText(new StringBuilder()
                .append(certificationInfo.name)
                .append(" ")
                .append(certificationInfo.owner)
                .append(" (")
                .append(certificationInfo.serial)
                .append(")")
                .toString());

        issueView.setText(certificationInfo.issuer);
        dateView.setText(certificationInfo.formattedDate());

        // Clearing all three fields makes onTransKeyResult's empty-field checks start the entry
        // sequence over.
        currentPasswordEdit.setText("");
        newPasswordEdit.setText("");
        checkNewPasswordEdit.setText("");

    }

    @Override
    public void onClick(View view) {
        int idx = view.getId();
        if (idx == R.id.certification_modify_cancel) {
            listener.onCancel();
        } else if (idx == R.id.certification_modify_ok) {
            CertificationManager certificationManager = CertificationManager.getInstance();
            // changePassword gets only the activity and the certificate, not the field text, which
            // holds nothing but asterisks.
            if (certificationManager.changePassword(getActivity(), this.certificationInfo)) {
                EventTracker tracker = EventTracker.getInstance();
                Event event = Event.CHANGE_PASSWORD_SUCCESS;
                HashMap<String, Object> params = new HashMap<>();
                // Both branches send the same page, category and empty parameter map; only the
                // event name differs.
                tracker.track(Page.CERTIFICATION_CHANGE_PASSWORD, Category.CERTIFICATION,
                        event != null ? event.toString() : null, null, params);
                listener.onFinish(this, null);
            } else {
                EventTracker tracker = EventTracker.getInstance();
                Event event = Event.CHANGE_PASSWORD_FAIL;
                HashMap<String, Object> params = new HashMap<>();
                tracker.track(Page.CERTIFICATION_CHANGE_PASSWORD, Category.CERTIFICATION,
                        event != null ? event.toString() : null, null, params);
            }

        } else if (idx == R.id.certification_modify_current_pw) {
            // Each field opens the keypad with its own option, and that option comes back in
            // onTransKeyResult to pick the field to fill.
            showTransKey(TransKeyManager.TransKeyOption.CURRENT_PASSWORD, this,
                    getString(R.string.stockplus_trade_certification_old_password),
                    getString(R.string.stockplus_trade_certification_input_old_password),
                    "", this);

        } else if (idx == R.id.certification_modify_new_pw) {
            showTransKey(TransKeyManager.TransKeyOption.NEW_PASSWORD, this,
                    getString(R.string.stockplus_trade_certification_new_password),
                    getString(R.string.stockplus_trade_certification_input_new_password),
                    "", this);

        } else if (idx == R.id.certification_modify_check_new_pw) {
            showTransKey(TransKeyManager.TransKeyOption.CONFIRM_NEW_PASSWORD, this,
                    getString(R.string.stockplus_trade_certification_confirm_new_password),
                    getString(R.string.stockplus_trade_certification_input_confirm_new_password),
                    "", this);
        }
    }

    @Override
    public void onTransKeyResult(TransKeyManager.TransKeyOption opt, boolean success, int len) {
        // A failed entry leaves the field as it was.
        if (!success) {
            return;
        }
        // Only the length of the entry is shown: len 6 gives "******", and len 0 gives an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append("*");
        }

        switch (opt) {
            case CURRENT_PASSWORD:
                currentPasswordEdit.setText(sb.toString());

                // After the current password, the keypad reopens for the first empty field of new
                // and confirm; if both are filled, nothing more opens.
                if (TextUtils.isEmpty(newPasswordEdit.getText().toString())) {
                    newPasswordEdit.performClick();

                } else if (TextUtils.isEmpty(checkNewPasswordEdit.getText().toString())) {
                    checkNewPasswordEdit.performClick();
                }
                break;

            case NEW_PASSWORD:
                newPasswordEdit.setText(sb.toString());

                if (TextUtils.isEmpty(checkNewPasswordEdit.getText().toString())) {
                    checkNewPasswordEdit.performClick();
                }
                break;

            case CONFIRM_NEW_PASSWORD:
                // The confirm entry ends the chain and opens nothing further.
                checkNewPasswordEdit.setText(sb.toString());
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing any Throwable from a method
        // that declares only T; callers write "throw rethrow(e)" so the compiler sees the path
        // end, though no value is ever returned.
        throw (T) thrown;
    }
}
