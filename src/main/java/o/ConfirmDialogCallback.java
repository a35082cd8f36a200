/*
 * Turns a confirmed order dialog into an order request that is sent. onConfirm logs a confirm
 * event and reads a value and a flag from the credential object. When the flag is set, it replaces
 * that value with the firm's encryptPassword result, keyed by an account field. It then copies the
 * fragment's order fields and the account data into an OrderRequest made by a static factory,
 * attaches a session value and passes the request to OrderSender.send. The reply goes to a
 * ConfirmResponseListener built on this callback, which reads the fragment and account back
 * through the two package-visible fields.
 */
package o;

import androidx.fragment.app.FragmentActivity;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

/**
 * The U-stock order confirm: sends the order when the dialog is confirmed. (The select-account check
 * that shared its name stands as SelectAccountConfirmCallback.)
 */
final class ConfirmDialogCallback implements ConfirmDialog.Callback {
    /**
     * Read by ConfirmResponseListener, which either shows a failure message through it or passes a
     * successful result back through sendNotify.
     */
    final UstockOrderApplyFragment fragment;
    /**
     * Supplies the order value, the flag that decides whether that value is encrypted, and the
     * plain input for encryption; all are read from it before the request is created.
     */
    private Object credential;
    /**
     * Its reflected field both keys the encryption and fills the request; ConfirmResponseListener
     * also copies another of its fields into a successful result.
     */
    final Object account;

    ConfirmDialogCallback(UstockOrderApplyFragment fragment, Object credential, Object account) {
        this.fragment = fragment;
        this.credential = credential;
        this.account = account;
    }

