/*
 * Receives the response to the export request that ScrollStateTask starts. On success it
 * broadcasts the response as JSON in an Intent extra, whose name comes from a string resource. It
 * then asks ExportApi to check the export, using the session's connect value and the task data's
 * cancel field, and passes a ScrollResultObserver that carries the flow on. On error it hides the
 * progress indicator and shows a toast. onSubscribe and onComplete only advance the shared step
 * counters.
 */
package o;

import android.content.Intent;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import o.JsonConverter;

final class ScrollObserver implements Observer<Object> {
    /**
     * These static step counters are shared with decode, and each update keeps them between 0 and
     * 127.
     */
    private static int cancelCounter = 1;
    private static int counter;
    /**
     * This key is handed to CharCipher and then used again in the XOR applied to each char in
     * decode.
     */
    private static long decodeKey = -5748228964546341653L;
    /**
     * The task holds the activity, data and message; the observers further down the chain reach
     * them through this field.
     */
    final ScrollStateTask task;

    ScrollObserver(ScrollStateTask scrollStateTask) {
        this.task = scrollStateTask;
    }

    @Override
    public final void onError(Throwable e) {
        int step = counter + 71;
        cancelCounter = step % 128;
        Toast makeText;
        // The counter's parity picks the toast duration, 1 (long) or 0 (short); both branches
        // decode the same input for the message.
        if (step % 2 != 0) {
            this.task.activity.onHGHide();
            makeText = Toast.makeText(this.task.activity, decode(new char[]{}).intern(), 1);
        } else {
            this.task.activity.onHGHide();
            makeText = Toast.makeText(this.task.activity, decode(new char[]{}).intern(), 0);
        }
        makeText.show();
    }

    @Override
    public final void onNext(Object t) {
        try {
            Intent intent = new Intent(decode(new char[]{}).intern());
            String extraName = this.task.activity.getString(com.torlavia.trading.R.string.stockplus_trade_gartevik_export_balance_list_data);
            JsonConverter json = JsonProvider.getInstance();
            String extraValue;
            // A null response is still serialized, as the JSON null element, so the broadcast
            // always carries the extra.
            if (t != null) {
                // Passing the runtime class lets the converter see the concrete type rather than
                // Object.
                extraValue = json.toJson(t, t.getClass());
            } else {
                int step = cancelCounter + 67;
                counter = step % 128;
                if (step % 2 == 0) {
                    extraValue = json.toJson(NullElement.INSTANCE);
                } else {
                    extraValue = json.toJson(NullElement.INSTANCE);
                    // throws NullPointerException
                    int length = ((Object[]) null).length;
                }
                int step2 = cancelCounter + 23;
                counter = step2 % 128;
                int parity = step2 % 2;
            }
            intent.putExtra(extraName, extraValue);
            // The broadcast is sent before the check request, so receivers get the data whatever
            // the check returns.
            this.task.activity.sendBroadcast(intent);
            // The session and its connect string are fetched again here to get the URL for the
            // check call.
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
            Object data = this.task.data;
            // The data's cancel field is read as a String to say what to check; the new observer
            // keeps a back-reference to this one.
            ExportApi.checkExport(url, (String) ((Class) ReflectedClasses.resolve(8, 4314, '\0')).getField("cancel").get(data), new ScrollResultObserver(this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onComplete() {
        int step = counter + 79;
        cancelCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        int step = counter + 67;
        cancelCounter = step % 128;
        int parity = step % 2;
    }

    // Decodes an embedded string.
    private static String decode(char[] cArr) {
        // Runs the input through CharCipher, then XORs each char from the start index onward with
        // chars[i % 4] and the low 16 bits of (i - 4) * decodeKey. The counter's parity sets the
        // start index to 4 or 5.
        int step = cancelCounter + 49;
        counter = step % 128;
        char[] chars;
        int i;
        if (step % 2 == 0) {
            chars = CharCipher.apply(decodeKey, cArr);
            i = 4;
        } else {
            chars = CharCipher.apply(decodeKey, cArr);
            i = 5;
        }
        while (i < chars.length) {
            int loopStep = cancelCounter + 73;
            counter = loopStep % 128;
            int loopParity = loopStep % 2;
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * decodeKey);
            i++;
            int loopStep2 = counter + 23;
            cancelCounter = loopStep2 % 128;
            int loopParity2 = loopStep2 % 2;
        }
        // The first four chars are left out of the result, so the cipher output needs at least
        // four chars; otherwise the String constructor throws.
        return new String(chars, 4, chars.length - 4);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
