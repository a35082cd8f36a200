/*
 * Handles a click on the reconnect alert. It reads an object from a static field, gets a
 * connection object from it by a reflective no-argument call, and then invokes three no-argument
 * methods on that object in order. Any failure leaves onClick as it is, through rethrow.
 */
package o;

import android.content.DialogInterface;

final class ReconnectClickListener implements DialogInterface.OnClickListener {
    ReconnectClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            Object holder = ((Class) ClassTable.get(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object connection;
            try {
                connection = ((Class) ClassTable.get(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(holder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                // Reflection wraps the target's exception in InvocationTargetException, so
                // throwing the cause surfaces the target's own error; a failure with no cause is
                // thrown as it is.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassTable.get(45, 6140, '\0')).getMethod("onConnectionSuspended", null).invoke(connection, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassTable.get(45, 6140, '\0')).getMethod("MediaBrowserCompat$ConnectionCallback$StubApi21", null).invoke(connection, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassTable.get(45, 6140, '\0')).getMethod("setInternalConnectionCallback", null).invoke(connection, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable leave without a throws clause; the return type
     * only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
