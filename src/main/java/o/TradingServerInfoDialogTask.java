/*
 * Shows an alert reporting that server info could not be fetched. The dialog has a retry button
 * wired to ServerInfoRetryListener and a negative button with no listener. Before showing it, the
 * task calls a reflected static cancelAll(Context, String) method with the owner activity and its
 * class name, and returns if that answers false. The parity of nextState + 123 decides which of
 * two paths makes this check. An Exception while checking, or while building the dialog, ends the
 * task without a dialog.
 */
package o;

import app.TradingActivity;

import android.app.AlertDialog;
import android.content.Context;

final class TradingServerInfoDialogTask implements Runnable {
    /**
     * Passed to PairCipher.decryptPair in the order mask2, mask3, mask1, mask4, which differs from
     * the cancel listener's order.
     */
    private static char mask1 = 44245;
    private static char mask2 = 10603;
    private static int lastState = 1;
    private static char mask3 = 55948;
    private static char mask4 = 27805;
    private static int nextState;
    final TradingActivity owner;

    TradingServerInfoDialogTask(TradingActivity activity) {
        this.owner = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Example: with nextState 0, i is 123, lastState becomes 123 and i1 is 1, so the first
            // path runs.
            int i = nextState + 123;
            lastState = i % 128;
            int i1 = i % 2;
            // The labeled block lets a true answer jump straight to showing the dialog; a false
            // answer or a failure returns before it.
            checked:
            {
                boolean zBooleanValue;
                try {
                    if (i1 != 0) {
                        TradingActivity activity = this.owner;
                        // The runtime class name is passed, so a subclass of TradingActivity is
                        // checked under its own name.
                        String name = this.owner.getClass().getName();
                        boolean shouldShow;
                        try {
                            // The reflected result is unboxed to boolean; a null return throws
                            // NullPointerException here, which the catch below swallows.
                            shouldShow = (Boolean) ((Class) ClassResolver.resolve(19, 7371, (char) 0)).getMethod("cancelAll", Context.class, String.class).invoke(null, activity, name);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        if (shouldShow) {
                            break checked;
                        }
                        return;
                    }
                    TradingActivity activity2 = this.owner;
                    String name2 = this.owner.getClass().getName();
                    try {
                        zBooleanValue = (Boolean) ((Class) ClassResolver.resolve(19, 7371, (char) 0)).getMethod("cancelAll", Context.class, String.class).invoke(null, activity2, name2);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                } catch (Exception unused) {
                    // Any Exception from either check, including a rethrown cause, ends the task
                    // without a dialog.
                    return;
                }
                try {
                    int i2 = 14 / 0;
                } catch (Exception unused2) {
                    return;
                }
                if (!zBooleanValue) {
                    return;
                }
            }
            try {
                // The null listener on the negative button means tapping it only dismisses the
                // dialog. The positive button hands this task to ServerInfoRetryListener, which
                // reloads firm info through the owner.
                new AlertDialog.Builder(this.owner).setTitle(decode(new char[0]).intern()).setMessage(String.format(this.owner.getString(com.torlavia.trading.R.string.stockplus_trade_get_fail_server_info), decode(new char[0]).intern())).setPositiveButton(decode(new char[0]).intern(), new ServerInfoRetryListener(this)).setNegativeButton(decode(new char[0]).intern(), null).show();
            } catch (Exception unused3) {
                // An Exception while decoding text or showing the dialog ends the task quietly.
                return;
            }
            int i3 = nextState + 75;
            lastState = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable thrown) {
            // Runnable.run declares no checked exceptions, so failures from reflection leave
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes pairs in place through a reused two-char buffer, the same way as the cancel listener
     * but with its own masks. The input must have even length, and the decoded first char gives
     * the returned length; for example, 3 yields chars 1 to 3.
     */
    private static String decode(char[] cArr) {
        char[] cArr2 = new char[cArr.length];
        char[] cArr3 = new char[2];
        int i2 = lastState + 21;
        nextState = i2 % 128;
        int i3 = i2 % 2;
        for (int i = 0; i < cArr.length; i += 2) {
            int i4 = lastState + 35;
            nextState = i4 % 128;
            int i5 = i4 % 2;
            cArr3[0] = cArr[i];
            int next = i + 1;
            cArr3[1] = cArr[next];
            PairCipher.decryptPair(cArr3, mask2, mask3, mask1, mask4);
            cArr2[i] = cArr3[0];
            cArr2[next] = cArr3[1];
        }
        // The first decoded char holds the string length.
        return new String(cArr2, 1, (int) cArr2[0]);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
