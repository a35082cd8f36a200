package o;

import android.app.AlertDialog;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.certification.CertificationLoginManager;

/**
 * Handles the login response. A null response or a status other than 1 marks the login manager
 * FAILED. Status 1 passes the response value to the account session and reports completion.
 */
final class LoginResponseNotifier implements Notifier {
    private CertificationStatusListener listener;

    LoginResponseNotifier(CertificationStatusListener certificationStatusListener) {
        this.listener = certificationStatusListener;
    }

    @Override
    public final void onResult(Object response) {
        try {
            CertificationResidentLoginFragment certificationLoginFragment;
            CertificationLoginManager certificationLoginManager = null;
            // A null response fails without any alert, unlike a non-1 status.
            if (response == null) {
                certificationLoginFragment = this.listener.fragment;
                if (certificationLoginFragment.hostActivity != null) {
                    certificationLoginManager = certificationLoginFragment.hostActivity.loginManager;
                }
                if (certificationLoginManager != null) {
                    certificationLoginManager.setStatus(CertificationLoginManager.Status.FAILED);
                }
                return;
            }
            if (((Class) ClassLookup.lookupClass(20, 2460, '\uc8b3')).getField("cancelAll").getInt(response) == 1) {
                Object singleton = ((Class) ClassLookup.lookupClass(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object accountSession;
                try {
                    accountSession = ((Class) ClassLookup.lookupClass(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", new Class[0]).invoke(singleton, new Object[0]);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // The response value reaches the account session before completion is signalled,
                // so the completion handler sees the updated session.
                Object argument = ((Class) ClassLookup.lookupClass(20, 2460, '\uc8b3')).getField("INotificationSideChannel").get(response);
                try {
                    ((Class) ClassLookup.lookupClass(16, 7446, '\0')).getMethod("INotificationSideChannel", new Class[]{CertificateInfo.class}).invoke(accountSession, new Object[]{argument});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // Completion is reported with a null result string.
                CertificationResidentLoginFragment.getListener(this.listener.fragment).onStepCompleted(this.listener.fragment, null);
                return;
            }
            certificationLoginFragment = this.listener.fragment;
            if (certificationLoginFragment.hostActivity != null) {
                certificationLoginManager = certificationLoginFragment.hostActivity.loginManager;
            }
            // The FAILED status is set before the alert, so the manager's state changes even if
            // the dialog is never acknowledged.
            if (certificationLoginManager != null) {
                certificationLoginManager.setStatus(CertificationLoginManager.Status.FAILED);
            }
            new AlertDialog.Builder(this.listener.fragment.getActivity()).setTitle("알림!").setMessage(this.listener.fragment.getString(R.string.stockplus_trade_certification_connect_fail_get_cert_server)).setPositiveButton("확인", new AlertDismissListener()).show();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
