/*
 * Acts as the LoadCallback that UstockBalanceSettingActivity passes to UstockAccountLoader. Once
 * the load reports a result, it opens UstockBalanceEditActivity with one boolean extra. The
 * extra's key comes from decodeString, which rebuilds text from the static tables and offsets. Its
 * value comes from reflectively calling the no-argument method cancelAll, found on a class
 * ClassResolver supplies, against the loaded result. Along the way the static counters opaqueState
 * and opaqueResult are read and written, and checked throwables from reflection leave through
 * sneakyThrow unchanged.
 */
package o;

import android.content.Intent;

final class BalanceEditLauncher implements LoadCallback {
    private static int opaqueResult = 1;
    private static int opaqueState;
    private static int indexOffset = -939122886;
    private static int lengthOffset = 23;
    private static short[] shortData;
    private static byte[] byteData = {-19, 8, 3, 0, 11, 0};
    private static int charOffset = -1681010172;
    /**
     * The owning screen, used both as the Intent's context and to start the next activity.
     */
    private UstockBalanceSettingActivity activity;

    BalanceEditLauncher(UstockBalanceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Object result) {
        try {
            Intent intent = new Intent(this.activity, UstockBalanceEditActivity.class);
            // intern makes equal keys share one String instance.
            String key = decodeString(1681010269, (short) 0, (byte) 0, -17, 939122886).intern();
            boolean flag;
            try {
                // The Boolean returned by cancelAll is unboxed, so a null return throws
                // NullPointerException here.
                flag = (Boolean) ((Class) ClassResolver.resolve(10, 4175, '\0'))
                        .getMethod("cancelAll", null).invoke(result, null);
            } catch (Throwable e) {
                // Reflection wraps the invoked method's own exception as the cause; rethrowing the
                // cause lets callers see the original throwable rather than the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            intent.putExtra(key, flag);
            this.activity.startActivity(intent);
            int next = opaqueState + 45;
            opaqueResult = next % 128;
            if ((next % 2 == 0 ? 66 : 45) != 66) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            // Passes any throwable, checked or not, out of onLoaded, which declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string from the static tables.
    private static String decodeString(int charBase, short shift, byte mask, int lengthBase, int position) {
        try {
            StringBuilder builder = new StringBuilder();
            // When lengthBase + lengthOffset equals -1, the real length is read instead from
            // byteData at indexOffset + position, or from shortData if byteData is null.
            int length = lengthBase + lengthOffset;
            int fromTable;
            if ((length == -1 ? 0 : 1) != 1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if ((fromTable != 0 ? 64 : 52) == 64) {
                int state;
                Exception error;
                try {
                    state = BalanceEditLauncher.opaqueState;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int next = state + 99;
                int nextMod = next % 128;
                try {
                    opaqueResult = nextMod;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int parity = next % 2;
                byte[] bytes = BalanceEditLauncher.byteData;
                if (bytes != null) {
                    length = (byte) (bytes[indexOffset + position] + lengthOffset);
                } else {
                    length = (short) (BalanceEditLauncher.shortData[indexOffset + position] + lengthOffset);
                }
            }
            // A length of zero or less yields an empty string. Otherwise the first character is
            // charBase + charOffset, and each later character is the previous one plus a table
            // entry, first added to shift and then XORed with mask.
            if (length > 0) {
                int next = BalanceEditLauncher.opaqueState + 97;
                opaqueResult = next % 128;
                int parity = next % 2;
                // Reading starts at the highest index and moves down one slot per character. When
                // the length came from the table, the start moves up one so the slot holding the
                // length is not read as a character.
                int index = position + length - 2 + indexOffset + (fromTable != 0 ? 1 : 0);
                char current = (char) (charBase + charOffset);
                builder.append(current);
                for (int count = 1; count < length; count++) {
                    int step = BalanceEditLauncher.opaqueState + 47;
                    opaqueResult = step % 128;
                    int nextIndex;
                    int nextChar;
                    decode: {
                        short value;
                        short[] shorts;
                        if ((step % 2 == 0 ? 57 : 26) != 26) {
                            byte[] bytes = BalanceEditLauncher.byteData;
                            try {
                                int trap = 85 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (bytes == null) {
                                shorts = BalanceEditLauncher.shortData;
                                nextIndex = index - 1;
                                value = (short) (shorts[index] + shift);
                                nextChar = current + (value ^ mask);
                                break decode;
                            }
                        } else if (BalanceEditLauncher.byteData == null) {
                            shorts = BalanceEditLauncher.shortData;
                            nextIndex = index - 1;
                            value = (short) (shorts[index] + shift);
                            nextChar = current + (value ^ mask);
                            break decode;
                        }
                        int check = BalanceEditLauncher.opaqueState + 57;
                        opaqueResult = check % 128;
                        if ((check % 2 == 0 ? 1 : 0) != 1) {
                            byte[] bytes = BalanceEditLauncher.byteData;
                            nextIndex = index - 1;
                            value = (byte) (bytes[index] + shift);
                            nextChar = current + (value ^ mask);
                        } else {
                            byte[] bytes = BalanceEditLauncher.byteData;
                            nextIndex = index + 71;
                            nextChar = current >> ((byte) (bytes[index] / shift) ^ mask);
                        }
                    }
                    current = (char) nextChar;
                    index = nextIndex;
                    builder.append(current);
                }
            }
            // Returns the text built; onLoaded interns it.
            return builder.toString();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) where the
        // compiler expects a statement that ends the method.
        throw (T) thrown;
    }
}
