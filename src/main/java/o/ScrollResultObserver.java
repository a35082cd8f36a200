/*
 * Handles the answer to the export check. A true Boolean launches the export through
 * ExportLauncher with a ScrollCallback, and false shows a toast. The progress indicator is hidden
 * before either branch and also on error. Launch arguments come from the session's
 * MediaBrowserCompat string, the task data's INotificationSideChannel field and the task message.
 * A final flag is 1 or 0, telling whether the adapter has that same data value selected.
 */
package o;

import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class ScrollResultObserver implements Observer {
    private static int counter;
    private static long decodeKey = -4864335592875810030L;
    private static int cancelCounter = 1;
    /**
     * Back-reference used to reach the task, activity and data; ScrollCallback follows it further.
     */
    final ScrollObserver scrollObserver;

    ScrollResultObserver(ScrollObserver scrollObserver) {
        this.scrollObserver = scrollObserver;
    }

    // Decodes an embedded string.
    private static String decode(char[] cArr) {
        // Same scheme as in ScrollObserver, but always starting at index 4. For example, at i = 5
        // the mask is chars[1] XOR the low 16 bits of 1 * decodeKey.
        long key = decodeKey;
        char[] chars = CharCipher.apply(key, cArr);
        int step = counter + 65;
        cancelCounter = step % 128;
        int parity = step % 2;
        int i = 4;
        while (i < chars.length) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * decodeKey);
            i++;
            int loopStep = counter + 23;
            cancelCounter = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        return new String(chars, 4, chars.length - 4);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        int step = cancelCounter + 5;
        counter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void onNext(Object t) {
        try {
            int step = counter + 103;
            cancelCounter = step % 128;
            int parity = step % 2;
            // The cast accepts null, and progress is still hidden; booleanValue then throws
            // NullPointerException. A non-Boolean throws ClassCastException here. In both cases
            // the error is rethrown from the catch.
            Boolean bool = (Boolean) t;
            this.scrollObserver.task.activity.onHGHide();
            if (bool.booleanValue()) {
                BalanceListActivity activity = this.scrollObserver.task.activity;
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
                String sessionValue;
                try {
                    // Same session object as the connect lookup in ScrollObserver, but a different
                    // no-argument method supplies the string used for the launch.
                    sessionValue = (String) ((Class) ReflectedClasses.resolve(55, 6085, '\0')).getMethod("MediaBrowserCompat", new Class[0]).invoke(session, new Object[0]);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object data = this.scrollObserver.task.data;
                String dataValue = (String) ((Class) ReflectedClasses.resolve(8, 4314, '\0')).getField("INotificationSideChannel").get(data);
                String message = this.scrollObserver.task.message;
                BalanceListAdapter adapter = BalanceListActivity.access$3000(this.scrollObserver.task.activity);
                Object sameData = this.scrollObserver.task.data;
                // The data value is read a second time for the selection check; the flag is 1 when
                // the adapter reports that value as selected.
                ExportLauncher.launch(activity, sessionValue, true, dataValue, message,
                        adapter.isSelected((String) ((Class) ReflectedClasses.resolve(8, 4314, '\0')).getField("INotificationSideChannel").get(sameData)) ? 1 : 0,
                        new ScrollCallback(this));
                // Returning here keeps the toast below for the false case only.
                return;
            }
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.scrollObserver.task.activity, decode(new char[]{}).intern(), 1).show();
            int step2 = cancelCounter + 3;
            counter = step2 % 128;
            if (step2 % 2 != 0) {
                // throws NullPointerException
                int length = ((Object[]) null).length;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onError(Throwable e) {
        int step = cancelCounter + 13;
        counter = step % 128;
        int parity = step % 2;
        // Errors are printed and progress hidden, without a toast, unlike ScrollObserver.onError.
        e.printStackTrace();
        this.scrollObserver.task.activity.onHGHide();
        int step2 = cancelCounter + 25;
        counter = step2 % 128;
        int parity2 = step2 % 2;
    }

    @Override
    public final void onComplete() {
        int step = counter + 33;
        cancelCounter = step % 128;
        int parity = step % 2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
