/*
 * Handles a task result by walking classes returned from ClassResolver.resolve with reflection. It
 * reads a static field, calls a no-argument method on that value, and follows a chain of three
 * fields starting from the result. The last value is passed to a cancel method on the object
 * obtained earlier. It then reads the first two links of the same field chain from the result
 * again and hands that value to the listener.
 */
package o;

import android.content.Context;

public final class ReflectiveCancelTask extends BaseCallback<TaskResult> {
    public ReflectiveCancelTask(Context context, ResultListener noRelation) {
        super(context, noRelation);
    }

    @Override
    public final void handleResult(Object obj) {
        Object obj2;
        try {
            Object obj3 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            try {
                obj2 = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", new Class[0]).invoke(obj3, new Object[0]);
            } catch (Throwable th) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // rethrowing the cause surfaces the original exception, or the throwable itself
                // when there is no cause.
                throw (th.getCause() == null ? th : th.getCause());
            }
            Object obj4 = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(obj);
            Object obj5 = ((Class) ClassResolver.resolve(19, 2174, '\0')).getField("getStateLabel").get(obj4);
            Object obj6 = ((Class) ClassResolver.resolve(11, 1011, '\0')).getField("cancel").get(obj5);
            try {
                ((Class) ClassResolver.resolve(16, 7446, '\0')).getMethod("cancel", CancelArgument.class).invoke(obj2, obj6);
            } catch (Throwable th2) {
                throw (th2.getCause() == null ? th2 : th2.getCause());
            }
            // The listener is only notified after the cancel invocation succeeds; any earlier
            // failure skips it.
            ResultListener<TaskResult> noRelation = this.listener;
            ((ResultListener) noRelation).onResult(((Class) ClassResolver.resolve(19, 2174, '\0')).getField("getStateLabel").get(((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(obj)));
        } catch (Throwable th3) {
            // Every failure, checked or not, leaves through sneakyThrow as an unchecked throw,
            // since handleResult declares no exceptions.
            throw sneakyThrow(th3);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged; the
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
