package app;

import o.ResultCallback;

final class SecurityFirmActivity$4$1 implements ResultCallback {

    private SecurityFirmActivity$4 outer;

    SecurityFirmActivity$4$1(SecurityFirmActivity$4 outer) {
        this.outer = outer;
    }

    private static int stateA;
    private static char[] alphabet;
    private static char mask;
    private static int stateB;

    static {
        stateB = 1;
        alphabet = new char[]{};
        mask = '\u0005';
    }

    @Override
    public final void onResult(Object obj) {
        try {
            int counter = stateB + 19;
            stateA = counter % 128;
            int parity = counter % 2;
            SecurityFirmActivity activity = this.outer.callback;
            boolean linked;
            try {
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
            LinkState linkState = this.outer.callback.linkState;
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
            LinkState linkState1 = this.outer.callback.linkState;
            boolean linked2;
            try {
                linked2 = (Boolean) ((Class) ClassResolver.resolve(10, 4175, '\0'))
                        .getMethod("cancelAll", null).invoke(obj, null);
            } catch (Throwable th3) {
                Throwable cause3 = th3.getCause();
                if (cause3 == null) {
                    throw th3;
                }
                throw cause3;
            }
            linkState1.showLinked(linked2);
            LinkState linkState2 = this.outer.callback.linkState;
            boolean linked3;
            try {
                linked3 = (Boolean) ((Class) ClassResolver.resolve(10, 4175, '\0'))
                        .getMethod("cancelAll", null).invoke(obj, null);
            } catch (Throwable th4) {
                Throwable cause4 = th4.getCause();
                if (cause4 == null) {
                    throw th4;
                }
                throw cause4;
            }
            linkState2.applyLinked(linked3);
            int branch;
            try {
                branch = ((Boolean) ((Class) ClassResolver.resolve(10, 4175, '\0'))
                        .getMethod("cancelAll", null).invoke(obj, null)).booleanValue() ? 32 : 57;
            } catch (Throwable th5) {
                Throwable cause5 = th5.getCause();
                if (cause5 == null) {
                    throw th5;
                }
                throw cause5;
            }
            if (branch != 32) {
                this.outer.callback.showToastMessage(decode((byte) 20, 23, new char[]{}).intern());
                return;
            }
            int counter1 = stateA + 75;
            stateB = counter1 % 128;
            int parity1 = counter1 % 2;
            this.outer.callback.showToastMessage(decode((byte) 64, 23, new char[]{}).intern());
            int counter2 = stateA + 93;
            stateB = counter2 % 128;
            if (counter2 % 2 == 0) {
                int i = 8 / 0;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Decodes character pairs through the substitution grid of CharGrid.
    private static String decode(byte offset, int length, char[] chars) {
        int counter = stateA + 13;
        stateB = counter % 128;
        int parity = counter % 2;
        char[] table = alphabet;
        char key = mask;
        char[] out = new char[length];
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (chars[length] - offset);
        }
        if (length > 1) {
            int counter1 = stateB + 21;
            stateA = counter1 % 128;
            for (int pos = 0; pos < length; pos += 2) {
                int counter2 = stateA + 65;
                stateB = counter2 % 128;
                char first;
                char second;
                pair: {
                    if (counter2 % 2 != 0) {
                        first = chars[pos];
                        second = chars[pos + 1];
                        if (first != second) {
                            break pair;
                        }
                    } else {
                        first = chars[pos];
                        second = chars[pos >>> 0];
                        if (first != second) {
                            break pair;
                        }
                    }
                    int counter3 = stateB + 65;
                    stateA = counter3 % 128;
                    int parity3 = counter3 % 2;
                    out[pos] = (char) (first - offset);
                    out[pos + 1] = (char) (second - offset);
                    continue;
                }
                int row1 = CharGrid.rowOf(first, key);
                int column1 = CharGrid.columnOf(first, key);
                int row2 = CharGrid.rowOf(second, key);
                int column2 = CharGrid.columnOf(second, key);
                if (column1 != column2) {
                    if (row1 == row2) {
                        int nextColumn1 = CharGrid.next(column1, key);
                        int nextColumn2 = CharGrid.next(column2, key);
                        int cell1 = CharGrid.cellAt(row1, nextColumn1, key);
                        int cell2 = CharGrid.cellAt(row2, nextColumn2, key);
                        out[pos] = table[cell1];
                        out[pos + 1] = table[cell2];
                        continue;
                    }
                    int cell1 = CharGrid.cellAt(row1, column2, key);
                    int cell2 = CharGrid.cellAt(row2, column1, key);
                    out[pos] = table[cell1];
                    out[pos + 1] = table[cell2];
                    continue;
                }
                int nextRow1 = CharGrid.next(row1, key);
                int nextRow2 = CharGrid.next(row2, key);
                int cell1 = CharGrid.cellAt(nextRow1, column1, key);
                int cell2 = CharGrid.cellAt(nextRow2, column2, key);
                out[pos] = table[cell1];
                out[pos + 1] = table[cell2];
            }
        }
        String str = new String(out);
        int counter4 = stateB + 85;
        stateA = counter4 % 128;
        if (counter4 % 2 != 0) {
            ((SecurityFirmActivity$4$1) null).hashCode();
        }
        return str;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
