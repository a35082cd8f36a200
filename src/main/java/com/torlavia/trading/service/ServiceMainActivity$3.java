/*
 * Runs against the activity and first calls a reflectively resolved static method with the
 * activity and its class name. If that call returns true, it shows an alert dialog reporting that
 * server info could not be loaded. The positive button is wired to a retry listener, and the
 * negative button only dismisses. The dialog texts are built by decode. The static counters index
 * and state are shared by run and decode and are rewritten on each call, and state decides which
 * branch run takes.
 */
package com.torlavia.trading.service;

import android.app.AlertDialog;
import android.content.Context;

import com.torlavia.trading.R;

import loader.ClassResolver;

final class ServiceMainActivity$3 implements Runnable {
    final ServiceMainActivity activity;
    private static int index = 1;
    /**
     * Subtracted from every char that decode produces.
     */
    private static int key = 9;
    /**
     * Read by run to choose its branch and written by decode; it starts at 0.
     */
    private static int state;

    ServiceMainActivity$3(ServiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // The parity of state + 97 picks the branch: with state 0 the counter is 97, which is
            // odd, so the first branch runs.
            int counter = state + 97;
            index = counter % 128;
            if (counter % 2 != 0) {
                String name = activity.getClass().getName();
                boolean allowed;
                try {
                    // The method is invoked with a null receiver, so it is static; its Boolean
                    // result is unboxed, so a null return would throw NullPointerException.
                    allowed = (Boolean) ((Class) ClassResolver.resolve(19, 7371, '\0'))
                            .getMethod("cancelAll", Context.class, String.class)
                            .invoke(null, new Object[]{activity, name});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // When the check returns false, run returns before any dialog is built.
                if (!allowed) {
                    int next = state + 39;
                    index = next % 128;
                    return;
                }
            } else {
                String name = activity.getClass().getName();
                boolean allowed;
                try {
                    allowed = (Boolean) ((Class) ClassResolver.resolve(19, 7371, '\0'))
                            .getMethod("cancelAll", Context.class, String.class)
                            .invoke(null, new Object[]{activity, name});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // always throws ArithmeticException
                int trap = 94 / 0;
                if (!allowed) {
                    int next = state + 39;
                    index = next % 128;
                    return;
                }
            }
            // The title and both button labels come from decode and are interned; the message
            // formats a string resource with one decoded argument.
            new AlertDialog.Builder(this.activity).setTitle(decode(
                    true, 2, 2, 49037, new char[0]).intern()).setMessage(String.format(
                    this.activity.getString(R.string.stockplus_trade_get_fail_server_info), decode(
                            true, 3, 1, 58, new char[0]).intern())).setPositiveButton(decode(
                    false, 4, 3,
                    47905, new char[0]).intern(), new ServiceMainActivity$3$5(this)).setNegativeButton(decode(
                    false, 2, 2, 51139, new char[0]).intern(), null).show();
            int next = state + 39;
            index = next % 128;
        } catch (Throwable thrown) {
            // run cannot declare checked exceptions, so any reflective failure is passed on
            // unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Shifts each char by the offset minus the key, rotates right by the given count and optionally reverses.
    private static String decode(boolean reverse, int length, int rotation, int offset, char[] chars) {
        char[] result = new char[length];
        for (int pos = 0; pos < length; pos++) {
            // Each char becomes chars[pos] + offset - key, truncated to 16 bits; for example, 'A'
            // (65) with offset 58 and key 9 becomes 114, 'r'.
            result[pos] = (char) (chars[pos] + offset);
            result[pos] -= key;
        }
        if (rotation > 0) {
            // The counter updates in decode change only index and state, never the chars produced.
            int counter = index + 89;
            state = counter % 128;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            // The first rotation chars move to the end: length 4 and rotation 1 turn abcd into
            // bcda, so rotation must not exceed length.
            int rest = length - rotation;
            System.arraycopy(copy, 0, result, rest, rotation);
            System.arraycopy(copy, rotation, result, 0, rest);
            counter = state + 33;
            index = counter % 128;
        }
        // Reversal is applied after rotation, so the bcda from the example above becomes adcb.
        if (reverse) {
            char[] reversed = new char[length];
            int counter = index + 39;
            state = counter % 128;
            for (int pos = 0; pos < length; pos++) {
                counter = index + 55;
                state = counter % 128;
                reversed[pos] = result[length - pos - 1];
            }
            result = reversed;
        }
        String str = new String(result);
        int counter = index + 43;
        state = counter % 128;
        return str;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
