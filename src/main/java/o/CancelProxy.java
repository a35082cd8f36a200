package o;

import android.content.Context;

/**
 * Handles a callback by reading a chain of fields, reached by reflection through classes that
 * ClassResolver returns for numeric keys. It passes the value at the end of that chain to a notify
 * method on an object obtained from a static field. It then hands the object at the chain's
 * midpoint to the stored ResultNotifier.
 */
public final class CancelProxy extends CallbackHandler<Accessor>
{
    public CancelProxy(final Context context, final ResultNotifier notifier) {
        super(context, notifier);
    }

    @Override
    public final void invoke(final Object o) {
        try {
            // Classes are resolved at run time and their members are reached by reflection.
            Object instance = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object target;
            try {
                target = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", new Class[0]).invoke(instance, new Object[0]);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // The chain runs from the argument o through cancel and asBinder to cancelAll, and
            // that last value becomes the notify argument.
            Object cancelValue = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(o);
            Object binderValue = ((Class) ClassResolver.resolve(19, 2174, '\0')).getField("asBinder")
                    .get(cancelValue);
            Object argument = ((Class) ClassResolver.resolve(24, 2753, '\uc122'))
                    .getField("cancelAll").get(binderValue);
            try {
                final Object[] args = { argument };
                ((Class) ClassResolver.resolve(16, 7446, '\0'))
                        .getMethod("notify", NotifyEvent.class).invoke(target, args);
            } catch (Throwable t2) {
                Throwable cause = t2.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t2;
            }
            final ResultNotifier<Accessor> notify = this.notify;
            // The cancel and asBinder chain is read again here, after notify has run.
            Object cancelValue2 = ((Class) ClassResolver.resolve(6, 2239, '\0')).getField("cancel").get(o);
            ((ResultNotifier) notify)
                    .notify(((Class) ClassResolver.resolve(19, 2174, '\0'))
                    .getField("asBinder").get(cancelValue2));
        } catch (Throwable t4) {
            // Every failure, checked or not, leaves invoke unchanged through sneakyThrow.
            throw sneakyThrow(t4);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
