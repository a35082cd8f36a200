/*
 * Sends one MessageSender message whose text is produced by a pair-wise grid decoder, and runs
 * when DialogActivity's one-second delay expires. decodeString looks up row and column positions
 * through CipherGrid, using keyChar, and reads the output characters from chars. runState and
 * decodeState are static counters that both run and decodeString rewrite on each call.
 */
package o;

final class DismissTask implements Runnable {

    @Override // java.lang.Runnable
    public final void run() {
        int i = runState + 31;
        decodeState = i % 128;
        int i1 = i % 2;
        // Decodes 34 characters with an offset of 22. Because 34 is even, every character is
        // handled as part of a pair.
        MessageSender.send(decodeString((byte) 22, 34, new char[]{}).intern(), null);
        int i2 = decodeState + 87;
        runState = i2 % 128;
        if ((i2 % 2 != 0 ? ')' : 'O') != ')') {
            return;
        }
        int i3 = 96 / 0;
    }

    /**
     * Works on the characters two at a time. Equal pairs are each reduced by offset. Unequal pairs
     * are located in the grid: different rows and columns swap their columns, a shared row shifts
     * both columns, and a shared column shifts both rows. The results are read from chars. encoded
     * must hold at least length characters.
     */
    private static String decodeString(byte offset, int length, char[] encoded) {
        char[] table;
        char[] array;
        char key;
        int i2 = runState + 111;
        decodeState = i2 % 128;
        if ((i2 % 2 == 0 ? ':' : '_') != '_') {
            table = chars;
            key = keyChar;
            array = new char[length];
            // With an odd length such as 5, the last character is encoded[4] minus offset, and
            // length drops to 4, so the pair loop covers indices 0 to 3.
            if (length % 2 != 0) {
                length--;
                array[length] = (char) (encoded[length] - offset);
            }
        } else {
            table = chars;
            key = keyChar;
            array = new char[length];
            if (length % 2 != 0) {
                length--;
                array[length] = (char) (encoded[length] - offset);
            }
        }
        if (length > 1) {
            int i5 = decodeState + 93;
            runState = i5 % 128;
            int start = i5 % 2 != 0 ? 1 : 0;
            for (int index = start; index < length; index += 2) {
                char first = encoded[index];
                char second = encoded[index + 1];
                if (first == second) {
                    array[index] = (char) (first - offset);
                    array[index + 1] = (char) (second - offset);
                } else {
                    int row1 = CipherGrid.rowOf(first, key);
                    int column1 = CipherGrid.columnOf(first, key);
                    int row2 = CipherGrid.rowOf(second, key);
                    int column2 = CipherGrid.columnOf(second, key);
                    if (column1 != column2) {
                        if (row1 != row2) {
                            int i13 = CipherGrid.cellIndex(row1, column2, key);
                            int i14 = CipherGrid.cellIndex(row2, column1, key);
                            array[index] = table[i13];
                            array[index + 1] = table[i14];
                        } else {
                            int shifted1 = CipherGrid.shift(column1, key);
                            int shifted2 = CipherGrid.shift(column2, key);
                            int i11 = CipherGrid.cellIndex(row1, shifted1, key);
                            int i12 = CipherGrid.cellIndex(row2, shifted2, key);
                            array[index] = table[i11];
                            array[index + 1] = table[i12];
                        }
                    } else {
                        int i19 = runState + 11;
                        decodeState = i19 % 128;
                        int i20 = i19 % 2;
                        int shifted1 = CipherGrid.shift(row1, key);
                        int shifted2 = CipherGrid.shift(row2, key);
                        int i21 = CipherGrid.cellIndex(shifted1, column1, key);
                        int i22 = CipherGrid.cellIndex(shifted2, column2, key);
                        array[index] = table[i21];
                        array[index + 1] = table[i22];
                        int i23 = runState + 53;
                        decodeState = i23 % 128;
                        int i24 = i23 % 2;
                    }
                }
            }
        }
        return new String(array);
    }

    private static char[] chars = {};
    private static char keyChar = 4;
    private static int runState = 0;
    private static int decodeState = 1;
}
