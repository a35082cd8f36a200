/*
 * Builds a Payload by reflection and sends it, then hands one value from the response to a
 * listener. It obtains a Payload from a static no-argument method, sets seven fields from the
 * parameters, and fills one more field with a value reached through two further reflective calls.
 * It then passes the Payload to o.RequestSender.send. The callback reads a field of the response,
 * then a field of that object, and passes the result to onResult. Any failure is rethrown
 * unchecked.
 */
package app;

import o.ResultListener;

import android.content.Context;

public final class PayloadSender {

    /**
     * Erasure makes the cast a no-op, so checked throwables pass through undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * The send is asynchronous to the caller. The listener receives the result inside the
     * ResponseCallback, not as a return value.
     */
    public static void send(Context context, String text, String subText, String detail, String extra, int code, String note, Attachment attachment, ResultListener<Payload> listener) {
        try {
            Payload payload = null;
            try {
                payload = (Payload) ((Class) ClassDecoder.decode(18, '\u7868', 165)).getMethod("cancelAll", null).invoke(null, null);
            } catch (Throwable e) {
                // Report the reflected call's own failure instead of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Fill the payload's fields by reflection.
            ((Class) ClassDecoder.decode(18, '\u7868', 165)).getField("notify").set(payload, text);
            ((Class) ClassDecoder.decode(18, '\u7868', 165)).getField("INotificationSideChannel").set(payload, subText);
            ((Class) ClassDecoder.decode(18, '\u7868', 165)).getField("INotificationSideChannel$Default").set(payload, detail);
            ((Class) ClassDecoder.decode(18, '\u7868', 165)).getField("cancel").set(payload, extra);
            ((Class) ClassDecoder.decode(18, '\u7868', 165)).getField("INotificationSideChannel$Stub").setInt(payload, code);
            ((Class) ClassDecoder.decode(18, '\u7868', 165)).getField("setDefaultImpl").set(payload, note);
            ((Class) ClassDecoder.decode(18, '\u7868', 165)).getField("asInterface").set(payload, attachment);
            // A static field read, so null is passed as the target.
            Object instance = ((Class) TypeDecoder.decode(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object current;
            try {
                current = ((Class) TypeDecoder.decode(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(instance, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object result;
            try {
                result = ((Class) TypeDecoder.decode(16, 7446, '\0')).getMethod("getDefaultImpl", null).invoke(current, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) ClassDecoder.decode(18, '\u7868', 165)).getField("onTransact").set(payload, result);
            // context and listener go to the ResponseCallback constructor, and onResponse reads
            // the listener back through this.listener.
            o.RequestSender.send(payload, new ResponseCallback<Payload>(context, listener) {

                @Override // app.ResponseCallback
                public final void onResponse(Object response) throws IllegalAccessException, NoSuchFieldException {
                    ResultListener<Payload> listener = this.listener;
                    Object body = ((Class) TypeDecoder.decode(6, 2239, '\0')).getField("cancel").get(response);
                    ((ResultListener) listener).onResult(((Class) TypeDecoder.decode(19, 2174, '\0')).getField("postOrRun").get(body));
                }
            });
        } catch (Throwable th) {
            // Rethrows checked reflection exceptions without declaring them on send.
            throw sneakyThrow(th);
        }
    }
}
