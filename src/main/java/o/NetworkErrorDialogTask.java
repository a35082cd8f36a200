/*
 * Shows a non-cancelable alert on the given TradingActivity when it cannot connect to the network,
 * unless TradeActivity.access$3500() returns non-null. The title is a decoded prefix followed by
 * the current firm's name, taken from a manager that is fetched through a reflected static
 * cancelAll field and setDefaultImpl method. The shown dialog is handed to
 * TradeActivity.access$3800. Its positive button runs ReflectiveClickListener with this task, and
 * its negative button runs TradingNetworkErrorCancelListener, which later passes null to that same
 * method.
 */
package o;

import app.TradingActivity;

import android.app.AlertDialog;

import com.torlavia.trading.manager.SecurityFirmManager;

final class NetworkErrorDialogTask implements Runnable {
    /**
     * XORed into every char in decode; only its low 16 bits survive the cast to char.
     */
    private static long key = -8651186654716754699L;
    private static int lastState = 0;
    private static int nextState = 1;
    final TradingActivity activity;

    NetworkErrorDialogTask(TradingActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            int i = nextState + 93;
            lastState = i % 128;
            int i1 = i % 2;
            // A non-null result returns without building any dialog.
            if (TradeActivity.access$3500() != null) {
                int i2 = lastState + 41;
                nextState = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                StringBuilder titleBuilder = new StringBuilder().append(decode(new char[0]).intern());
                Object obj = ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getField("cancelAll").get(null);
                SecurityFirmManager manager;
                try {
                    manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getMethod("setDefaultImpl", null).invoke(obj, null);
                } catch (Throwable th) {
                    // Reflection hides the callee's exception inside a wrapper, so its cause is
                    // rethrown first when there is one.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // With setCancelable(false), back or a touch outside cannot dismiss the dialog, so
                // the user must choose one of the two buttons. The message string's placeholder is
                // filled with a decoded text.
                TradeActivity.access$3800(builder.setTitle(titleBuilder.append(manager.firm.name).toString()).setMessage(String.format(this.activity.getString(com.torlavia.trading.R.string.stockplus_trade_cannot_connect_network_confirm_network), decode(new char[0]).intern())).setPositiveButton(decode(new char[0]).intern(), new ReflectiveClickListener(this)).setNegativeButton(decode(new char[0]).intern(), new TradingNetworkErrorCancelListener()).setCancelable(false).show());
                return;
            } catch (Exception unused) {
                // Any Exception while fetching the manager, decoding text or showing the dialog
                // ends the task quietly with no dialog.
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The first element is the seed. Each later char at index i is XORed with i times the seed and
     * then with key, so the result is one char shorter than the input. Example: a 4-element input
     * gives a 3-char string.
     */
    private static String decode(char[] cArr) {
        int i = lastState + 101;
        nextState = i % 128;
        int i1 = i % 2;
        char seed = cArr[0];
        char[] cArr2 = new char[cArr.length - 1];
        int i2 = lastState + 75;
        nextState = i2 % 128;
        int i3 = i2 % 2;
        for (int i4 = 1; i4 < cArr.length; i4++) {
            int i5 = lastState + 93;
            nextState = i5 % 128;
            int i6 = i5 % 2;
            int i7 = i4 - 1;
            long mixed = cArr[i4] ^ i4 * seed;
            cArr2[i7] = (char) (int) (mixed ^ key);
        }
        String s = new String(cArr2);
        int i8 = nextState + 59;
        lastState = i8 % 128;
        int i9 = i8 % 2;
        return s;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
