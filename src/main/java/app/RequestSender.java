package app;

import o.ApiRequest;
import o.ChainedRequests;
import o.RequestCallback;
import o.ResultCallback;

import android.content.Context;

public final class RequestSender {
    // Builds the request through reflectively resolved classes and hands it to the dispatcher
    public static void send(boolean silent, String name, byte[] body, Object tag, int type, RequestListener listener, Context context, ResultCallback<ApiRequest> callback) {
        try {
            Object instance = ((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object manager;
            try {
                manager = ((Class)ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", new Class[0]).invoke(instance, new Object[0]);
            }
            catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            Object entry;
            try {
                Object[] arguments = new Object[]{name};
                entry = ((Class)ClassResolver.resolve(16, 7446, '\u0000')).getMethod("cancel", String.class).invoke(manager, arguments);
            }
            catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            if (entry == null) {
                return;
            }
            ApiRequest request;
            try {
                request = (ApiRequest)((Class)ClassResolver.resolve(42, 3911, '\u0000')).getMethod("setDefaultImpl", new Class[0]).invoke(null, new Object[0]);
            }
            catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            Object baseValue;
            try {
                baseValue = ((Class)ClassResolver.resolve(16, 7446, '\u0000')).getMethod("getDefaultImpl", new Class[0]).invoke(manager, new Object[0]);
            }
            catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            ((Class)ClassResolver.resolve(42, 3911, '\u0000')).getField("cancelAll").set(request, baseValue);
            ((Class)ClassResolver.resolve(42, 3911, '\u0000')).getField("INotificationSideChannel$Default").set(request, name);
            Object config;
            try {
                Object[] arguments = new Object[]{name};
                config = ((Class)ClassResolver.resolve(16, 7446, '\u0000')).getMethod("cancel", String.class).invoke(manager, arguments);
            }
            catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            Object configValue = ((Class)ClassResolver.resolve(13, 2261, '\u97e1')).getField("setDefaultImpl").get(config);
            ((Class)ClassResolver.resolve(42, 3911, '\u0000')).getField("notify").set(request, configValue);
            String bodyText = new String(body);
            ((Class)ClassResolver.resolve(42, 3911, '\u0000')).getField("asInterface").set(request, bodyText);
            Object state;
            try {
                state = ((Class)ClassResolver.resolve(16, 7446, '\u0000')).getMethod("disconnect", new Class[0]).invoke(manager, new Object[0]);
            }
            catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            if (state != null) {
                Object currentState;
                try {
                    currentState = ((Class)ClassResolver.resolve(16, 7446, '\u0000')).getMethod("disconnect", new Class[0]).invoke(manager, new Object[0]);
                }
                catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                if (((Class)ClassResolver.resolve(65, 430, '\uef33')).getField("getInterfaceDescriptor").getBoolean(currentState)) {
                    ((Class)ClassResolver.resolve(42, 3911, '\u0000')).getField("asInterface").set(request, "");
                }
            }
            ((Class)ClassResolver.resolve(42, 3911, '\u0000')).getField("INotificationSideChannel").setInt(request, type);
            ((Class)ClassResolver.resolve(42, 3911, '\u0000')).getField("cancel").set(request, tag);
            ((Class)ClassResolver.resolve(42, 3911, '\u0000')).getField("onTransact").set(request, listener);
            RequestCallback<ApiRequest> apiCallback = new RequestCallback<ApiRequest>(context, callback){

                @Override
                public final void onResponse(Object response) throws IllegalAccessException, NoSuchFieldException {
                    Object result = ((Class)ClassResolver.resolve(6, 2239, '\u0000')).getField("cancel").get(response);
                    // A follow-up request in the response is sent on with this callback
                    if (((Class)ClassResolver.resolve(19, 2174, '\u0000')).getField("subscribe").get(result) != null) {
                        Object nextResult = ((Class)ClassResolver.resolve(6, 2239, '\u0000')).getField("cancel").get(response);
                        ApiRequest nextRequest = (ApiRequest)((Class)ClassResolver.resolve(19, 2174, '\u0000')).getField("subscribe").get(nextResult);
                        Context context = this.context;
                        Object header = ((Class)ClassResolver.resolve(6, 2239, '\u0000')).getField("INotificationSideChannel").get(response);
                        ChainedRequests.send(context, (String)((Class)ClassResolver.resolve(17, 2222, '\u02e7')).getField("cancel").get(header), nextRequest, this);
                        return;
                    }
                    ResultCallback<ApiRequest> callback = this.callback;
                    Object finalResult = ((Class)ClassResolver.resolve(6, 2239, '\u0000')).getField("cancel").get(response);
                    ((ResultCallback)callback).onResult(((Class)ClassResolver.resolve(19, 2174, '\u0000')).getField("search").get(finalResult));
                }
            };
            apiCallback.silent = silent;
            o.RequestSender.send(request, apiCallback);
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
