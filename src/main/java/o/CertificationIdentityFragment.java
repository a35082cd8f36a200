/*
 * Collects a contact type, a contact number and a birthday, then sends them as an
 * identity-verification request. The next button is enabled only while the number is non-empty and
 * the birthday has at least six characters. A URL from the host activity's result object is loaded
 * into the WebView. selectedContactType is written by the contact-type dialog and read when next
 * is clicked. The request is built by reflection on classes returned by ClassResolver and sent
 * through RequestSender. The step is reported to stepListener only when the response's status
 * field is 1; any other value shows a failure toast.
 */
package o;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import androidx.fragment.app.FragmentActivity;

import com.torlavia.trading.R;

public class CertificationIdentityFragment extends CertificationBaseFragment implements View.OnClickListener {
    /**
     * Index into contactTypes, starting at 0. It is changed only by a pick in the contact-type
     * dialog and is sent as the request's contact type.
     */
    int selectedContactType = 0;
    private String[] contactTypes;
    private TextView contactTypeView;
    public EditText contactNumberInput;
    public EditText birthdayInput;
    private WebView webView;
    private View nextLayout;

    /**
     * Serves both as the click listener of the contact-type label and as the item listener of the
     * dialog that label opens, so one instance carries the pick back to its owner.
     */
    private final class ContactTypeClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

        private CertificationIdentityFragment owner;

