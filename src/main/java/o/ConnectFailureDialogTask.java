/*
 * Shows the dialog for a network failure of the server request; CertificationObserver.onError
 * posts it to the activity's handler. The dialog cannot be cancelled, takes its message from
 * string resources and decodes its title and button labels with decodeXor. The positive button
 * repeats requestServerInfo with the activity's stored firm key; the negative button finishes the
 * activity.
 */
package o;

import android.content.DialogInterface;

import com.torlavia.trading.R;

final class ConnectFailureDialogTask implements Runnable {
    private static int stateA = 1;
    private static int stateB;
    private static char[] table = {};
    private static long key = -7964217435353519240L;
    final CertificationObserver owner;

    ConnectFailureDialogTask(CertificationObserver certificationObserver) {
        this.owner = certificationObserver;
    }

    @Override
    public final void run() {
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(owner.activity);
            int none = 0;
            // Title and labels come from the same table at different start offsets and masks.
            builder.setTitle(decodeXor(2, '\ud539', 0).intern())
                    .setMessage(owner.activity.getString(R.string.stockplus_trade_certification_cannot_connect_network_get_fail_connect_info))
                    .setCancelable(false)
                    .setPositiveButton(decodeXor(4, '\ud017', 2).intern(),
                    new DialogInterface.OnClickListener() {
                // Captured in the instance initializer so onClick can reach the owner's activity.
                private ConnectFailureDialogTask task;

                {
                    task = ConnectFailureDialogTask.this;
                }

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // Retry reuses the stored firm key, so the same firm is requested again.
                    CertificationLinkActivity.requestServerInfoFor(task.owner.activity,
                            CertificationLinkActivity.getFirmKey(task.owner.activity));
                }
            }).setNegativeButton(decodeXor(2, '\u13cd', 6).intern(),
                    new DialogInterface.OnClickListener() {
                private ConnectFailureDialogTask task;

                {
                    task = ConnectFailureDialogTask.this;
                }

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // Finishing ends the flow without another request.
                    task.owner.activity.finish();
                }
            }).show();
            int current;
            try {
                current = stateA;
            } catch (Exception ex) {
                throw ex;
            }
            int next = current + 59;
            int wrapped = next % 128;
            try {
                stateB = wrapped;
                if ((next % 2 == 0 ? 1 : none) != 0) {
                    return;
                }
            } catch (Exception ex) {
                throw ex;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable ex) {
                throw ex;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encrypted string constant by XOR with the table.
    private static String decodeXor(int length, char mask, int start) {
        int next = stateB + 31;
        stateA = next % 128;
        if (next % 2 == 0) {}
        char[] result = new char[length];
        for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
            // Each character is table[start + i] XOR (i * key) XOR mask, truncated to 16 bits. For
            // example, length 2 with start 0 reads table[0] and table[1], and the key term is zero
            // for the first character.
            result[i] = (char) (int) (table[start + i] ^ i * key ^ mask);
        }
        String text = new String(result);
        int tail = stateA + 57;
        stateB = tail % 128;
        int tailParity = tail % 2;
        return text;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
