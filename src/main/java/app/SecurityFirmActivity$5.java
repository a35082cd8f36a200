/*
 * Handles a result object by reading its boolean flag through reflection, calling the method again
 * for every read. It always passes the flag to the activity and to LinkState.setLinked. A false
 * flag shows a decrypted toast and stops. A true flag also drives showLinked and applyLinked. When
 * access$3000 reports true, the flag is returned to the caller in an Intent with result code -1,
 * and the activity finishes. stateA and stateB are rolling counters shared with decrypt.
 */
package app;

import o.ResultCallback;

import android.content.Intent;

final class SecurityFirmActivity$5 implements ResultCallback {

    /**
     * Activity whose link state, toast, result and finish calls this callback drives.
     */
    private SecurityFirmActivity callback;

    SecurityFirmActivity$5(SecurityFirmActivity callback) {
        this.callback = callback;
    }

    private static int stateA;
    /**
     * seedLong, keyInt and keyChar are all mixed into every decrypted character.
     */
    private static long seedLong;
    private static int keyInt;
    private static char keyChar;
    private static int stateB;

    static {
        stateB = 1;
        keyInt = 1374335760;
    }

    @Override
    public final void onResult(Object obj) {
        try {
            SecurityFirmActivity activity = this.callback;
            boolean linked;
            try {
                // The method runs again on each read, so each of the reads in this method calls it
                // afresh on obj.
                linked = (Boolean) ((Class) ClassResolver.resolve(10, 4175, '\0'))
                        .getMethod("cancelAll", null).invoke(obj, null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            SecurityFirmActivity.access$3100(activity, linked);
            LinkState linkState = this.callback.linkState;
            boolean linked1;
            try {
                linked1 = (Boolean) ((Class) ClassResolver.resolve(10, 4175, '\0'))
                        .getMethod("cancelAll", null).invoke(obj, null);
            } catch (Throwable th2) {
                Throwable cause2 = th2.getCause();
                if (cause2 == null) {
                    throw th2;
                }
                throw cause2;
            }
            linkState.setLinked(linked1);
            int branch;
            try {
                // True maps to 0 and false to 1, so only a false flag takes the toast path.
                branch = ((Boolean) ((Class) ClassResolver.resolve(10, 4175, '\0'))
                        .getMethod("cancelAll", null).invoke(obj, null)).booleanValue() ? 0 : 1;
            } catch (Throwable th3) {
                Throwable cause3 = th3.getCause();
                if (cause3 == null) {
                    throw th3;
                }
                throw cause3;
            }
            if (branch != 0) {
                this.callback.showToastMessage(decrypt(new char[]{}, '\0', 829219437, new char[]{}, new char[]{}).intern());
                int counter = stateB + 81;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    int i = 46 / 0;
                }
                // Returning here skips showLinked, applyLinked and the finish path, so the
                // activity stays open.
                return;
            }
            LinkState linkState1 = this.callback.linkState;
            boolean linked2;
            try {
                linked2 = (Boolean) ((Class) ClassResolver.resolve(10, 4175, '\0'))
                        .getMethod("cancelAll", null).invoke(obj, null);
            } catch (Throwable th4) {
                Throwable cause4 = th4.getCause();
                if (cause4 == null) {
                    throw th4;
                }
                throw cause4;
            }
            linkState1.showLinked(linked2);
            LinkState linkState2 = this.callback.linkState;
            boolean linked3;
            try {
                linked3 = (Boolean) ((Class) ClassResolver.resolve(10, 4175, '\0'))
                        .getMethod("cancelAll", null).invoke(obj, null);
            } catch (Throwable th5) {
                Throwable cause5 = th5.getCause();
                if (cause5 == null) {
                    throw th5;
                }
                throw cause5;
            }
            linkState2.applyLinked(linked3);
            // Only when this check passes does the activity hand a result back and close;
            // otherwise it stays open with its state updated.
            if (SecurityFirmActivity.access$3000(this.callback)) {
                Intent intent = new Intent();
                String extraKey = decrypt(new char[]{}, '\ub50c', 0, new char[]{}, new char[]{}).intern();
                boolean linked4;
                try {
                    linked4 = (Boolean) ((Class) ClassResolver.resolve(10, 4175, '\0'))
                            .getMethod("cancelAll", null).invoke(obj, null);
                } catch (Throwable th6) {
                    Throwable cause6 = th6.getCause();
                    if (cause6 == null) {
                        throw th6;
                    }
                    throw cause6;
                }
                intent.putExtra(extraKey, linked4);
                // -1 is Activity.RESULT_OK; setResult comes before finish so the caller gets the
                // intent.
                this.callback.setResult(-1, intent);
                this.callback.finish();
                int counter = stateA + 105;
                stateB = counter % 128;
                int parity = counter % 2;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // XORs the data with a key stream advanced per character.
    private static String decrypt(char[] counterSeed, char keyXor, int counterAdd, char[] keySeed, char[] data) {
        int counter = stateA + 109;
        stateB = counter % 128;
        int parity = counter % 2;
        // The seeds are cloned so the caller's arrays are left untouched while the key stream
        // changes the copies.
        char[] keyState = (char[]) keySeed.clone();
        char[] counterState = (char[]) counterSeed.clone();
        // keySeed needs at least one element and counterSeed at least three, or these writes go
        // out of bounds.
        keyState[0] = (char) (keyXor ^ keyState[0]);
        // The sum is cut to a char, so it wraps at 65536: for example, 65535 + 2 leaves 1.
        counterState[2] += (char) counterAdd;
        int length = data.length;
        char[] out = new char[length];
        int index = 0;
        while (index < length) {
            int counter1 = stateA + 29;
            stateB = counter1 % 128;
            if (counter1 % 2 != 0) {
                // Both state arrays are advanced before each character is produced, so output
                // depends on every earlier step.
                KeyStream.advance(keyState, counterState, index);
                // The key index cycles 3, 0, 1, 2 for index 0 to 3, so keyState needs four
                // entries.
                out[index] = (char) (int) (data[index] ^ keyState[(index + 3) % 4] ^ seedLong ^ keyInt ^ keyChar);
                index++;
            } else {
                KeyStream.advance(keyState, counterState, index);
                out[index] = (char) (int) (((data[index] ^ keyState[index / 3 >> 4]) / seedLong + keyInt) * keyChar);
                index += 13;
            }
            int counter2 = stateB + 37;
            stateA = counter2 % 128;
            int parity2 = counter2 % 2;
        }
        return new String(out);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
