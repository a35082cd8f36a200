/*
 * Base for one-shot observers whose outcome is decided reflectively. onResult reads a field from
 * the result and hands it to isHandled, calls the subclass's onFailure when that returns false,
 * and then dismisses the loading indicator. isHandled decides by an int code, and makes extra
 * reflective calls for codes 1 and 2.
 */
package app;

import o.LoadingIndicator;
import o.ResultCallback;

/**
 * One-shot observer: not repeating, silent or cancelable. Both cancel and result end in
 * LoadingIndicator.dismiss().
 */
public abstract class AbstractObserver <T> implements ResultObserver
{
    public ResultCallback<T> callback;

    /**
     * Runs only when isHandled returns false, and before the indicator is dismissed.
     */
    public abstract void onFailure();

    public AbstractObserver(final ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isRepeating() {
        return false;
    }

    @Override
    public final boolean isSilent() {
        return false;
    }

    @Override
    public final void onCancelled() {
        LoadingIndicator.dismiss();
    }

    @Override
    public final void onResult(final Object result) throws IllegalAccessException, NoSuchFieldException {
        if (!isHandled(((Class) ClassResolver.resolve(6, 2239, '\0')).getField("INotificationSideChannel$Default").get(result))) {
            this.onFailure();
        }
        LoadingIndicator.dismiss();
    }

    // Codes 1 and 2 are confirmed through reflective calls; 8000 and 9999 count as handled only for 9999.
    @Override
    public final boolean isHandled(final Object o) {
        try {
            int code = ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getField("notify").getInt(o);
            // For example, 8000 reaches the second check but re-reads as 8000, not 9999, so it
            // yields false, while 9999 yields true.
            if (code != 1 && code != 2) {
                if (code != 8000 && code != 9999) {
                    return false;
                }
                return ((Class) ClassResolver.resolve(16, 2193, '\u566e')).getField("notify").getInt(o) == 9999;
            }
            // Reads a static field (null receiver) and passes its getDefaultImpl result to
            // asBinder; true comes back only when both calls complete.
            Object instance = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            Object target;
            try {
                target = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("getDefaultImpl", null).invoke(instance, null);
            }
            catch (Throwable e) {
                // Rethrows the cause unwrapped from the reflection wrapper, or the wrapper itself
                // if it has no cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve(16, 7462, '\uf28b')).getMethod("asBinder", null).invoke(target, null);
                return true;
            }
            catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        }
        catch (Throwable undeclared) {
            // Lets checked reflection exceptions escape even though the method declares none.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException rethrow(final Throwable thrown) throws E {
        throw (E) thrown;
    }
}
