/*
 * Runs when a link connection has failed too many times, and lets the user either retry or leave.
 * run() calls a static method found through Reflector, passing the activity and its class name. If
 * that returns true, it shows a dialog with the server-failure message, a retry button
 * (RetryOnClickListener) and a leave button (FinishOnClickListener). If it returns false, the
 * activity just finishes. Dialog texts come from decode, which reads encodedChars with decodeKey
 * and the static counters flowStep and flowState. Exceptions from reflection are unwrapped and
 * rethrown as they are through sneakyThrow.
 */
package o;

import android.app.AlertDialog;
import android.content.Context;

import com.torlavia.trading.R;

final class FailDialogTask implements Runnable {
    /**
     * Package-private so both dialog listeners can reach the activity, its manager and its firm
     * key.
     */
    final TradeLinkActivity activity;
    /**
     * The counters are rewritten modulo 128 on several paths, and their parity picks the branch
     * decode takes.
     */
    private static int flowStep = 0;
    private static int flowState = 1;

    private static char[] encodedChars = {};
    /**
     * Mixed into each decoded character as index times this key, so the same table entry decodes
     * differently at each position.
     */
    private static long decodeKey = 4784538236677790822L;

    FailDialogTask(TradeLinkActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            flowState = (flowStep + 59) % 128;
            TradeLinkActivity activity = this.activity;
            String name = activity.getClass().getName();
            boolean isAlive;
            try {
                // Calls the static method cancelAll(Context, String) on the class Reflector.find
                // returns, with a null receiver. The result is unboxed, so a null return would
                // throw NullPointerException here.
                isAlive = (Boolean) ((Class) Reflector.find(19, 7371, '\0')).getMethod("cancelAll", Context.class, String.class).invoke(null, activity, name);
            } catch (Throwable e) {
                // Reflection wraps the target's exception in InvocationTargetException, and unwrap
                // hands back the inner cause so callers see the real failure.
                throw unwrap(e);
            }
            // The dialog is shown only when the reflective check returns true. Otherwise control
            // falls through to finish().
            if (isAlive) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                // The server-info string resource is formatted with one decoded argument. The
                // positive button retries the connection, and the negative button closes the link
                // screen.
                builder.setTitle(decode(2, '\0', 0).intern()).setMessage(String.format(this.activity.getString(R.string.stockplus_trade_get_fail_server_info), decode(3, '\0', 2).intern())).setPositiveButton(decode(4, '\u8e9b', 5).intern(), new RetryOnClickListener(this)).setNegativeButton(decode(2, '\0', 9).intern(), new FinishOnClickListener(this)).show();
                return;
            }
            this.activity.finish();
            flowStep = (flowState + 61) % 128;
        } catch (Throwable th) {
            // Any Throwable, including checked reflection exceptions, is rethrown unchanged rather
            // than wrapped.
            throw sneakyThrow(th);
        }
    }

    // Decodes a string from the static character table
    private static String decode(int length, char key, int offset) {
        // The parity of flowStep+17 sets the first index: even starts at 1 and leaves chars[0] as
        // '\0', odd starts at 0. For example, with flowStep 0, i is 17, so flowState becomes 17
        // and index starts at 0.
        int i = flowStep + 17;
        flowState = i % 128;
        char[] chars = new char[length];
        int index = i % 2 == 0 ? 1 : 0;
        while (index < length) {
            // Each pass picks its formula from the parity of step. With flowState at 17, step is
            // 68 and even every time, so every character takes the XOR branch below.
            int step = flowState + 51;
            flowStep = step % 128;
            if (step % 2 != 0) {
                long value = encodedChars[offset * index];
                long position = index;
                Long.signum(position);
                // In the odd-step branch the table is read at offset*index and the value is
                // multiplied rather than XORed. The index then jumps by 47, which ends the loop
                // for any length up to 47.
                chars[index] = (char) (int) ((value + position * decodeKey) * key);
                index += 47;
                continue;
            }
            // Each character is the table entry at offset+index, XORed with index*decodeKey and
            // with key. The int and char casts keep only the low 16 bits.
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
            index++;
        }
        return new String(chars);
    }

    // Returns the exception thrown inside a reflective call
    private static Throwable unwrap(Throwable e) {
        // Returns the wrapped cause when there is one, and otherwise the exception itself.
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    /**
     * The unchecked cast lets a checked exception leave a method that declares none. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
