/*
 * Runs an asynchronous check through TradeApi and hands its boolean outcome back to the owning
 * SecurityActions. Through reflection it looks up a class, reads its static field cancelAll, and
 * calls methods on the objects that field leads to. This yields two strings and a
 * SecurityFirmManager. These values and the selected firm's code go to TradeApi.check. Both
 * observer outcomes hide the loading indicator and then call SecurityActions.access$3600 followed
 * by runPending with the stored callback. An error counts as false.
 */
package o;

import com.torlavia.trading.manager.SecurityFirmManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class SecurityActions$8 implements Runnable {
    final SecurityActions securityActions;
    final Object callback;

    SecurityActions$8(SecurityActions securityActions, Object callback) {
        this.securityActions = securityActions;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // The same lookup and field read are repeated before each chain of calls. Each value
            // is fetched fresh rather than cached.
            Object instance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session = callMethod(9, 4295, '\u7e7a', "cancel", instance);
            String userId = (String) callMethod(45, 6140, '\0', "unsubscribe", session);
            Object keyInstance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object keySession = callMethod(9, 4295, '\u7e7a', "cancel", keyInstance);
            String userKey = (String) callMethod(55, 6085, '\0', "connect", keySession);
            Object managerInstance = ((Class<?>) ClassRegistry.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            // The instance returned here must be a SecurityFirmManager, or the cast throws.
            SecurityFirmManager manager = (SecurityFirmManager) callMethod(9, 4295, '\u7e7a', "setDefaultImpl", managerInstance);
            // selectedFirm must be set; if it is null, this line throws before any request is
            // made.
            TradeApi.check(userId, userKey, manager.selectedFirm.code, new Observer() {
                @Override
                public final void onSubscribe(Disposable disposable) {
                }

                @Override
                public final void onComplete() {
                }

                @Override
                public final void onError(Throwable error) {
                    // A failed check is treated exactly like a false result, so the pending
                    // callback still runs.
                    error.printStackTrace();
                    LoadingIndicator.hide();
                    SecurityActions.access$3600(SecurityActions$8.this.securityActions, false);
                    SecurityActions.runPending(SecurityActions$8.this.securityActions, SecurityActions$8.this.callback);
                }

                @Override
                public final void onNext(Object value) {
                    // The emitted value must be a Boolean, or the cast throws inside onNext.
                    Boolean result = (Boolean)value;
                    LoadingIndicator.hide();
                    SecurityActions.access$3600(SecurityActions$8.this.securityActions, result);
                    SecurityActions.runPending(SecurityActions$8.this.securityActions, SecurityActions$8.this.callback);
                }
            });
        } catch (Throwable thrown) {
            // Rethrows checked reflection failures from run unchanged, without wrapping them.
            throw rethrow(thrown);
        }
    }

    // Calls a no-argument method of a looked-up class and rethrows the cause of any failure.
    private static Object callMethod(int index, int seed, char key, String name, Object target) throws Throwable {
        try {
            return ((Class<?>) ClassRegistry.lookup(index, seed, key)).getMethod(name).invoke(target);
        } catch (Throwable e) {
            // Method.invoke wraps the called method's own exception in an
            // InvocationTargetException. Rethrowing the cause surfaces that exception. Failures
            // with no cause, such as a missing method, are rethrown as they are.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased. The original
        // throwable is therefore thrown as is. The throw-rethrow form lets callers compile without
        // a return value.
        throw (T) thrown;
    }
}
