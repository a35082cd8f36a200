package o;

import android.content.Context;

/**
 * The answer to the register-other wizard's requests (the user info lookup and the registration): after
 * the usual status checks of a response it hands the answer to the wizard's callback. certificate and
 * inputData are the certificate and password step the registration was sent for (null for the lookup).
 */
final class RegisterResponseHandler extends BaseCallback<Object> {
    final CertificateInfo certificate;
    final Object inputData;

    RegisterResponseHandler(Context context, ResultCallback callback, CertificateInfo certificate, Object inputData) {
        super(context, callback::onResult);
        this.certificate = certificate;
        this.inputData = inputData;
    }

    @Override
    public void handleResult(Object result) {
        listener.onResult(result);
    }
}
