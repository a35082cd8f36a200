/*
 * Starts the balance list export when run. It reads a URL from the session's connect method and
 * the selected firm's code from a SecurityFirmManager. It then calls ExportApi.requestExport with
 * the stored payload and a ScrollObserver over this task. The activity, data and message fields
 * are final and package-visible, and the observers read them in later stages.
 */
package o;

import com.torlavia.trading.manager.SecurityFirmManager;

final class ScrollStateTask implements Runnable {
    final BalanceListActivity activity;
    /**
     * The request payload; only run reads it.
     */
    private Object payload;
    final Object data;
    final String message;

    ScrollStateTask(BalanceListActivity activity, Object payload, Object data, String str) {
        this.activity = activity;
        this.payload = payload;
        this.data = data;
        this.message = str;
    }

    @Override
    public final void run() {
        try {
            // Reads the static cancelAll field with a null target; that instance's cancel method
            // then yields the session.
            Object instance = ((Class) ReflectedClasses.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session;
            try {
                session = ((Class) ReflectedClasses.resolve(9, 4295, '\u7e7a')).getMethod("cancel", new Class[0]).invoke(instance, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String url;
            try {
                url = (String) ((Class) ReflectedClasses.resolve(55, 6085, '\0')).getMethod("connect", new Class[0]).invoke(session, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The same static field is read again to reach the manager; if its selectedFirm is
            // null, run fails with NullPointerException.
            Object managerOwner = ((Class) ReflectedClasses.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager;
            try {
                manager = (SecurityFirmManager) ((Class) ReflectedClasses.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", new Class[0]).invoke(managerOwner, new Object[0]);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ExportApi.requestExport(url, manager.selectedFirm.code, this.payload, new ScrollObserver(this));
        } catch (Throwable thrown) {
            // run cannot declare checked exceptions, so failures escape unchecked on the thread
            // that runs the task.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
