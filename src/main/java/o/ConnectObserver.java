/*
 * Handles the single result or error of a connection request made for a StockActivity. Both paths
 * first mark the activity as not connected and get an object through reflection on resolved
 * classes. They then call that object's setDefaultImpl, passing either a value read from the
 * emitted object or null. Finally they ask the activity's data manager to connect using the
 * activity's client id. onSubscribe and onComplete do nothing, so no Disposable is kept.
 */
package o;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class ConnectObserver implements Observer<Object> {
    private StockActivity activity;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    ConnectObserver(StockActivity uri) {
        this.activity = uri;
    }

    @Override
    public final void onNext(Object obj) {
        try {
            // Clearing the connected flag first releases the guard that StockActivity.resubscribe
            // set before starting this request, so a later resubscribe can start a new one.
            StockActivity.setConnected(this.activity, Boolean.FALSE);
            Object holder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object instance;
            try {
                instance = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(holder);
            } catch (Throwable e) {
                // Method.invoke wraps anything the target throws in an InvocationTargetException;
                // rethrowing the cause lets the original exception reach the outer catch, which
                // rethrows it unchecked.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The field is read from the emitted object itself, so obj must be an instance of the
            // resolved class or the get call throws.
            Object value = ((Class<?>) ClassResolver.resolve(32, 4998, '\0')).getField("INotificationSideChannel").get(obj);
            try {
                ((Class<?>) ClassResolver.resolve(55, 6085, '\0'))
                        .getMethod("setDefaultImpl", String.class).invoke(instance, new Object[]{value});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The same field is read again and cast to String, so connect receives the value just
            // handed to setDefaultImpl.
            StockActivity.getDataManager(this.activity).connect(StockActivity.getClientId(this.activity),
                    (String) ((Class<?>) ClassResolver.resolve(32, 4998, '\0')).getField("INotificationSideChannel").get(obj),
                    this.activity);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void onError(Throwable th) {
        try {
            th.printStackTrace();
            // The error path mirrors onNext but passes null in place of the emitted value, so the
            // manager connects with no target.
            StockActivity.setConnected(this.activity, Boolean.FALSE);
            Object holder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object instance;
            try {
                instance = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel").invoke(holder);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class<?>) ClassResolver.resolve(55, 6085, '\0'))
                        .getMethod("setDefaultImpl", String.class).invoke(instance, new Object[]{null});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            StockActivity.getDataManager(this.activity).connect(StockActivity.getClientId(this.activity), null, this.activity);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
