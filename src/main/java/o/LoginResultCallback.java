package o;

import android.app.AlertDialog;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.certification.CertificationLoginManager;

/**
 * Handles the certificate-server response for a login. Null marks failure, a status of 1 completes
 * the step, and anything else marks failure and shows an alert. One class for both hosts: the login
 * step's status callback and the login form (인증서 로그인 정보 획득후 콜백).
 */
final class LoginResultCallback implements common.Listener {
    private CertificationStatusCallback statusCallback;
    private CertificationLoginFormFragment fragment;

    LoginResultCallback(CertificationStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    LoginResultCallback(CertificationLoginFormFragment certificationFragment) {
        this.fragment = certificationFragment;
    }

    @Override
    public void onResult(Object obj) {
        if (this.fragment != null) {
            onFormResult(obj);
            return;
        }
        try {
            // A null result sets FAILED without showing any alert.
            if (obj == null) {
                CertificationBaseFragment action = this.statusCallback.fragment;
                CertificationLoginManager certificationLoginManager = null;
                if (action.hostActivity != null) {
                    certificationLoginManager = action.hostActivity.loginManager;
                }
                certificationLoginManager.setStatus(CertificationLoginManager.Status.FAILED);
                return;
            }
            // 1 is the only success value. The token from the result is handed to the service
            // before the step is reported complete.
            if (((Class) ClassResolver.resolve(17, 2500, (char) 0)).getField("INotificationSideChannel$Default").getInt(obj) == 1) {

                Object getInstance = ((Class) ClassResolver.resolve(9, 4295, (char) 0x7e7a)).getField("cancelAll").get(null);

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

                Object getToken = ((Class) ClassResolver.resolve(17, 2500, (char) 0)).getField("cancelAll").get(obj);

                try {
                    Object[] objs = new Object[]{getToken};
                    ((Class) ClassResolver.resolve(16, 7446, (char) 0)).getMethod("INotificationSideChannel", CertificateInfo.class).invoke(service, objs);
                } catch (Throwable throwable) {
                    Throwable e = throwable.getCause();

                    if (e != null) {
                        throw e;
                    }

                    throw throwable;
                }

                // Reached only if the service call above returns normally. If it throws, the
                // exception propagates and the step listener is never told.
                CertificationLoginFragment.getCallback(this.statusCallback.fragment).onStepCompleted(this.statusCallback.fragment, null);
                return;
            }
            // Any status other than 1 also sets FAILED, then shows an alert with the
            // connection-failure message and a button that only dismisses it.
            CertificationBaseFragment action2 = this.statusCallback.fragment;
            CertificationLoginManager manager = action2.hostActivity != null ? action2.hostActivity.loginManager : null;
            manager.setStatus(CertificationLoginManager.Status.FAILED);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.statusCallback.fragment.getActivity());
            builder.setTitle("알림!").setMessage(this.statusCallback.fragment.getString(R.string.stockplus_trade_certification_connect_fail_get_cert_server)).setPositiveButton("확인", new DismissOnClickListener()).show();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** The login-form host's answer: the same three outcomes, read through the form's answer class. */
    private void onFormResult(Object obj) {
        try {
            if (obj == null) {
                CertificationBaseFragment base = this.fragment;
                (base.hostActivity != null ? base.hostActivity.loginManager : null).setStatus(CertificationLoginManager.Status.FAILED);
                return;
            }
            if (((Class) ClassResolver.resolve(30, 2365, '\uada6')).getField("cancelAll").getInt(obj) == 1) {
                Object r1 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object r2;
                try {
                    r2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(r1, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object value = ((Class) ClassResolver.resolve(30, 2365, '\uada6')).getField("cancel").get(obj);
                try {
                    Object[] args = {value};
                    ((Class) ClassResolver.resolve(16, 7446, '\u0000')).getMethod("INotificationSideChannel", CertificateInfo.class).invoke(r2, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                CertificationLoginFormFragment.callbackOf(this.fragment).onStepCompleted(this.fragment, null);
                return;
            }
            CertificationBaseFragment base = this.fragment;
            (base.hostActivity != null ? base.hostActivity.loginManager : null).setStatus(CertificationLoginManager.Status.FAILED);
            new AlertDialog.Builder(this.fragment.getActivity()).setTitle("").setMessage(this.fragment.getString(R.string.stockplus_trade_certification_connect_fail_get_cert_server)).setPositiveButton("", new DismissDialogListener()).show();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows the throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
