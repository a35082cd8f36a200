/*
 * Handles the reply to the certificate login request that CertSideChannel sends, and either
 * finishes the login or moves the fragment's login manager to FAILED. A null reply fails without a
 * dialog. A reply whose result code is 1 passes its certificate data to a store reached through a
 * resolved static component, then calls the fragment listener's onFinish. Any other code fails and
 * shows an alert whose button dismisses through ProxyDismissListener. Reflective failures are
 * unwrapped to their cause and rethrown unchecked.
 */
package o;

import android.app.AlertDialog;

import com.torlavia.trading.manager.certification.CertificationLoginManager;

final class CertLoginResultCallback implements ResponseCallback {
    private CertSideChannel sideChannel;

    CertLoginResultCallback(CertSideChannel cb) {
        this.sideChannel = cb;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            // A null reply only moves the status to FAILED; no dialog is shown and onFinish is not
            // called.
            if (obj == null) {
                BaseFragment fragment = this.sideChannel.proxy;
                (fragment.session == null ? null : fragment.session.loginManager).setStatus(CertificationLoginManager.Status.FAILED);
                return;
            }
            // A result code of 1 continues; any other shows the failure dialog
            if (((Class) ClassResolver.resolve(22, 2585, '\u33f6'))
                    .getField("INotificationSideChannel").getInt(obj) == 1) {
                // The store is taken from the static component's field before its setter is
                // called, so both reflective steps must succeed before onFinish runs.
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
                Object certificateData = ((Class) ClassResolver.resolve(22, 2585, '\u33f6'))
                        .getField("notify").get(obj);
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
                // onFinish is reached only after the certificate data was handed to the store
                // without error.
                this.sideChannel.proxy.listener.onFinish(this.sideChannel.proxy, null);
                return;
            }
            BaseFragment fragment = this.sideChannel.proxy;
            (fragment.session == null ? null : fragment.session.loginManager).setStatus(CertificationLoginManager.Status.FAILED);
            // The failure dialog appears only for a non-null reply with a code other than 1, and
            // only after the status has been set.
            new AlertDialog.Builder(this.sideChannel.proxy.getActivity()).setTitle("알림!").setMessage(this.sideChannel.proxy.getString(com.torlavia.trading.R.string.stockplus_trade_certification_connect_fail_get_cert_server)).setPositiveButton("확인", new ProxyDismissListener()).show();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions of the reflective calls without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
