/*
 * Handles the negative button of the network error dialog. Each of the two branches, chosen by the
 * parity of nextState + 65, sends a decoded message through MessageSender. It then twice reads the
 * reflected holder's static cancelAll field, calls its cancel method, and invokes onResult on the
 * first result and onConnectionSuspended on the second, in that order. Next it passes null to
 * TradeActivity.access$3800, the method that received the shown dialog in NetworkErrorDialogTask.
 * decode turns pairs of chars into text using the four static masks.
 */
package o;

import android.content.DialogInterface;

final class TradingNetworkErrorCancelListener implements DialogInterface.OnClickListener {
    /**
     * The four masks go to PairCipher.decryptPair in the order mask1, mask3, mask2, mask4;
     * changing any value or that order changes every decoded string.
     */
    private static char mask1 = 40404;
    private static char mask2 = 10843;
    private static int lastState = 0;
    private static char mask4 = 62348;
    private static char mask3 = 6380;
    private static int nextState = 1;

    TradingNetworkErrorCancelListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // Example: with nextState 1, i2 is 66, lastState becomes 66 and 66 % 2 is 0, which
            // picks '>' and so takes the else branch.
            int i2 = nextState + 65;
            lastState = i2 % 128;
            if ((i2 % 2 != 0 ? '/' : '>') != '>') {
                // The message is sent before any reflected call, so it goes out even if a later
                // call fails.
                MessageSender.send(decode(new char[0]).intern(), null);
                Object obj = ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getField("cancelAll").get(null);
                Object objInvoke;
                try {
                    // cancel is called afresh for each follow-up call, so onResult and
                    // onConnectionSuspended each act on their own returned object.
                    objInvoke = ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getMethod("cancel", null).invoke(obj, null);
                } catch (Throwable th) {
                    // Rethrows the underlying cause that reflection wrapped, falling back to the
                    // wrapper itself.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    ((Class) ClassResolver.resolve(45, 6140, (char) 0)).getMethod("onResult", null).invoke(objInvoke, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Object obj2 = ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getField("cancelAll").get(null);
                Object objInvoke2;
                try {
                    objInvoke2 = ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getMethod("cancel", null).invoke(obj2, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    ((Class) ClassResolver.resolve(45, 6140, (char) 0)).getMethod("onConnectionSuspended", null).invoke(objInvoke2, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Null goes to the same method that was given the shown dialog.
                TradeActivity.access$3800(null);
                int i3 = 49 / 0;
            } else {
                // The else branch performs the same sequence as the branch above: send, then
                // onResult, then onConnectionSuspended.
                MessageSender.send(decode(new char[0]).intern(), null);
                Object obj3 = ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getField("cancelAll").get(null);
                Object objInvoke3;
                try {
                    objInvoke3 = ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getMethod("cancel", null).invoke(obj3, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    ((Class) ClassResolver.resolve(45, 6140, (char) 0)).getMethod("onResult", null).invoke(objInvoke3, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Object obj4 = ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getField("cancelAll").get(null);
                Object objInvoke4;
                try {
                    objInvoke4 = ((Class) ClassResolver.resolve(9, 4295, (char) 32378)).getMethod("cancel", null).invoke(obj4, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                try {
                    ((Class) ClassResolver.resolve(45, 6140, (char) 0)).getMethod("onConnectionSuspended", null).invoke(objInvoke4, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Ends the else branch by passing null to the method that held the dialog.
                TradeActivity.access$3800(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes two chars at a time with PairCipher.decryptPair, so the input must have even length
     * or the read at cArr[next] goes past the end.
     */
    private static String decode(char[] cArr) {
        int i2 = lastState + 101;
        nextState = i2 % 128;
        int i = i2 % 2;
        // The output is as long as the input. Example: if the decoded first char is 5, the result
        // is chars 1 through 5; a count larger than length - 1 makes the String constructor throw.
        char[] cArr2 = new char[cArr.length];
        char[] cArr3 = new char[2];
        int i3 = 0;
        while (i3 < cArr.length) {
            int i4 = lastState + 3;
            nextState = i4 % 128;
            int i5 = i4 % 2;
            cArr3[0] = cArr[i3];
            int next = i3 + 1;
            cArr3[1] = cArr[next];
            // The two-char buffer is decrypted in place and reused for every pair, so it must be
            // copied out before the next pair is read.
            PairCipher.decryptPair(cArr3, mask1, mask3, mask2, mask4);
            cArr2[i3] = cArr3[0];
            cArr2[next] = cArr3[1];
            // Stepping by 2 keeps each decoded pair at the positions it was read from.
            i3 += 2;
            int i6 = lastState + 87;
            nextState = i6 % 128;
            int i7 = i6 % 2;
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
