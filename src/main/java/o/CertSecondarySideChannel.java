/*
 * Reacts to the certificate login manager reaching READY by building a secondary certification
 * request and sending it. It reads the manager's certificate value, user name, login id,
 * certificate, login type, certificate data, response listener and activity. It then creates the
 * request through a static factory of a resolved class and fills its fields reflectively. It adds
 * a firm id when the current firm supplies one, attaches data from the certificate store and hands
 * the request to RequestSender. The reply returns through CertificationResponseHandler to a
 * CertSecondaryResultCallback made for this listener. Other statuses are ignored.
 */
package o;

import android.app.Activity;

import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.certification.CertificationLoginManager;
import com.torlavia.trading.manager.certification.CertificationLoginManager$3;

public final class CertSecondarySideChannel implements CertificationLoginManager.StatusListener {
    /**
     * Gives the manager lookup and the result callback access to the same fragment, its listener,
     * activity and strings.
     */
    final app.CertificationLoginFragment proxy;

    public CertSecondarySideChannel(app.CertificationLoginFragment proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void onStatusChanged(final CertificationLoginManager.Status status) {
        try {
            // Only READY starts a request; every other status falls through and does nothing.
            if (CertificationLoginManager.Status.READY == status) {
                BaseFragment fragment = this.proxy;
                CertificationLoginManager certificationLoginManager = fragment.session != null ? fragment.session.loginManager : null;
                // The callback keeps this listener so it can reach the same fragment when the
                // reply arrives.
                CertSecondaryResultCallback certSecondaryCallback = new CertSecondaryResultCallback(this);
                String certValue = certificationLoginManager.certValue;
                String displayName = certificationLoginManager.userName;
                String loginId = certificationLoginManager.loginId;
                Object certificateText;
                // With no certificate an empty string is sent; otherwise the text comes from the
                // certificate's own asBinder method.
                if (certificationLoginManager.certificate == null) {
                    certificateText = "";
                } else {
                    Object certificate = certificationLoginManager.certificate;
                    try {
                        certificateText = ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                                .getMethod("asBinder", null).invoke(certificate, null);
                    } catch (Throwable e) {
                        // Rethrows the cause of a failed reflective call where there is one
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int loginType = certificationLoginManager.loginType;
                CertificateData certificateData = certificationLoginManager.getCertificateData();
                Object responseListener = certificationLoginManager.responseListener;
                Activity activity = certificationLoginManager.activity;
                // The call object forwards the reply to the callback's onResponse, which chooses
                // between finishing and failing.
                CertificationLoginManager$3 call = new CertificationLoginManager$3(certSecondaryCallback::onResponse);
                // The request is created and filled reflectively
                ApiRequest request;
                try {
                    // The factory is static, so invoke gets null as its target; each field set
                    // below writes into this new instance.
                    request = (ApiRequest) ((Class) ClassResolver.resolve(26, 2559, '\u0d37'))
                            .getMethod("cancelAll", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassResolver.resolve(26, 2559, '\u0d37'))
                        .getField("INotificationSideChannel").set(request, certValue);
                ((Class) ClassResolver.resolve(26, 2559, '\u0d37')).getField("notify")
                        .set(request, displayName);
                ((Class) ClassResolver.resolve(26, 2559, '\u0d37')).getField("cancel")
                        .set(request, loginId);
                ((Class) ClassResolver.resolve(26, 2559, '\u0d37')).getField("cancelAll")
                        .set(request, certificateText);
                ((Class) ClassResolver.resolve(26, 2559, '\u0d37')).getField("setDefaultImpl")
                        .set(request, certificateData);
                // The firm manager is read from the same static component that later supplies the
                // certificate store.
                Object firmComponent = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                SecurityFirmManager firmManager;
                try {
                    firmManager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295,
                            '\u7e7a')).getMethod("setDefaultImpl", null).invoke(firmComponent, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                SecurityFirmManager.FirmInfo firm = firmManager.currentFirm;
                // The firm id is set only when a current firm exists and offers an id provider;
                // otherwise that field keeps whatever the factory gave it.
                if (firm != null && firm.idProvider != null) {
                    String firmId = firm.idProvider.getId(activity);
                    ((Class) ClassResolver.resolve(26, 2559, '\u0d37'))
                            .getField("INotificationSideChannel$Default").set(request, firmId);
                }
                ((Class) ClassResolver.resolve(26, 2559, '\u0d37')).getField("onTransact")
                        .setInt(request, loginType);
                // The store is looked up again here, and its data is the last field set before
                // sending.
                Object storeComponent = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                Object certStore;
                try {
                    certStore = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                            .getMethod("INotificationSideChannel", null).invoke(storeComponent, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object storeData;
                try {
                    storeData = ((Class) ClassResolver.resolve(16, 7446, '\0'))
                            .getMethod("MediaBrowserCompat", null).invoke(certStore, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassResolver.resolve(26, 2559, '\u0d37')).getField("asInterface")
                        .set(request, storeData);
                // Nothing touches the request after this hand-off, so every field must be filled
                // before this line.
                RequestSender.send(request, new CertificationResponseHandler(activity, call, responseListener));
            }
        } catch (Throwable throwable) {
            // A failure before the send leaves the request unsent and reaches the caller of
            // onStatusChanged unchecked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions of the reflective calls without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable as is; the return type only allows the
        // throw at the call site.
        throw (T) thrown;
    }
}
