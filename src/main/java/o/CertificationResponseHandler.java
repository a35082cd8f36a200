package o;

import android.content.Context;

/**
 * The answer to the login form's certificate login request: after the usual status checks of a
 * response it hands the answer on to the login manager's listener. sessionData is the certificate
 * session the request was signed in; the answer's own fields are read by the listener.
 */
final class CertificationResponseHandler extends BaseCallback<Object> {
    final Object sessionData;

    CertificationResponseHandler(Context context, common.Listener listener, Object sessionData) {
        super(context, listener::onResult);
        this.sessionData = sessionData;
    }

    @Override
    public void handleResult(Object result) {
        listener.onResult(result);
    }
}
