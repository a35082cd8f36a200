/*
 * Handles the cancel button of the network error dialog: it sends a decoded message through
 * MessageSender, then twice reads the static field cancelAll of a resolved class and calls its
 * cancel method by reflection. It calls onResult on the first returned object and
 * onConnectionSuspended on the second, then finishes the parent dialog's host activity. The static
 * counters branchSeed and branchState are shared with decode and rewritten on each click and each
 * decode call. A failure in any reflective step propagates before finish(), so the activity stays
 * open.
 */
package o;

import android.content.DialogInterface;

// 용도: 네트워크 오류 다이얼로그의 취소 버튼 클릭 시 화면 종료
final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Shared step counters, always reduced with % 128 so they stay in 0..127; both onClick and
     * decode advance them.
     */
    private static int branchSeed = 1;
    private static int branchState;
    /**
     * Inputs to decode: each output char mixes an encodedChars entry with xorKey, its index and
     * the caller's key.
     */
    private static char[] encodedChars = {};
    private static long xorKey = -4050151107448990128L;
    private NetworkErrorDialog parent;

    CancelClickListener(NetworkErrorDialog networkErrorDialog) {
        this.parent = networkErrorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            int counter = branchSeed + 73;
            branchState = counter % 128;
            int parity = counter % 2;
            // decode is asked for a 19-character string starting at offset 0, which is interned
            // and sent with a null second argument.
            MessageSender.send(decode(19, '\0', 0).intern(), null);
            // The holder comes from a static field (get(null)), so no instance of the resolved
            // class is needed; it is read again before the second call rather than reused.
            Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object service;
            try {
                service = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(holder, null);
            } catch (Throwable e) {
                // invoke wraps whatever the target throws; rethrowing getCause surfaces the
                // original exception, and a throwable with no cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("onResult", null)
                        .invoke(service, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object secondHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object secondService;
            try {
                secondService = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                        .getMethod("cancel", null).invoke(secondHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve(45, 6140, '\0'))
                        .getMethod("onConnectionSuspended", null).invoke(secondService, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The activity is finished only after both reflective calls return normally.
            this.parent.host.finish();
            // Closing step, e.g. branchState 10 gives 13, so branchSeed becomes 13.
            int endCounter = branchState + 3;
            branchSeed = endCounter % 128;
            int endParity = endCounter % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // 난독화된 문자열 복원
    private static String decode(int length, char key, int offset) {
        int counter = branchState + 65;
        branchSeed = counter % 128;
        int parity = counter % 2;
        char[] decoded = new char[length];
        int loopCounter = branchState + 55;
        branchSeed = loopCounter % 128;
        int loopParity = loopCounter % 2;
        int index = 0;
        // branchSeed is set before the loop and not changed inside it, so step and its parity are
        // the same on every pass. With branchSeed 1, step is 84 (even), and each char is
        // encodedChars[offset + index] ^ (index * xorKey) ^ key, narrowed to 16 bits.
        while (index < length) {
            int step = branchSeed + 83;
            branchState = step % 128;
            if (step % 2 == 0) {
                decoded[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ key);
                index++;
                continue;
            }
            decoded[index] = (char) (int) (encodedChars[offset - index] & (index & xorKey) & key);
            index += 60;
        }
        String result = new String(decoded);
        int endCounter = branchState + 49;
        branchSeed = endCounter % 128;
        int endParity = endCounter % 2;
        return result;
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked throwable leaves onClick
     * without a throws clause; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
