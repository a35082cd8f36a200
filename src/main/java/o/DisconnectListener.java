/*
 * Click handler that onFailure puts on the positive button of the connection-error and
 * login-message dialogs. On click it reads a static "cancelAll" field through reflection, calls
 * "cancel" on that value to get an object, and calls "onConnectionSuspended" on the result. It
 * then repeats the lookup and calls "setInternalConnectionCallback". Any failure leaves the method
 * as an unchecked throw.
 */
package o;

import android.content.DialogInterface;

final class DisconnectListener implements DialogInterface.OnClickListener {
    DisconnectListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            Object registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object connectionChecker;
            try {
                connectionChecker = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable failure) {
                // A reflective invoke wraps whatever the target throws. Throwing the cause lets
                // callers see the target's own exception, and a failure with no cause is thrown as
                // it is.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            try {
                ((Class) HiddenClasses.load(45, 6140, '\0')).getMethod("onConnectionSuspended", null).invoke(connectionChecker, null);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The object is fetched again rather than reused, so the second call goes to whatever
            // "cancel" returns after "onConnectionSuspended" has run.
            registry = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                connectionChecker = ((Class) HiddenClasses.load(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(registry, null);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            try {
                ((Class) HiddenClasses.load(45, 6140, '\0')).getMethod("setInternalConnectionCallback", null).invoke(connectionChecker, null);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
