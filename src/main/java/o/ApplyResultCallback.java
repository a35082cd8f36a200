/*
 * Handles the reply to an apply request for one of two screens, set by the constructor used: an
 * apply panel or an apply body fragment. When the body fragment is set, onResult hands the reply
 * to onBodyResult. Otherwise it resolves a class by reflection and calls the reply's "cancelAll"
 * method. A false answer shows a message on the panel, and a true answer reads the reply's
 * "INotificationSideChannel" string and passes both to UstockApplyFragment.access$3000. Throwables
 * from reflection are unwrapped to their cause and rethrown unchecked, and shared static counters
 * are stepped modulo 128 on the way.
 */
package o;

final class ApplyResultCallback implements ResultCallback {

    /**
     * Only one of panel and owner is set per instance; a non-null owner selects the body-fragment
     * path.
     */
    private UstockApplyFragment panel;
    private ApplyBodyFragment owner;
    /**
     * Both counters are kept in 0..127 by each "% 128" update.
     */
    private static int flowState;
    private static int flowSeed = 1;
    private static char[] textKeys = {
    };
    private static boolean useDirect = true;
    private static int shiftKey = 'e';
    private static boolean useOffset = true;
    private static int sCounter2;
    private static int sIndex2 = 1;
    private static char[] sKeyChars2 = {};
    private static long sKey2 = 3292925720164677490L;

    /**
     * Leaves owner null, so onResult takes the panel path.
     */
    ApplyResultCallback(UstockApplyFragment panel) {
        this.panel = panel;
    }

    /**
     * Leaves panel null; onResult forwards everything to onBodyResult.
     */
    ApplyResultCallback(ApplyBodyFragment window) {
        this.owner = window;
    }

    @Override
    public final void onResult(Object result) {
        if (this.owner != null) {
            onBodyResult(result);
            return;
        }
        try {
            flowSeed = (flowState + 89) % 128;
            int outcome;
            try {
                // The reply must be an instance of the resolved class, or invoke throws; the
                // boolean is mapped to 71 for true and 99 for false.
                if (((Boolean) ((Class) ClassResolver.resolve(13, 4185, '\ucdf2')).getMethod("cancelAll", null).invoke(result, null)).booleanValue()) {
                    outcome = 71;
                } else {
                    outcome = 99;
                }
            } catch (Throwable e) {
                // Reflection wraps the callee's exception, so the cause is rethrown to surface the
                // real failure; a throwable with no cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (!(outcome == 71)) {
                this.panel.showMessage(decodeText(new byte[]{}, '\u007f', null, null).intern());
                flowState = (flowSeed + 101) % 128;
            } else {
                flowState = flowState;
                flowSeed = (flowState + 65) % 128;
                // Same reflective class as above, so the field is read from the same reply object.
                String string = (String) ((Class) ClassResolver.resolve(13, 4185, '\ucdf2')).getField("INotificationSideChannel").get(result);
                UstockApplyFragment.access$3000(this.panel, result, string);
            }
        } catch (Throwable th) {
            // Lets checked throwables leave onResult without a throws clause.
            throw rethrowUnchecked(th);
        }
    }

    // The apply body's result: a failure shows the message, a success goes to the body fragment.
    private void onBodyResult(Object obj) {
        try {
            sCounter2 = (sIndex2 + 7) % 128;
            boolean booleanValue;
            try {
                // This path resolves its class through ReflectTargets rather than ClassResolver,
                // but calls the same method name.
                booleanValue = ((Boolean) ((Class) ReflectTargets.classAt(18, 4146, (char) 0)).getMethod("cancelAll", null).invoke(obj, null)).booleanValue();
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            if (!booleanValue) {
                this.owner.showMessage(getApplyCount(13, '\u81e7', 0).intern());
                return;
            }
            sIndex2 = (sCounter2 + 47) % 128;
            // The field is read only after a true answer, so a failed reply never reaches
            // deliverResult.
            ApplyBodyFragment.deliverResult(this.owner, obj, (String) ((Class) ReflectTargets.classAt(18, 4146, (char) 0)).getField("INotificationSideChannel").get(obj));
            if (sIndex2 % 2 == 0) {
                // Deliberately throws a NullPointerException.
                ((ApplyResultCallback) null).superHashCode();
            }
        } catch (Throwable th4) {
            throw rethrowUnchecked(th4);
        }
    }

    /**
     * Picks one of three input arrays from useOffset and useDirect; with useOffset at its initial
     * true only bytes is read, and intArray and charArray may be null.
     */
    private static String decodeText(byte[] bytes, int key, int[] intArray, char[] charArray) {
        char[] keyArray = textKeys;
        int offset = shiftKey;
        boolean oldFlag = useOffset;
        int i = 0;
        if (oldFlag) {
            flowSeed = (flowState + 31) % 128;
            int length = bytes.length;
            char[] result = new char[length];
            for (; i < length; i++) {
                flowSeed = (flowState + 93) % 128;
                // Reads the input back to front: for length 3, i=0 reads bytes[2] and i=2 reads
                // bytes[0]; each byte plus key indexes textKeys, and shiftKey is subtracted.
                result[i] = (char) (keyArray[bytes[(length - 1) - i] + key] - offset);
            }
            return new String(result);
        }
        if (useDirect) {
            int step = flowSeed + 25;
            flowState = step % 128;
            int length = charArray.length;
            char[] result = new char[length];
            int j = step % 2 != 0 ? 1 : 0;
            while (j < length) {
                int next = flowState + 45;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                    result[j] = (char) (keyArray[charArray[length - j] >>> key] / offset);
                    j += 34;
                    continue;
                }
                result[j] = (char) (keyArray[charArray[(length - 1) - j] - key] - offset);
                j++;
            }
            String text = new String(result);
            int last = flowState + 41;
            flowSeed = last % 128;
            // Even counter values fail with a NullPointerException, as in the original control flow
            if (last % 2 == 0) {
                int nullLength = ((Object[]) null).length;
            }
            return text;
        }
        int length = intArray.length;
        char[] result = new char[length];
        while (i < length) {
            int step = flowState + 69;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                result[i] = (char) (keyArray[intArray[(length + 1) % i] + key] % offset);
                i += 35;
                continue;
            }
            result[i] = (char) (keyArray[intArray[(length - 1) - i] - key] - offset);
            i++;
        }
        return new String(result);
    }

    /**
     * The cast to T is unchecked under erasure, so any throwable is thrown unchanged; the return
     * type only lets callers write "throw rethrowUnchecked(...)".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Decodes an obfuscated string from the key table.
    private static String getApplyCount(int i, char c, int i2) {
        char[] cArr = new char[i];
        sIndex2 = (sCounter2 + 83) % 128;
        for (int i3 = 0; i3 < i; i3++) {
            // Character i is table entry i2+i XORed with i times sKey2 and with c, cut to 16 bits;
            // at i=0 the product is zero, so only the entry and c are combined.
            cArr[i3] = (char) ((int) (sKeyChars2[i2 + i3] ^ (((long) i3) * sKey2) ^ ((long) c)));
        }
        String str = new String(cArr);
        sCounter2 = (sIndex2 + 123) % 128;
        if (sCounter2 % 2 != 0) {
            // Deliberately throws a NullPointerException.
            int length = ((Object[]) null).length;
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