        ContactTypeClickListener(CertificationIdentityFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // Passes itself as the item listener, so the dialog's row click arrives in the method
            // below with the row position.
            new AlertDialog.Builder(CertificationIdentityFragment.hostActivityOf(owner)).setItems(contactTypes, this).show();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is a position in the list built from contactTypes, so it is a valid index into
            // that same array.
            owner.selectedContactType = which;
            owner.contactTypeView.setText(owner.contactTypes[owner.selectedContactType]);
        }

    }

    /**
     * One watcher is shared by both inputs, so an edit in either field re-evaluates the next
     * button.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButton();
        }
    };

    /**
     * Static accessor for the host activity, used by the dialog listener for its dialog context.
     */
    static SecureActivity hostActivityOf(CertificationIdentityFragment fragment) {
        return fragment.hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        try {
            View view = layoutInflater.inflate(R.layout.stockplus_trade_fragment_certification_identity_verification, parent, false);
            // Loaded here so the array exists before the label can be clicked and the dialog list
            // built from it.
            contactTypes = getResources().getStringArray(R.array.stockplus_trade_certification_identity_contact_list);

            contactTypeView = view.findViewById(R.id.fragment_certification_identify_contact_type);
            contactTypeView.setOnClickListener(new ContactTypeClickListener(this));

            contactNumberInput = view.findViewById(R.id.fragment_certification_identify_contact_number);
            contactNumberInput.addTextChangedListener(textWatcher);

            birthdayInput = view.findViewById(R.id.fragment_certification_identify_birthday);
            birthdayInput.addTextChangedListener(textWatcher);

            webView = view.findViewById(R.id.fragment_certification_identify_webview);
            webView.setWebViewClient(new WebViewClient());

            Object config = hostActivity != null ? hostActivity.result : null;

            // Reads a nested object from the host result, which is then the source of the WebView
            // URL.
            Object getConfig = ((Class) ClassResolver.resolve(10, 4537, (char) 0xcba6)).getField("setDefaultImpl").get(config);

            // TextUtils.isEmpty is true for both null and "", so the WebView stays unloaded when
            // no URL is set.
            if (!TextUtils.isEmpty((CharSequence) ((Class) ClassResolver.resolve(20, 4564, (char) 0)).getField("MediaBrowserCompat").get(getConfig))) {
                webView.loadUrl((String) ((Class) ClassResolver.resolve(20, 4564, (char) 0)).getField("MediaBrowserCompat").get(getConfig));
            }

            nextLayout = view.findViewById(R.id.fragment_certification_identify_layout);
            nextLayout.setOnClickListener(this);
            // Runs once after nextLayout is assigned, because updateNextButton writes to it; this
            // sets the button state from the current input before any edit.
            updateNextButton();
            return view;
        } catch (Throwable throwable) {
            // Rethrows checked reflection exceptions unchanged, without declaring them.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Values are read once at click time, so later edits don't change a request that is
            // already in flight.
            String contactNumber = contactNumberInput.getText().toString();
            String birthday = birthdayInput.getText().toString();
            int contactType = selectedContactType;

            FragmentActivity activity = getActivity();
            CertificationIdentityFragment fragment = this;
            ResultCallback callback = new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    try {
                        // A status of 1 is the only success value; the string read from the same
                        // result is handed to the step listener.
                        if (((Class) ClassResolver.resolve(7, 777, (char) 0)).getField("cancel").getInt(result) == 1) {
                            fragment.stepListener.onStepCompleted(fragment, (String) ((Class) ClassResolver.resolve(7, 777, (char) 0)).getField("cancelAll").get(result));
                        } else {
                            // Any other status leaves the step open and shows a long toast saying
                            // identity verification failed.
                            Toast.makeText(fragment.getActivity(), "본인인증에 실패하였습니다.", Toast.LENGTH_LONG).show();
                        }
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            };

            // Build the verification request from the entered values and send it
            Object getInstance = ((Class) ClassResolver.resolve(9, 4295, (char) 0x7e7a)).getField("cancelAll").get(null);

            // When the invoked method throws, reflection wraps the error; its cause is rethrown so
            // callers see the original exception. Errors with no cause are rethrown as they are.
            Object service = null;
            try {
                service = ((Class) ClassResolver.resolve(9, 4295, (char) 0x7e7a)).getMethod("INotificationSideChannel", null).invoke(getInstance, null);
            } catch (Throwable throwable) {
                Throwable e = throwable.getCause();

                if (e != null) {
                    throw e;
                }

                throw throwable;
            }

            ApiRequest instance = null;
            try {
                // A static no-arg method with a null receiver creates the request object that the
                // three input values are written into below.
                instance = (ApiRequest) ((Class) ClassResolver.resolve(13, 784, (char) 0x34aa)).getMethod("cancelAll", null).invoke(null, null);
            } catch (Throwable throwable) {
                Throwable e = throwable.getCause();

                if (e != null) {
                    throw e;
                }

                throw throwable;
            }

            ((Class) ClassResolver.resolve(13, 784, (char) 0x34aa)).getField("notify").setInt(instance, contactType);
            ((Class) ClassResolver.resolve(13, 784, (char) 0x34aa)).getField("cancel").set(instance, contactNumber);
            ((Class) ClassResolver.resolve(13, 784, (char) 0x34aa)).getField("INotificationSideChannel$Default").set(instance, birthday);

            // Two values from the service object are copied into the request alongside the user's
            // input.
            Object getData = null;
            try {
                getData = ((Class) ClassResolver.resolve(16, 7446, (char) 0)).getMethod("getDefaultImpl", null).invoke(service, null);
            } catch (Throwable throwable) {
                Throwable e = throwable.getCause();

                if (e != null) {
                    throw e;
                }

                throw throwable;
            }

            ((Class) ClassResolver.resolve(13, 784, (char) 0x34aa)).getField("INotificationSideChannel").set(instance, getData);

            Object getResult = null;
            try {
                getResult = ((Class) ClassResolver.resolve(16, 7446, (char) 0)).getMethod("MediaBrowserCompat", null).invoke(service, null);
            } catch (Throwable throwable) {
                Throwable e = throwable.getCause();

                if (e != null) {
                    throw e;
                }

                throw throwable;
            }

            ((Class) ClassResolver.resolve(13, 784, (char) 0x34aa)).getField("cancelAll").set(instance, getResult);

            // ActivityResultListener pairs the activity with the callback above, which receives
            // the response.
            RequestSender.send(instance, new ActivityResultListener(activity, callback));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Enables next only when a number is present and the birthday has at least six characters. For
     * example, "90010" (5) keeps it disabled and "900101" (6) enables it. Only the length is
     * checked, not the content.
     */
    private void updateNextButton() {

        if (TextUtils.isEmpty(contactNumberInput.getText().toString()) ||
                birthdayInput.getText().toString().length() < 6) {
            nextLayout.setEnabled(false);
        } else {
            nextLayout.setEnabled(true);
        }
    }

    // Rethrows the throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as is; the
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }

}