    @Override
    public final void onConfirm() {
        // Any throwable, checked ones included, leaves through rethrow$ at the end, so the
        // interface method needs no throws clause.
        try {
            Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel")
                    .get(null);
            AnalyticsTracker tracker;
            try {
                tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f'))
                        .getMethod("disconnect", null).invoke(trackerHolder, null);
            } catch (Throwable e) {
                // Method.invoke wraps an exception from the called method in
                // InvocationTargetException; rethrowing its cause surfaces the original exception,
                // while a reflective failure with no cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Logged before any credential work, so the confirm event is recorded even if a later
            // step throws.
            tracker.sendEvent(StockplusTradeUstockEvent.ORDER_POPUP_CONFIRM,
                    UstockOrderApplyFragment.getMessageText(fragment), null);
            Object credentialHolder = credential;
            // Holds the value that goes into the request; it stays as read from the credential
            // unless the flag below asks for encryption.
            Object password;
            try {
                password = ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                        .getMethod("INotificationSideChannel$Default", null).invoke(credentialHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object flagHolder = credential;
            boolean needsEncryption;
            // When this flag is false, the value read above is sent unchanged and the firm manager
            // is never looked up.
            try {
                needsEncryption = (Boolean) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                        .getMethod("cancelAll", null).invoke(flagHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (needsEncryption) {
                Object managerHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getField("cancelAll").get(null);
                SecurityFirmManager manager;
                try {
                    manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295,
                            '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                SecurityFirmManager.ServiceComponent getServiceComponent = manager.firm.getServiceComponent;
                Object valueHolder = credential;
                String plainValue;
                try {
                    plainValue = (String) ((Class) ClassResolver.resolve(23, 7338, '\ue2ef'))
                            .getMethod("asBinder", null).invoke(valueHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object accountHolder = account;
                // The plain value and the account's reflected field go through encryptPassword,
                // and its result overwrites the value read earlier, so only one of the two ever
                // reaches the request.
                password = getServiceComponent.encryptPassword(plainValue,
                        (String) ((Class) ClassResolver.resolve(8, 4314, '\0'))
                        .getField("INotificationSideChannel").get(accountHolder));
            }
            // Every value the request needs is read into a local before the request exists;
            // getActivity returns null for a fragment that is not attached, and this activity is
            // what the reply listener is given.
            FragmentActivity activity = fragment.getActivity();
            String category = UstockOrderApplyFragment.getOrderCategory(fragment);
            String typeLabel = UstockOrderApplyFragment.getOrderTypeLabel(fragment);
            Object accountHolder = account;
            Object accountNumber = ((Class) ClassResolver.resolve(8, 4314, '\0'))
                    .getField("INotificationSideChannel").get(accountHolder);
            // Integer.parseInt throws NumberFormatException for anything that is not a plain
            // decimal integer, such as an empty string, which aborts the confirm before anything
            // is sent.
            int tradeType = Integer.parseInt(fragment.thirdStringArg);
            String stockName = fragment.secondStringArg;
            String stockCode = fragment.firstStringArg;
            String title = UstockOrderApplyFragment.getOrderTitle(fragment);
            int quantity = fragment.secondIntArg;
            int price = fragment.firstIntArg;
            int side = UstockOrderApplyFragment.getOrderSide(fragment);
            Object extraHolder = account;
            Object accountExtra = ((Class) ClassResolver.resolve(8, 4314, '\0'))
                    .getField("INotificationSideChannel$Default").get(extraHolder);
            // The listener keeps this callback so the reply can reach the fragment and account;
            // the method reference at the send call forwards each reply to it.
            ConfirmResponseListener handler = new ConfirmResponseListener(this);
            OrderRequest request;
            try {
                // The request comes from a static no-argument factory invoked with a null
                // receiver, and every field below is set on that one instance before it is sent.
                request = (OrderRequest) ((Class) ClassResolver.resolve(19, '\0', 183))
                        .getMethod("cancelAll", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) ClassResolver.resolve(19, '\0', 183)).getField("cancelAll").set(request, category);
            ((Class) ClassResolver.resolve(19, '\0', 183)).getField("notify").set(request, typeLabel);
            ((Class) ClassResolver.resolve(19, '\0', 183)).getField("cancel").set(request, accountNumber);
            ((Class) ClassResolver.resolve(19, '\0', 183)).getField("INotificationSideChannel")
                    .set(request, password);
            ((Class) ClassResolver.resolve(19, '\0', 183)).getField("INotificationSideChannel$Default")
                    .setInt(request, tradeType);
            ((Class) ClassResolver.resolve(19, '\0', 183)).getField("onTransact").set(request, stockName);
            ((Class) ClassResolver.resolve(19, '\0', 183)).getField("asBinder").set(request, stockCode);
            ((Class) ClassResolver.resolve(19, '\0', 183)).getField("setDefaultImpl").set(request, title);
            ((Class) ClassResolver.resolve(19, '\0', 183)).getField("INotificationSideChannel$Stub")
                    .setInt(request, quantity);
            ((Class) ClassResolver.resolve(19, '\0', 183)).getField("asInterface").setInt(request, price);
            ((Class) ClassResolver.resolve(19, '\0', 183)).getField("getDefaultImpl").setInt(request, side);
            ((Class) ClassResolver.resolve(19, '\0', 183)).getField("read").set(request, accountExtra);
            // The session value is fetched last and written into the request just before sending.
            Object sessionHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", null).invoke(sessionHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object sessionValue;
            try {
                sessionValue = ((Class) ClassResolver.resolve(16, 7446, '\0'))
                        .getMethod("getDefaultImpl", null).invoke(session, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ((Class) ClassResolver.resolve(19, '\0', 183)).getField("INotificationSideChannel$Stub$Proxy")
                    .set(request, sessionValue);
            // Sending is the final step; the reply then arrives through the listener, not through
            // this method.
            OrderSender.send(request, new ActivityResultListener(activity, handler::onResponse));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Cancelling does nothing, so no event is logged and no request is built.
     */
    @Override
    public final void onCancel() {}

    /**
     * T is inferred as an unchecked type at the call site, so the cast lets a checked throwable
     * escape unchanged; the RuntimeException return type only lets callers write throw, so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
