/*
 * Reacts to the certificate login manager reaching READY by building the main certification login
 * request and sending it. It collects the login id, certificate text, account number, signed data,
 * login type and certificate data from the manager. It creates the request through a static
 * factory of a resolved class and fills its fields reflectively, adding a firm id when the current
 * firm provides one and data from the certificate store. It then sends the request with a handler
 * that routes the reply to a CertLoginResultCallback made for this listener. Statuses other than
 * READY do nothing.
 */
package o;

import android.app.Activity;

import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.certification.CertificationLoginManager;
import com.torlavia.trading.manager.certification.CertificationLoginManager$2;

public final class CertSideChannel implements CertificationLoginManager.StatusListener {
    /**
     * Lets the manager lookup here and the result callback reach the same fragment, with its
     * listener, activity and strings.
     */
    final app.CertificationLoginFragment proxy;

    public CertSideChannel(app.CertificationLoginFragment proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void onStatusChanged(final CertificationLoginManager.Status status) {
        try {
            // Only READY triggers sending; any other status is ignored.
            if (CertificationLoginManager.Status.READY == status) {
                BaseFragment fragment = this.proxy;
                CertificationLoginManager certificationLoginManager = fragment.session != null ? fragment.session.loginManager : null;
                // The callback holds this listener so it can reach the fragment when the reply
                // arrives.
                CertLoginResultCallback certLoginCallback = new CertLoginResultCallback(this);
                String loginId = certificationLoginManager.loginId;
                Object certificateText;
                // A missing certificate is sent as an empty string; otherwise the certificate's
                // asBinder method supplies the text.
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
                String accountNo = certificationLoginManager.accountNo;
                // The signed data is taken from the manager at this moment and placed in the
                // request's "cancelAll" field.
                String signedData = certificationLoginManager.getSignedData();
                int loginType = certificationLoginManager.loginType;
                CertificateData certificateData = certificationLoginManager.getCertificateData();
                Object responseListener = certificationLoginManager.responseListener;
                Activity activity = certificationLoginManager.activity;
                // The call object hands the reply to the callback's onResponse, which decides
                // between onFinish and FAILED.
                CertificationLoginManager$2 call = new CertificationLoginManager$2(certLoginCallback::onResponse);
                // The request is created and filled reflectively
                ApiRequest request;
                try {
                    // The factory method is static, so invoke receives null as its target; the
                    // field writes below fill this instance.
                    request = (ApiRequest) ((Class) ClassResolver.resolve(24, 2607, '\u2b08'))
                            .getMethod("cancelAll", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((Class) ClassResolver.resolve(24, 2607, '\u2b08'))
                        .getField("INotificationSideChannel$Default").set(request, loginId);
                ((Class) ClassResolver.resolve(24, 2607, '\u2b08')).getField("cancel")
                        .set(request, certificateText);
                ((Class) ClassResolver.resolve(24, 2607, '\u2b08')).getField("notify")
                        .set(request, accountNo);
                ((Class) ClassResolver.resolve(24, 2607, '\u2b08')).getField("cancelAll")
                        .set(request, signedData);
                ((Class) ClassResolver.resolve(24, 2607, '\u2b08')).getField("setDefaultImpl")
                        .set(request, certificateData);
                // The firm manager comes from the same static component that later yields the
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
                // The firm id is written only when there is a current firm with an id provider;
                // otherwise the field keeps the factory's value.
                if (firm != null && firm.idProvider != null) {
                    String firmId = firm.idProvider.getId(activity);
                    ((Class) ClassResolver.resolve(24, 2607, '\u2b08'))
                            .getField("INotificationSideChannel").set(request, firmId);
                }
                ((Class) ClassResolver.resolve(24, 2607, '\u2b08')).getField("asBinder")
                        .setInt(request, loginType);
                // The store is fetched again here, and its data is the final field set before the
                // request leaves.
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
                ((Class) ClassResolver.resolve(24, 2607, '\u2b08')).getField("asInterface")
                        .set(request, storeData);
                // The request is not touched after being handed to RequestSender, so all fields
                // must be set beforehand.
                RequestSender.send(request, new CertificationResponseHandler(activity, call, responseListener));
            }
        } catch (Throwable throwable) {
            // A failure before this point leaves the request unsent and propagates unchecked to
            // the caller of onStatusChanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions of the reflective calls without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the throwable unchanged; the return type only allows the throw at
        // the call site.
        throw (T) thrown;
    }
}
