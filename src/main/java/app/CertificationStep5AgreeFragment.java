/*
 * Fragment for the agreement step of certificate issue. `requestAgreement` sends the login
 * manager's user key, certificate text, serial number and session key through `CertificationApi`.
 * Its callback reads an int field of the response reflectively: 1 stores the next step and shows
 * the complete panel; any other value shows the error panel and a toast. Clicks report the next
 * step or "cancel" to `stepListener`, or retry the request. `requestAgreement` needs an attached
 * activity with a login manager.
 */
package app;

import o.CertificateIssueActivity;
import o.CertificationApi;
import o.CertificationBaseFragment;

import o.ResultCallback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlavia.trading.manager.certification.CertificationLoginManager;

public class CertificationStep5AgreeFragment extends CertificationBaseFragment implements View.OnClickListener {
    /**
     * Filled from the response on success and reported when the next button is tapped.
     */
    private String nextStep;
    private TextView resultText;
    /**
     * `completeView` and `errorView` are toggled by `showResult` so that exactly one is visible.
     */
    private LinearLayout completeView;
    private LinearLayout errorView;

    /**
     * Static accessor that lets the anonymous callback write the private field; it returns the
     * step it stored.
     */
    static String setNextStep(CertificationStep5AgreeFragment fragment, String step) {
        fragment.nextStep = step;
        return step;
    }

    /**
     * Gives the callback the activity whose application context the failure toast uses.
     */
    static CertificateIssueActivity certificationActivityOf(CertificationStep5AgreeFragment fragment) {
        return fragment.certificationActivity;
    }

    @Override
    @androidx.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment framework attaches the returned view
        // itself.
        View rootView = inflater.inflate(com.torlavia.trading.R.layout.stockplus_trade_fragment_certification_step5_agree, container, false);
        this.completeView = (LinearLayout) rootView.findViewById(com.torlavia.trading.R.id.fragment_agree_complete_view);
        this.errorView = (LinearLayout) rootView.findViewById(com.torlavia.trading.R.id.fragment_agree_error_view);
        this.resultText = (TextView) rootView.findViewById(com.torlavia.trading.R.id.fragment_agree_complete_result);
        // Registers this fragment for all three buttons; `onClick` tells them apart by view id.
        rootView.findViewById(com.torlavia.trading.R.id.fragment_agree_next_layout).setOnClickListener(this);
        rootView.findViewById(com.torlavia.trading.R.id.fragment_agree_error_cancel_layout).setOnClickListener(this);
        rootView.findViewById(com.torlavia.trading.R.id.fragment_agree_error_next_layout).setOnClickListener(this);
        return rootView;
    }

    public final void requestAgreement() {
        try {
            if ((this.certificationActivity != null ? this.certificationActivity.loginManager : null).isReissue()) {
                this.resultText.setText("");
            } else {
                this.resultText.setText("");
            }
            CertificationLoginManager loginManager;
            // Null when no activity is attached; the later reads of `userKey` and the other fields
            // dereference it.
            if (this.certificationActivity != null) {
                loginManager = this.certificationActivity.loginManager;
            } else {
                loginManager = null;
            }
            // The callback receives the response object and reads its fields by name through
            // reflection.
            ResultCallback callback = new ResultCallback() {
                @Override
                public final void onResult(Object obj) {
                    try {
                        // A value of 1 in this int field selects the success path; the next step
                        // is then read as a string from another field.
                        if (((Class) HiddenClasses.load(41, 297, '\u18bb')).getField("INotificationSideChannel").getInt(obj) == 1) {
                            CertificationStep5AgreeFragment.setNextStep(CertificationStep5AgreeFragment.this, (String) ((Class) HiddenClasses.load(41, 297, '\u18bb')).getField("cancelAll").get(obj));
                            CertificationStep5AgreeFragment.showResult(CertificationStep5AgreeFragment.this, true);
                            return;
                        }
                        CertificationStep5AgreeFragment.showResult(CertificationStep5AgreeFragment.this, false);
                        // Duration 1 is `Toast.LENGTH_LONG`.
                        Toast.makeText(CertificationStep5AgreeFragment.certificationActivityOf(CertificationStep5AgreeFragment.this).getApplicationContext(), CertificationStep5AgreeFragment.this.getString(com.torlavia.trading.R.string.stockplus_trade_certification_issue_agree_fail), 1).show();
                    } catch (Throwable th) {
                        // Any throwable, including reflective failures, leaves unchecked through
                        // `rethrow`.
                        throw rethrow(th);
                    }
                }
            };
            String userKey = loginManager.userKey;
            String certificateText;
            // With no certificate, an empty string is sent in place of the certificate text.
            if (loginManager.certificate == null) {
                certificateText = "";
            } else {
                Object certificate = loginManager.certificate;
                try {
                    // The certificate text comes from a no-argument method invoked reflectively on
                    // the certificate object.
                    certificateText = (String) ((Class) HiddenClasses.load(23, 7338, '\ue2ef')).getMethod("asBinder", null).invoke(certificate, null);
                } catch (Throwable e) {
                    // unwrap the exception thrown by the reflectively invoked method
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    // With no cause, the original throwable is rethrown; the outer catch passes
                    // either one through `rethrow`.
                    throw e;
                }
            }
            // The result arrives asynchronously in the callback above, which switches the visible
            // panel.
            CertificationApi.requestAgreement(userKey, certificateText, loginManager.serialNumber, 2, null, loginManager.sessionKey, callback);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == com.torlavia.trading.R.id.fragment_agree_next_layout) {
            // For example, a null or "certAgreeFinish" step is reported as "agree_end"; any other
            // value is passed on unchanged.
            if (TextUtils.isEmpty(this.nextStep) || "certAgreeFinish".equals(this.nextStep)) {
                this.nextStep = "agree_end";
            }
            stepListener.onStepCompleted(this, this.nextStep);
        } else if (resId == com.torlavia.trading.R.id.fragment_agree_error_cancel_layout) {
            stepListener.onStepCompleted(this, "cancel");
        } else if (resId == com.torlavia.trading.R.id.fragment_agree_error_next_layout) {
            // The retry button on the error panel repeats the whole request.
            requestAgreement();
        }
    }

    static void showResult(CertificationStep5AgreeFragment fragment, boolean isSuccess) {
        if (isSuccess) {
            // 0 is `View.VISIBLE` and 8 is `View.GONE`.
            fragment.completeView.setVisibility(0);
            fragment.errorView.setVisibility(8);
            return;
        }
        fragment.completeView.setVisibility(8);
        fragment.errorView.setVisibility(0);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape undeclared; the `RuntimeException`
        // return type lets callers write `throw rethrow(th)` so the compiler treats the branch as
        // ending.
        throw (T) thrown;
    }
}
