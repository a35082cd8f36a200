/*
 * Handles the reply to the request that CertSecondarySideChannel sends. It reads the result code
 * from the reply's "cancel" field and the certificate data from its
 * "INotificationSideChannel$Default" field. A null reply sets the login manager to FAILED with no
 * dialog. Code 1 stores the certificate data through the component reached by a static field, then
 * calls the fragment listener's onFinish. Any other code sets FAILED and shows an alert that
 * DismissClickListener closes. Reflective failures propagate unchecked, with their cause
 * unwrapped.
 */
package o;

import android.app.AlertDialog;

import com.torlavia.trading.manager.certification.CertificationLoginManager;

final class CertSecondaryResultCallback implements ResponseCallback {
    private CertSecondarySideChannel secondary;

    CertSecondaryResultCallback(CertSecondarySideChannel cb) {
        this.secondary = cb;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            // With no reply there is nothing to read, so only the status changes.
            if (obj == null) {
                BaseFragment fragment = this.secondary.proxy;
                (fragment.session == null ? null : fragment.session.loginManager).setStatus(CertificationLoginManager.Status.FAILED);
                return;
            }
            // A result code of 1 continues; any other shows the failure dialog
            if (((Class) ClassResolver.resolve(20, 2539, '\0')).getField("cancel").getInt(obj)
                    == 1) {
                // The store must be fetched from the static component before the certificate data
                // can be passed to its setter.
                Object component = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object certStore;
                try {
                    certStore = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(component, null);
                } catch (Throwable e) {
                    // Rethrows the cause of a failed reflective call where there is one
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object certificateData = ((Class) ClassResolver.resolve(20, 2539, '\0'))
                        .getField("INotificationSideChannel$Default").get(obj);
                try {
                    Object[] args = {certificateData};
                    ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("INotificationSideChannel", CertificateData.class).invoke(certStore, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Reached only when both reflective steps succeeded, so a finished login always
                // has its certificate data stored first.
                this.secondary.proxy.listener.onFinish(this.secondary.proxy, null);
                return;
            }
            BaseFragment fragment = this.secondary.proxy;
            (fragment.session == null ? null : fragment.session.loginManager).setStatus(CertificationLoginManager.Status.FAILED);
            // Shown only for a non-null reply whose code is not 1, after FAILED is set, so status
            // listeners see the failure before the user does.
            new AlertDialog.Builder(this.secondary.proxy.getActivity()).setTitle("알림!").setMessage(this.secondary.proxy.getString(com.torlavia.trading.R.string.stockplus_trade_certification_connect_fail_get_cert_server)).setPositiveButton("확인", new DismissClickListener()).show();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions of the reflective calls without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the throwable leaves unchanged even when it is
        // checked; the return type exists only for the throw at the call site.
        throw (T) thrown;
    }
}
