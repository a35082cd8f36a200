/*
 * Handles the result of a launched export. When the result's notify field reads 1, it reports
 * success in the activity's shared toast, empties the balance list adapter and its selection, and
 * reloads the list. It reaches the activity, toast and task data through the chain
 * ScrollResultObserver, ScrollObserver, ScrollStateTask, so each link must be set. Every member it
 * touches on the result and data objects is looked up by name through ReflectedClasses, and
 * failures in reflective calls are unwrapped to their cause before being rethrown unchecked.
 */
package o;

import android.widget.Toast;

import java.util.List;

final class ScrollCallback implements ResultCallback {
    /**
     * Step counters are static, so all instances and decode share them; each update takes a result
     * modulo 128, which keeps them between 0 and 127.
     */
    private static int counter;
    private static int cancelCounter = 1;
    /**
     * decode reads characters from this table and mixes each one with this key and the key passed
     * to the call.
     */
    private static char[] decodeChars = {};
    private static long decodeKey = 1518887025074753994L;
    /**
     * Back-reference to the observer whose task holds the activity and data used below.
     */
    private ScrollResultObserver resultObserver;

    ScrollCallback(ScrollResultObserver resultObserver) {
        this.resultObserver = resultObserver;
    }

    @Override
    public final void onResult(Object result) {
        try {
            int step = counter + 109;
            cancelCounter = step % 128;
            int parity = step % 2;
            // Any notify value other than 1 skips the whole reset and reload, so the list stays as
            // it was.
            if (((Class) ReflectedClasses.resolve(11, 975, '\u0c16')).getField("notify").getInt(result) == 1) {
                int step2 = cancelCounter + 113;
                counter = step2 % 128;
                int parity2 = step2 % 2;
                Toast toast = this.resultObserver.scrollObserver.task.activity.toast;
                // The format string from decode receives a single argument, which is the task
                // data's notify field value.
                String format = decode(26, '\0', 0).intern();
                Object[] args = new Object[1];
                Object data = this.resultObserver.scrollObserver.task.data;
                args[0] = ((Class) ReflectedClasses.resolve(8, 4314, '\0')).getField("notify").get(data);
                toast.setText(String.format(format, args));
                this.resultObserver.scrollObserver.task.activity.toast.show();
                // Items and selection are both cleared before notifyDataSetChanged, so the redraw
                // shows an empty list with no leftover selection.
                BalanceListAdapter adapter = BalanceListActivity.access$3000(this.resultObserver.scrollObserver.task.activity);
                adapter.items.clear();
                adapter.selectedItems.clear();
                adapter.notifyDataSetChanged();
                BalanceListActivity activity = this.resultObserver.scrollObserver.task.activity;
                // Passing null to get reads the static cancelAll field; its value is the instance
                // on which the no-argument method below is invoked.
                Object instance = ((Class) ReflectedClasses.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object source;
                try {
                    source = ((Class) ReflectedClasses.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", new Class[0]).invoke(instance, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List list;
                try {
                    // The object returned by the first call supplies the list through a second
                    // no-argument method; if that method returns something other than a List, the
                    // cast throws ClassCastException.
                    list = (List) ((Class) ReflectedClasses.resolve(16, 7446, '\0')).getMethod("getInterfaceDescriptor", new Class[0]).invoke(source, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The reload starts from a null configuration and the list just fetched.
                BalanceListActivity.access$3800(activity, null, list);
            }
            int step3 = cancelCounter + 125;
            counter = step3 % 128;
            int parity3 = step3 % 2;
        } catch (Throwable thrown) {
            // onResult cannot declare the checked exceptions that reflection throws, so any
            // failure leaves here unchecked and reaches whoever delivered the result.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an embedded string.
    private static String decode(int length, char key, int offset) {
        // Fills a buffer of length chars from decodeChars starting at offset, combining each char
        // with decodeKey and key; the parity of the shared counter picks which formula and step
        // size apply.
        char[] buffer = new char[length];
        int step = cancelCounter + 21;
        counter = step % 128;
        int parity = step % 2;
        int i = 0;
        while (i < length) {
            int loopStep = counter + 17;
            cancelCounter = loopStep % 128;
            if (loopStep % 2 == 0) {
                buffer[i] = (char) (decodeChars[offset % i] - (i & decodeKey) | key);
                i += 90;
            } else {
                buffer[i] = (char) (decodeChars[offset + i] ^ i * decodeKey ^ key);
                i++;
            }
        }
        return new String(buffer);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
