/*
 * Shows the dialog that reports a failed certification request. CertificationObserver.onNext posts
 * it to the activity's handler when the server result is null. It builds a non-cancelable
 * AlertDialog on the observer's activity, with a message taken from string resources and a title
 * and two button labels rebuilt by decodeMixed. The positive button sends the server-info request
 * again for the same firm key, through the static accessors of CertificationLinkActivity. The
 * negative button finishes the activity. The static counters stateA and stateB are shared by every
 * instance and by each decodeMixed call, and are kept below 128 by the % 128 steps.
 */
package o;

import android.content.DialogInterface;

import com.torlavia.trading.R;

final class CertificationFailureDialogTask implements Runnable {
    /**
     * Table that decodeMixed reads when it is non-null; only when it is null are the values read
     * from shorts instead.
     */
    private static byte[] bytes;
    private static int stateA = 1;
    private static int stateB;
    private static short[] shorts = {};
    /**
     * Added to lengthSeed to give decodeMixed's starting count; for example the title call passes
     * -5280, and -5280 + 5282 gives a count of 2.
     */
    private static int keyA = 5282;
    /**
     * Added to the start argument to form a table index; the calls pass values that cancel it, for
     * example 1169872750 + -1169872750 = 0.
     */
    private static int baseA = -1169872750;
    /**
     * Added to the first argument to produce the first decoded character.
     */
    private static int baseB = 688139003;
    /**
     * Observer that posted this task; the button listeners reach the activity only through it.
     */
    final CertificationObserver owner;

    CertificationFailureDialogTask(CertificationObserver certificationObserver) {
        this.owner = certificationObserver;
    }

    @Override
    public final void run() {
        // The activity held by the observer is the dialog's context, so the dialog belongs to that
        // activity's window.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(owner.activity)
                .setTitle(decodeMixed(-688088495, (short) 77, (byte) 125, -5280, 1169872750)
                .intern())
                .setMessage(owner.activity.getString(R.string.stockplus_trade_certification_get_fail_connect_info));
        // Captured so the anonymous click listeners can reach the owner without naming the outer
        // instance.
        CertificationFailureDialogTask self = this;
        // Non-cancelable, so back or an outside tap cannot close the dialog; the user must choose
        // retry or finish.
        builder.setCancelable(false)
                .setPositiveButton(decodeMixed(-688093207, (short) 19, (byte) 40, -5278,
                1169872751).intern(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Reads the activity's current firm key and calls requestServerInfo on it again,
                // which re-shows the loading dialog and starts a new ServerApi request with a
                // fresh CertificationObserver.
                CertificationLinkActivity.requestServerInfoFor(self.owner.activity,
                        CertificationLinkActivity.getFirmKey(self.owner.activity));
            }
        }).setNegativeButton(decodeMixed(-688084134, (short) -127, (byte) 92, -5280, 1169872754)
                .intern(), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Closing the activity ends the certification flow with no further request.
                self.owner.activity.finish();
            }
        }).show();
        // Advances the shared counter from stateB; the value wraps at 128.
        int next = stateB + 51;
        stateA = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an encrypted string constant from the byte or short table.
    private static String decodeMixed(int first, short delta, byte mask, int lengthSeed, int start) {
        // Any Throwable raised while decoding reaches sneakyThrow and is rethrown unchanged.
        try {
            StringBuilder builder = new StringBuilder();
            // The count is the number of characters to produce. It comes from the table only when
            // lengthSeed + keyA equals -1; each call shown here gives a positive sum (2 or 4), so
            // its length comes straight from the arguments.
            int count = lengthSeed + keyA;
            int adjust = 0;
            int index = 1;
            int fromTable;
            if (count == -1) {
                int step = stateA + 95;
                stateB = step % 128;
                int stepParity = step % 2;
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            // In the table case the stored value at baseA + start, plus keyA, becomes the count,
            // narrowed to byte or short depending on which table is present.
            if ((fromTable != 0 ? 94 : 72) == 94) {
                int step = stateB + 115;
                stateA = step % 128;
                if (step % 2 == 0) {
                    byte[] table = bytes;
                    int hasBytes;
                    try {
                        int trap = 28 / 0;
                        hasBytes = table != null ? 1 : 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (hasBytes == 0) {
                        count = (short) (shorts[baseA + start] + keyA);
                    } else {
                        count = (byte) (bytes[baseA + start] + keyA);
                    }
                } else if (bytes == null) {
                    count = (short) (shorts[baseA + start] + keyA);
                } else {
                    count = (byte) (bytes[baseA + start] + keyA);
                }
            }
            // A count of zero or less skips the loop, and the method returns an empty string.
            if (count > 0) {
                int step = stateA + 11;
                stateB = step % 128;
                int stepParity = step % 2;
                // The cursor starts count - 2 past the adjusted start and moves backwards. When
                // the count came from the table, adjust adds 1 so that the reads skip past the
                // stored length entry.
                int position = start + count - 2 + baseA;
                Exception failure;
                if ((fromTable != 0 ? 0 : 1) != 0) {
                    int current;
                    try {
                        current = stateB;
                    } catch (Exception ex) {
                        failure = ex;
                        throw failure;
                    }
                    int inner = current + 11;
                    int wrapped = inner % 128;
                    try {
                        stateA = wrapped;
                        int innerParity = inner % 2;
                    } catch (Exception ex) {
                        failure = ex;
                        throw failure;
                    }
                } else {
                    adjust = 1;
                }
                int cursor = position + adjust;
                // The first character comes only from the arguments. Each later one is the
                // previous character plus ((table value + delta) XOR mask), so every character
                // builds on the one before it.
                char c = (char) (first + baseB);
                builder.append(c);
                int tail = stateA + 115;
                stateB = tail % 128;
                int tailParity = tail % 2;
                // Appends count - 1 more characters, giving count in total. For a count of 2 this
                // is the first character plus one value read at the starting cursor.
                while (true) {
                    if (index >= count) {
                        return builder.toString();
                    }
                    byte[] table = bytes;
                    int nextCursor;
                    short value;
                    if (table != null) {
                        nextCursor = cursor - 1;
                        value = (byte) (table[cursor] + delta);
                    } else {
                        try {
                            short[] shortTable = shorts;
                            nextCursor = cursor - 1;
                            value = (short) (shortTable[cursor] + delta);
                        } catch (Exception ex) {
                            failure = ex;
                            // A failed read from the short table, such as an index outside the
                            // array, leaves the loop and is rethrown below.
                            break;
                        }
                    }
                    c += value ^ mask;
                    cursor = nextCursor;
                    builder.append(c);
                    index++;
                }
                throw failure;
            }
            return builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable passes through without being declared. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
