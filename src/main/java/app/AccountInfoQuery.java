/*
 * Builds a request packet from two values read off the current session and sends it. When the
 * reply arrives, it hands a value taken from the response to the session, then passes part of the
 * response to the caller's callback. Packets, sessions and response parts are reached through
 * ClassTable.lookup and reflection, so a missing member fails only at run time with a reflective
 * exception. Checked exceptions from those calls leave as unchecked throws via sneakyThrow.
 */
package app;

import o.Packet;
import o.RequestSender;
import o.ResponseHandler;

import o.ResultCallback;

import android.content.Context;

/**
 * 세션 값으로 요청 패킷을 만들어 보내고, 응답 값을 저장한 뒤 콜백에 전달
 */
public final class AccountInfoQuery {
    /**
     * The session is found in two steps: read the static cancelAll field of one looked-up class,
     * then call INotificationSideChannel on that instance. The reply handler repeats both steps,
     * so it uses the session current when the reply arrives, not this one.
     */
    public static void request(Context context, ResultCallback<Packet> toString) {
        try {
            Object singleton = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(singleton, null);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the callee in
                // InvocationTargetException, so its cause is rethrown to surface the callee's own
                // exception. A failure with no cause, such as a missing method, is rethrown
                // unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Packet packet;
            try {
                // The packet comes from a static cancelAll method, hence the null receiver passed
                // to invoke.
                packet = (Packet) ((Class) ClassTable.lookup(91, 16, '\u4bc5')).getMethod("cancelAll", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The session's getDefaultImpl and MediaBrowserCompat results go into the packet's
            // cancel and cancelAll fields, and both are set before send is called.
            Object firstValue;
            try {
                firstValue = ((Class) ClassTable.lookup(16, 7446, '\0')).getMethod("getDefaultImpl", null).invoke(session, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) ClassTable.lookup(91, 16, '\u4bc5')).getField("cancel").set(packet, firstValue);
            Object secondValue;
            try {
                secondValue = ((Class) ClassTable.lookup(16, 7446, '\0')).getMethod("MediaBrowserCompat", null).invoke(session, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) ClassTable.lookup(91, 16, '\u4bc5')).getField("cancelAll").set(packet, secondValue);
            // The handler gets the context and the caller's callback through its constructor, and
            // onResult reads that callback back from this.callback.
            RequestSender.send(packet, new ResponseHandler<Packet>(context, toString) {
                @Override
                public final void onResult(Object response, boolean failed) {
                    try {
                        Object responseSingleton = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                        Object responseSession;
                        try {
                            responseSession = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", null).invoke(responseSingleton, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The response is unwrapped in three reflective steps: its cancel field,
                        // then MediaBrowserCompat$ItemCallback$StubApi23, then cancel on a third
                        // class. A null at any step makes the next instance Field.get throw
                        // NullPointerException.
                        Object body = ((Class) ClassTable.lookup(6, 2239, '\0')).getField("cancel").get(response);
                        Object result = ((Class) ClassTable.lookup(19, 2174, '\0')).getField("MediaBrowserCompat$ItemCallback$StubApi23").get(body);
                        Object data = ((Class) ClassTable.lookup(9, 1298, '\u977c')).getField("cancel").get(result);
                        // The session's cancel method is looked up with an AccountData parameter,
                        // so data must be an AccountData or null, or invoke throws
                        // IllegalArgumentException.
                        try {
                            Object[] args = {data};
                            ((Class) ClassTable.lookup(16, 7446, '\0')).getMethod("cancel", AccountData.class).invoke(responseSession, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The callback receives the middle object of the chain, not data, so the
                        // response is walked again from its top to reach it.
                        ResultCallback<Packet> callback = this.callback;
                        Object body2 = ((Class) ClassTable.lookup(6, 2239, '\0')).getField("cancel").get(response);
                        ((ResultCallback) callback).onResult(((Class) ClassTable.lookup(19, 2174, '\0')).getField("MediaBrowserCompat$ItemCallback$StubApi23").get(body2));
                    } catch (Throwable th) {
                        // Reflective failures and the callee's own exceptions both leave onResult
                        // unchecked and reach whatever invoked the handler.
                        throw sneakyThrow(th);
                    }
                }

                // Same pass-through throw as the outer sneakyThrow.
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to the type variable erases to Throwable, so the original exception is thrown
     * unwrapped and undeclared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
