/*
 * Builds a request object entirely through reflection, sends it with RequestSender and hands the
 * decoded result to a ResultCallback. Each entry point takes a client from a static session field,
 * creates a fresh message, and fills its fields from the target string, values the client
 * resolves, the payload bytes and a page cursor. The response handlers either follow a chained
 * follow-up request or read the final item. configure delivers one result, while
 * configureRecursive keeps requesting the next page and merges earlier entries until the cursor is
 * empty. Checked exceptions escape through rethrow without being declared.
 */
package o;

import android.content.Context;

import com.torlavia.trading.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ReflectiveDispatch {
    /**
     * Sends one request for target and reports a single result; the response may still trigger
     * chained follow-up requests before the callback fires.
     */
    public static void configure(String target, byte[] payload, PageCursor cursor, Context context,
            ResultCallback<Payload> resultCallback) {
        // Every reflective call sits inside this try, so lookup, access and invocation failures
        // all reach rethrow at the end unchanged.
        try {
            Object session = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            // The client is obtained by invoking a method on the static session object; every
            // later resolution step goes through this client.
            Object client;
            try {
                client = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", null).invoke(session, null);
            } catch (Throwable e) {
                // Reflection wraps the real failure; rethrow the original one
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                // A failure with no cause, such as a missing method, propagates as itself.
                throw e;
            }
            Payload message;
            try {
                // A null receiver works here because the factory method is static; each call
                // creates a new message, so concurrent calls do not share one.
                message = (Payload) ((Class) ClassRegistry.lookup(12, 47, '\0'))
                        .getMethod("cancelAll", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Defaults come from the client and are stored on the message before the target is
            // written.
            Object defaults;
            try {
                defaults = ((Class) ClassRegistry.lookup(16, 7446, '\0'))
                        .getMethod("getDefaultImpl", null).invoke(client, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) ClassRegistry.lookup(12, 47, '\0')).getField("INotificationSideChannel")
                    .set(message, defaults);
            ((Class) ClassRegistry.lookup(12, 47, '\0')).getField("cancelAll").set(message, target);
            // The client resolves the target string, and a field of that result is copied into the
            // message's notify field.
            Object resolved;
            try {
                Object[] args = {target};
                resolved = ((Class) ClassRegistry.lookup(16, 7446, '\0'))
                        .getMethod("cancel", String.class).invoke(client, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object resolvedValue = ((Class) ClassRegistry.lookup(13, 2261, '\u97e1'))
                    .getField("setDefaultImpl").get(resolved);
            ((Class) ClassRegistry.lookup(12, 47, '\0')).getField("notify").set(message, resolvedValue);
            // Decodes the payload with the platform default charset, so non-ASCII bytes depend on
            // the device setting.
            String body = new String(payload);
            ((Class) ClassRegistry.lookup(12, 47, '\0'))
                    .getField("INotificationSideChannel$Default").set(message, body);
            // Options may be null; then the body stays as decoded.
            Object options;
            try {
                options = ((Class) ClassRegistry.lookup(16, 7446, '\0'))
                        .getMethod("disconnect", null).invoke(client, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (options != null) {
                // The client is queried a second time, and when that object's read flag is true
                // the body is replaced by an empty string.
                Object currentOptions;
                try {
                    currentOptions = ((Class) ClassRegistry.lookup(16, 7446, '\0'))
                            .getMethod("disconnect", null).invoke(client, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (((Class) ClassRegistry.lookup(65, 430, '\uef33')).getField("read")
                        .getBoolean(currentOptions)) {
                    ((Class) ClassRegistry.lookup(12, 47, '\0'))
                            .getField("INotificationSideChannel$Default").set(message, "");
                }
            }
            ((Class) ClassRegistry.lookup(12, 47, '\0'))
                    .getField("INotificationSideChannel$Stub").set(message, cursor);
            // Sends asynchronously; the anonymous handler below runs once per response.
            RequestSender.send(message, new ResponseHandler<Payload>(context, resultCallback) {
                @Override
                public final void onResult(Object response, boolean failed) throws IllegalAccessException, NoSuchFieldException {
                    // When the response result carries a subscribe value, that value becomes the
                    // body of a chained request instead of being returned.
                    Object result = ((Class) ClassRegistry.lookup(6, 2239, '\0'))
                            .getField("cancel").get(response);
                    if (((Class) ClassRegistry.lookup(19, 2174, '\0')).getField("subscribe")
                            .get(result) != null) {
                        Object sameResult = ((Class) ClassRegistry.lookup(6, 2239, '\0'))
                                .getField("cancel").get(response);
                        Payload followUp = (Payload) ((Class) ClassRegistry.lookup(19,
                                2174, '\0')).getField("subscribe").get(sameResult);
                        Context handlerContext = context;
                        Object source = ((Class) ClassRegistry.lookup(6, 2239, '\0'))
                                .getField("INotificationSideChannel").get(response);
                        // Passing this handler means the chained response comes back to the same
                        // onResult, so the chain repeats until a result has no subscribe value.
                        ChainedRequests.send(handlerContext,
                                (String) ((Class) ClassRegistry.lookup(17, 2222, '\u02e7'))
                                .getField("cancel").get(source), followUp, this);
                        return;
                    }
                    // The callback given to the ResponseHandler constructor receives the getItem
                    // value of the final result only.
                    ResultCallback<Payload> callback = this.callback;
                    Object finalResult = ((Class) ClassRegistry.lookup(6, 2239, '\0'))
                            .getField("cancel").get(response);
                    ((ResultCallback) callback)
                            .onResult(((Class) ClassRegistry.lookup(19, 2174, '\0'))
                            .getField("getItem").get(finalResult));
                }
            });
        } catch (Throwable undeclared) {
            // The rethrow call always throws; writing throw here only satisfies the compiler's
            // flow check.
            throw rethrow(undeclared);
        }
    }

    /**
     * Fetches every page for target and delivers one merged message; previous is null on the first
     * call and holds the merged message so far on later calls.
     */
    public static void configureRecursive(String target, byte[] payload, PageCursor cursor,
            Context context, Payload previous, ResultCallback<Payload> resultCallback) {
        try {
            Object session = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object client;
            try {
                client = ((Class) ClassRegistry.lookup(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", null).invoke(session, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The request is built exactly as in configure; only the response handling and the
            // handler flags differ.
            Payload request;
            try {
                request = (Payload) ((Class) ClassRegistry.lookup(12, 47, '\0'))
                        .getMethod("cancelAll", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object defaults;
            try {
                defaults = ((Class) ClassRegistry.lookup(16, 7446, '\0'))
                        .getMethod("getDefaultImpl", null).invoke(client, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) ClassRegistry.lookup(12, 47, '\0')).getField("INotificationSideChannel")
                    .set(request, defaults);
            ((Class) ClassRegistry.lookup(12, 47, '\0')).getField("cancelAll")
                    .set(request, target);
            Object resolved;
            try {
                Object[] args = {target};
                resolved = ((Class) ClassRegistry.lookup(16, 7446, '\0'))
                        .getMethod("cancel", String.class).invoke(client, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object resolvedValue = ((Class) ClassRegistry.lookup(13, 2261, '\u97e1'))
                    .getField("setDefaultImpl").get(resolved);
            ((Class) ClassRegistry.lookup(12, 47, '\0')).getField("notify").set(request, resolvedValue);
            String body = new String(payload);
            ((Class) ClassRegistry.lookup(12, 47, '\0'))
                    .getField("INotificationSideChannel$Default").set(request, body);
            Object options;
            try {
                options = ((Class) ClassRegistry.lookup(16, 7446, '\0'))
                        .getMethod("disconnect", null).invoke(client, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (options != null) {
                Object currentOptions;
                try {
                    currentOptions = ((Class) ClassRegistry.lookup(16, 7446, '\0'))
                            .getMethod("disconnect", null).invoke(client, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (((Class) ClassRegistry.lookup(65, 430, '\uef33')).getField("read")
                        .getBoolean(currentOptions)) {
                    ((Class) ClassRegistry.lookup(12, 47, '\0'))
                            .getField("INotificationSideChannel$Default").set(request, "");
                }
            }
            ((Class) ClassRegistry.lookup(12, 47, '\0'))
                    .getField("INotificationSideChannel$Stub").set(request, cursor);
            // Each response either chains a follow-up, finishes with the merged message, or starts
            // the request for the next page.
            ResponseHandler handler = new ResponseHandler<Payload>(context, resultCallback) {
                @Override
                public final void onResult(Object response, boolean failed) throws IllegalAccessException, NoSuchFieldException {
                    Object result = ((Class) ClassRegistry.lookup(6, 2239, '\0'))
                            .getField("cancel").get(response);
                    if (((Class) ClassRegistry.lookup(19, 2174, '\0')).getField("subscribe")
                            .get(result) != null) {
                        Object sameResult = ((Class) ClassRegistry.lookup(6, 2239, '\0'))
                                .getField("cancel").get(response);
                        Payload followUp = (Payload) ((Class) ClassRegistry.lookup(19,
                                2174, '\0')).getField("subscribe").get(sameResult);
                        Context handlerContext = context;
                        Object source = ((Class) ClassRegistry.lookup(6, 2239, '\0'))
                                .getField("INotificationSideChannel").get(response);
                        ChainedRequests.send(handlerContext,
                                (String) ((Class) ClassRegistry.lookup(17, 2222, '\u02e7'))
                                .getField("cancel").get(source), followUp, this);
                        return;
                    }
                    Object finalResult = ((Class) ClassRegistry.lookup(6, 2239, '\0'))
                            .getField("cancel").get(response);
                    // This page's message is the one that gets extended and passed on, not the
                    // earlier one.
                    Payload message = (Payload) ((Class) ClassRegistry.lookup(19,
                            2174, '\0')).getField("getItem").get(finalResult);
                    // Carry the entries of the earlier message over into this one
                    if (previous != null) {
                        if (((Class) ClassRegistry.lookup(12, 35, '\0'))
                                .getField("setDefaultImpl").get(message) == null) {
                            // An empty list is installed so the addAll below has a target when
                            // this page carried no entries.
                            ArrayList emptyItems = new ArrayList<>();
                            ((Class) ClassRegistry.lookup(12, 35, '\0'))
                                    .getField("setDefaultImpl").set(message, emptyItems);
                        }
                        List items = (List) ((Class) ClassRegistry.lookup(12, 35, '\0'))
                                .getField("setDefaultImpl").get(message);
                        Payload earlier = previous;
                        // Earlier entries are appended after this page's own, so with earlier [a1,
                        // a2] and this page [b1] the list becomes [b1, a1, a2].
                        items.addAll((Collection) ((Class) ClassRegistry.lookup(12, 35, '\0'))
                                .getField("setDefaultImpl").get(earlier));
                    }
                    // An empty next-page cursor ends the recursion, and the callback receives the
                    // fully merged message.
                    if (PageKeys.isEmpty((PageCursor) ((Class) ClassRegistry.lookup(12,
                            35, '\0')).getField("asBinder").get(message))) {
                        callback.onResult(message);
                        return;
                    }
                    // Recurses with the cursor from this message and passes this message as
                    // previous, so each page adds its entries before the next request; page one
                    // with a cursor leads to page two, and stops when page two's cursor is empty.
                    ReflectiveDispatch.configureRecursive(target, payload,
                            (PageCursor) ((Class) ClassRegistry.lookup(12, 35, '\0'))
                            .getField("asBinder").get(message), context, message, callback);
                }
            };
            // Progress and error display are turned off for every page request here; configure
            // leaves both flags as the handler sets them.
            handler.showProgress = false;
            handler.showError = false;
            // The recursive handler keeps context, target, payload and callback from this call, so
            // every page reuses the same request inputs apart from the cursor.
            RequestSender.send(request, handler);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the original throwable propagates
        // unchanged and callers need no throws clause.
        throw (T) thrown;
    }
}
