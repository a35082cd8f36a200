package o;

final class ConfirmResponseListener implements ResponseListener {
    private static int branchCounter = 1;
    private static int switchCounter;
    private static char[] DECODE_TABLE = {};
    private static char GRID_WIDTH = '\u0004';
    private ConfirmDialogCallback callback;

    ConfirmResponseListener(ConfirmDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object result) {
        try {
            int i = switchCounter + 71;
            branchCounter = i % 128;
            int i1 = i % 2;
            boolean success;
            try {
                success = ((Boolean) ((Class) ClassResolver.resolve(26, 4198, '\0'))
                        .getMethod("cancelAll", null).invoke(result, null)).booleanValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (!success) {
                callback.fragment.showMessage(decodeString((byte) 75, 11, new char[]{}).intern());
                int i3 = branchCounter + 89;
                switchCounter = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
            int i3 = switchCounter + 81;
            branchCounter = i3 % 128;
            int i4 = i3 % 2;
            Object account = callback.account;
            Object accountValue = ((Class) ClassResolver.resolve(8, 4314, '\0')).getField("cancel").get(account);
            ((Class) ClassResolver.resolve(26, 4198, '\0'))
                    .getField("INotificationSideChannel$Default").set(result, accountValue);
            UstockOrderApplyFragment.sendNotify(callback.fragment, result,
                    (String) ((Class) ClassResolver.resolve(26, 4198, '\0'))
                    .getField("cancelAll").get(result));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Decodes character pairs through a grid cipher over DECODE_TABLE.
    private static String decodeString(byte shift, int length, char[] encoded) {
        int i1 = branchCounter + 5;
        switchCounter = i1 % 128;
        char[] table;
        char width;
        char[] decoded;
        if (i1 % 2 != 0) {
            table = DECODE_TABLE;
            width = GRID_WIDTH;
            decoded = new char[length];
            if (length * 5 != 0) {
                length--;
                decoded[length] = (char) (encoded[length] - shift);
            }
        } else {
            table = DECODE_TABLE;
            width = GRID_WIDTH;
            decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (encoded[length] - shift);
            }
        }
        if (length > 1) {
            for (int i2 = 0; i2 < length; i2 += 2) {
                char first = encoded[i2];
                int i3 = i2 + 1;
                char second = encoded[i3];
                if (first == second) {
                    int i4 = branchCounter + 37;
                    switchCounter = i4 % 128;
                    int i5 = i4 % 2;
                    decoded[i2] = (char) (first - shift);
                    decoded[i3] = (char) (second - shift);
                } else {
                    int firstRow = GridCipher.rowOf(first, width);
                    int firstColumn = GridCipher.columnOf(first, width);
                    int secondRow = GridCipher.rowOf(second, width);
                    int secondColumn = GridCipher.columnOf(second, width);
                    if (firstColumn != secondColumn) {
                        if (firstRow != secondRow) {
                            int i8 = GridCipher.cellAt(firstRow, secondColumn, width);
                            int i9 = GridCipher.cellAt(secondRow, firstColumn, width);
                            decoded[i2] = table[i8];
                            decoded[i3] = table[i9];
                        } else {
                            int i8 = branchCounter + 79;
                            switchCounter = i8 % 128;
                            int i9 = i8 % 2;
                            int nextFirstColumn = GridCipher.shift(firstColumn, width);
                            int nextSecondColumn = GridCipher.shift(secondColumn, width);
                            int firstCell = GridCipher.cellAt(firstRow, nextFirstColumn, width);
                            int secondCell = GridCipher.cellAt(secondRow, nextSecondColumn, width);
                            decoded[i2] = table[firstCell];
                            decoded[i3] = table[secondCell];
                        }
                    } else {
                        int i8 = switchCounter + 49;
                        branchCounter = i8 % 128;
                        int i9 = i8 % 2;
                        int nextFirstRow = GridCipher.shift(firstRow, width);
                        int nextSecondRow = GridCipher.shift(secondRow, width);
                        int firstCell = GridCipher.cellAt(nextFirstRow, firstColumn, width);
                        int secondCell = GridCipher.cellAt(nextSecondRow, secondColumn, width);
                        decoded[i2] = table[firstCell];
                        decoded[i3] = table[secondCell];
                    }
                }
            }
        }
        return new String(decoded);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
