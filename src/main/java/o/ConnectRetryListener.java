/*
 * Handles the relogin prompt's click by invoking cancel on the value in the static cancelAll field
 * of a class resolved through ClassResolver, to get a connection object. It then invokes three
 * no-argument methods on that object in a fixed order: onConnectionSuspended,
 * MediaBrowserCompat$ConnectionCallback$StubApi21 and setInternalConnectionCallback.
 */
package o;

import android.content.DialogInterface;

final class ConnectRetryListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object connection;
            try {
                connection = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(holder, null);
            } catch (Throwable e) {
                // The target's own exception is unwrapped from the reflection wrapper, and it
                // stops the remaining calls.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // This runs only after cancel returned a connection; each later invoke runs only if
            // the one before it succeeded.
            try {
                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("onConnectionSuspended", null).invoke(connection, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("MediaBrowserCompat$ConnectionCallback$StubApi21", null).invoke(connection, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("setInternalConnectionCallback", null).invoke(connection, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            // onClick cannot declare checked exceptions, so any Throwable is rethrown unchanged.
            throw sneakyThrow(t);
        }
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
