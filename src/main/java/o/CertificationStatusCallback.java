/*
 * Reacts to status changes of the host activity's certification login manager and starts a login
 * request when the status is READY. It first writes the two strings given at construction and the
 * fragment's mode into the manager and clears its selected certificate. It then reads those values
 * back, along with the login data and certificate the manager provides. It builds a request by
 * reflection, adds a value fetched from a service object and sends it. The response passes through
 * SecurityFirmCallback and CertificationLoginManager$5 to a LoginResultCallback built around this
 * object.
 */
package o;

import android.app.Activity;

import com.torlavia.trading.manager.certification.CertificationLoginManager;
import com.torlavia.trading.manager.certification.CertificationLoginManager$5;

final class CertificationStatusCallback implements CertificationLoginManager.StatusListener {
    /**
     * Package-visible so LoginResultCallback can reach the fragment, its host activity and its
     * step listener.
     */
    final CertificationLoginFragment fragment;
    private String firstValue;
    private String secondValue;

    CertificationStatusCallback(CertificationLoginFragment host, String firstValue, String secondValue) {
        this.fragment = host;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void onStatusChanged(final CertificationLoginManager.Status status) {
        try {
            // Only READY triggers a request; every other status is ignored.
            if (CertificationLoginManager.Status.READY == status) {
                CertificationBaseFragment action = this.fragment;
                CertificationLoginManager manager = null;
                if (action.hostActivity != null) {
                    manager = action.hostActivity.loginManager;
                }
                String firstValue = this.firstValue;
                String secondValue = this.secondValue;
                // The manager is filled in first and read back below, so the request carries
                // exactly these values.
                manager.firstCredential = firstValue;
                manager.secondCredential = secondValue;
                manager.loginType = CertificationLoginFragment.getMode(this.fragment);
                // Cleared so the request's selected-certificate field is sent as null for this
                // login.
                manager.selectedCertificate = null;
                CertificationBaseFragment action2 = this.fragment;
                CertificationLoginManager certificationLoginManager = null;
                if (action2.hostActivity != null) {
                    certificationLoginManager = action2.hostActivity.loginManager;
                }
                ResultCallback resultCallback = new LoginResultCallback(this);
                // Go by the assignments, not the names: getUrl holds secondCredential and setUrl
                // holds firstCredential.
                String getUrl = certificationLoginManager.secondCredential;
                String setUrl = certificationLoginManager.firstCredential;
                String loginData = certificationLoginManager.getLoginData();
                int getFlags = certificationLoginManager.loginType;
                CertificateItem selectedCertificate = certificationLoginManager.selectedCertificate;
                CertificateItem certificate = certificationLoginManager.getCertificate();
                Activity activity = certificationLoginManager.activity;
                CertificationLoginManager$5 loginCallback = new CertificationLoginManager$5(resultCallback);
                ApiRequest loaderBuilder = null;
                try {
                    // A static no-arg method creates the request. A wrapped invocation error is
                    // unwrapped to its cause before being rethrown.
                    loaderBuilder = (ApiRequest) ((Class) ClassResolver.resolve(22, 2517, (char) 0)).getMethod("cancelAll", null).invoke(null, null);
                } catch (Throwable throwable) {
                    Throwable e = throwable.getCause();

                    if (e != null) {
                        throw e;
                    }

                    throw throwable;
                }

                ((Class) ClassResolver.resolve(22, 2517, (char) 0)).getField("INotificationSideChannel").set(loaderBuilder, getUrl);
                ((Class) ClassResolver.resolve(22, 2517, (char) 0)).getField("cancel").set(loaderBuilder, setUrl);
                ((Class) ClassResolver.resolve(22, 2517, (char) 0)).getField("notify").set(loaderBuilder, loginData);
                ((Class) ClassResolver.resolve(22, 2517, (char) 0)).getField("INotificationSideChannel$Default").set(loaderBuilder, selectedCertificate);
                ((Class) ClassResolver.resolve(22, 2517, (char) 0)).getField("cancelAll").setInt(loaderBuilder, getFlags);
                ((Class) ClassResolver.resolve(22, 2517, (char) 0)).getField("onTransact").set(loaderBuilder, certificate);

                // A static field supplies an instance whose no-arg method returns the service
                // object. One of that service's values completes the request.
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

                ((Class) ClassResolver.resolve(22, 2517, (char) 0)).getField("asBinder").set(loaderBuilder, getResult);

                // SecurityFirmCallback receives the response with the manager's activity and
                // forwards it to loginCallback.
                RequestSender.send(loaderBuilder, new SecurityFirmCallback(activity, loginCallback));
            }
        } catch (Throwable throwable) {
            // Rethrows checked reflection exceptions unchanged, without declaring them.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
