package o;

final class ApplyDetailCallback implements Callback {
    private static int sIndexA = 1;
    private static int sIndexB;
    private static char[] sCipherTable = {};
    private static char sCipherKey = '\u0005';
    private UstockApplyDetailFragment mOwner;
    private Object mTarget;

    ApplyDetailCallback(UstockApplyDetailFragment ustockApplyDetailFragment, Object obj) {
        this.mOwner = ustockApplyDetailFragment;
        this.mTarget = obj;
    }

    @Override
    public final void onResult(Object result) {
        try {
            int i = sIndexB + 61;
            sIndexA = i % 128;
            successPath: {
                if ((i % 2 == 0 ? 1 : 0) != 1) {
                    int i1;
                    try {
                        i1 = ((Boolean) ((Class) ClassResolver.findClass(13, 4185, '\ucdf2'))
                                .getMethod("cancelAll", null).invoke(result, null)).booleanValue() ? 30 : 33;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (i1 != 30) {
                        break successPath;
                    }
                } else {
                    boolean booleanValue;
                    try {
                        booleanValue = (Boolean) ((Class) ClassResolver.findClass(13, 4185,
                                '\ucdf2')).getMethod("cancelAll", null).invoke(result, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        ((ApplyDetailCallback) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!booleanValue) {
                        break successPath;
                    }
                }
                int i1 = sIndexA + 15;
                sIndexB = i1 % 128;
                int i2 = i1 % 2;
                // Copy the target's "cancel" field onto the result before handing it to the fragment.
                Object target = this.mTarget;
                Object value = ((Class) ClassResolver.findClass(8, 4314, '\0')).getField("cancel")
                        .get(target);
                ((Class) ClassResolver.findClass(13, 4185, '\ucdf2')).getField("cancel")
                        .set(result, value);
                UstockApplyDetailFragment.notifyTarget(this.mOwner, result,
                        (String) ((Class) ClassResolver.findClass(13, 4185, '\ucdf2'))
                        .getField("INotificationSideChannel").get(result));
                int i3 = sIndexA + 11;
                sIndexB = i3 % 128;
                if ((i3 % 2 != 0 ? 23 : 90) != 90) {
                    try {
                        ((ApplyDetailCallback) null).superHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return;
            }
            this.mOwner.showMessage(decodeChars((byte) 37, 20,
                    new char[]{}).intern());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string pairwise through the cipher table.
    private static String decodeChars(byte shift, int length, char[] input) {
        char[] table = sCipherTable;
        char key = sCipherKey;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if ((length > 1 ? 81 : 44) != 44) {
            int i1 = sIndexB + 47;
            sIndexA = i1 % 128;
            int i2 = i1 % 2;
            for (int index = 0; index < length; index += 2) {
                int i4 = sIndexB + 101;
                sIndexA = i4 % 128;
                char first;
                char second;
                if (i4 % 2 == 0) {
                    first = input[index];
                    second = input[index + 0];
                    if ((first == second ? 44 : 58) == 44) {
                        output[index] = (char) (first - shift);
                        output[index + 1] = (char) (second - shift);
                        continue;
                    }
                } else {
                    first = input[index];
                    second = input[index + 1];
                    if (first == second) {
                        output[index] = (char) (first - shift);
                        output[index + 1] = (char) (second - shift);
                        continue;
                    }
                }
                int row1;
                try {
                    row1 = PairCipher.rowOf(first, key);
                } catch (Exception e) {
                    throw e;
                }
                int column1 = PairCipher.columnOf(first, key);
                int row2 = PairCipher.rowOf(second, key);
                int column2 = PairCipher.columnOf(second, key);
                if (column1 == column2) {
                    try {
                        int nextRow1 = PairCipher.nextIndex(row1, key);
                        int nextRow2 = PairCipher.nextIndex(row2, key);
                        int index1 = PairCipher.indexAt(nextRow1, column1, key);
                        int index2 = PairCipher.indexAt(nextRow2, column2, key);
                        output[index] = table[index1];
                        output[index + 1] = table[index2];
                    } catch (Exception e) {
                        throw e;
                    }
                } else if (row1 == row2) {
                    int i9 = sIndexB + 87;
                    sIndexA = i9 % 128;
                    int i10 = i9 % 2;
                    int nextColumn1 = PairCipher.nextIndex(column1, key);
                    int nextColumn2 = PairCipher.nextIndex(column2, key);
                    int index1 = PairCipher.indexAt(row1, nextColumn1, key);
                    int index2 = PairCipher.indexAt(row2, nextColumn2, key);
                    output[index] = table[index1];
                    output[index + 1] = table[index2];
                } else {
                    int index1 = PairCipher.indexAt(row1, column2, key);
                    int index2 = PairCipher.indexAt(row2, column1, key);
                    output[index] = table[index1];
                    output[index + 1] = table[index2];
                }
            }
        }
        return new String(output);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
