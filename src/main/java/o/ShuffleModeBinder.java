/*
 * Prepares and sends a request whose classes are looked up at runtime through
 * ReflectionLoader.classFor and whose members are reached by name. bind gets a provider from a
 * static instance and asks it for an entry keyed by accessToken; when none exists it returns
 * without invoking the callback. Otherwise it obtains a ShuffleMode from a static method and fills
 * its fields from the provider, the token, the entry and the secret. RequestSender.send then runs
 * a handler that either chains a follow-up request or passes a response field to the callback. Any
 * failure, checked or not, propagates out of bind through sneakyThrow.
 */
package o;

import android.content.Context;

public final class ShuffleModeBinder {

    public static void bind(String accessToken, byte[] secret, final Context context, final Callback<ShuffleMode> callback) {
        try {
            // 클래스와 멤버는 ReflectionLoader로 런타임에 찾아 이름으로 호출한다
            Object instance = ((Class) ReflectionLoader.classFor(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object provider;
            try {
                provider = ((Class) ReflectionLoader.classFor(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", null).invoke(instance, null);
            } catch (Throwable e) {
                // Method.invoke wraps an exception from the called method in
                // InvocationTargetException, so rethrowing its cause surfaces the original error.
                // A failure without a cause, such as a missing method, is rethrown as is. The same
                // unwrapping repeats around each invoke below.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object entry;
            try {
                Object[] args = {accessToken};
                entry = ((Class) ReflectionLoader.classFor(16, 7446, '\0'))
                        .getMethod("cancel", String.class).invoke(provider, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // When no entry matches the token, bind ends here and the callback is never invoked.
            if (entry == null) {
                return;
            }
            ShuffleMode mode;
            try {
                mode = (ShuffleMode) ((Class) ReflectionLoader.classFor(18, 75, '\0'))
                        .getMethod("cancelAll", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object providerValue;
            try {
                providerValue = ((Class) ReflectionLoader.classFor(16, 7446, '\0'))
                        .getMethod("getDefaultImpl", null).invoke(provider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) ReflectionLoader.classFor(18, 75, '\0')).getField("INotificationSideChannel")
                    .set(mode, providerValue);
            ((Class) ReflectionLoader.classFor(18, 75, '\0')).getField("cancel").set(mode, accessToken);
            // The value read from the entry becomes the mode's cancelAll field.
            Object entryValue = ((Class) ReflectionLoader.classFor(13, 2261, '\u97e1'))
                    .getField("setDefaultImpl").get(entry);
            ((Class) ReflectionLoader.classFor(18, 75, '\0')).getField("cancelAll").set(mode, entryValue);

            // secret을 String 형태로 변환
            String secretKey = new String(secret);
            ((Class) ReflectionLoader.classFor(18, 75, '\0'))
                    .getField("INotificationSideChannel$Default").set(mode, secretKey);
            Object settings;
            try {
                settings = ((Class) ReflectionLoader.classFor(16, 7446, '\0'))
                        .getMethod("disconnect", null).invoke(provider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A non-null first result from disconnect leads to a second call. A boolean field on
            // that second result decides whether the secret just stored is replaced with an empty
            // string.
            if (settings != null) {
                Object currentSettings;
                try {
                    currentSettings = ((Class) ReflectionLoader.classFor(16, 7446, '\0'))
                            .getMethod("disconnect", null).invoke(provider, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (((Class) ReflectionLoader.classFor(65, 430, '\uef33'))
                        .getField("INotificationSideChannel$Stub$Proxy").getBoolean(currentSettings)) {
                    ((Class) ReflectionLoader.classFor(18, 75, '\0'))
                            .getField("INotificationSideChannel$Default").set(mode, "");
                }
            }
            RequestSender.send(mode, new ReflectiveCallback<ShuffleMode>(context, callback) {
                @Override
                public final void handle(Object response) throws IllegalAccessException, NoSuchFieldException {
                    Object payload = ((Class) ReflectionLoader.classFor(6, 2239, '\0'))
                            .getField("cancel").get(response);
                    // A non-null nested subscribe value means a follow-up request. It goes out
                    // through ChainedRequests.send with this same handler, so its response can
                    // come back here, and this branch returns without notifying the callback.
                    if (((Class) ReflectionLoader.classFor(19, 2174, '\0')).getField("subscribe")
                            .get(payload) != null) {
                        Object current = ((Class) ReflectionLoader.classFor(6, 2239, '\0'))
                                .getField("cancel").get(response);
                        ShuffleMode result = (ShuffleMode) ((Class) ReflectionLoader.classFor(19,
                                2174, '\0')).getField("subscribe").get(current);
                        Context context = this.context;
                        Object request = ((Class) ReflectionLoader.classFor(6, 2239, '\0'))
                                .getField("INotificationSideChannel").get(response);
                        ChainedRequests.send(context,
                                (String) ((Class) ReflectionLoader.classFor(17, 2222, '\u02e7'))
                                .getField("cancel").get(request), result, this);
                        return;
                    }
                    // Only this path hands a result to the callback, taken from the nested
                    // getDefaultImpl field of the response.
                    Callback<ShuffleMode> callback = this.callback;
                    Object current = ((Class) ReflectionLoader.classFor(6, 2239, '\0'))
                            .getField("cancel").get(response);
                    ((Callback) callback)
                            .onResult(((Class) ReflectionLoader.classFor(19, 2174, '\0'))
                            .getField("getDefaultImpl").get(current));
                }
            });
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; writing it as a throw lets the catch block end
            // the method under Java's definite-return rules.
            throw sneakyThrow(thrown);
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
