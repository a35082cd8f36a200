/*
 * Builds a string from fixed arguments and a static table when run, interns it and passes it to
 * MessageSender.post with a null second argument. decode chains characters: the first comes from
 * len plus a fixed base, and each later one adds a table entry, shifted by counter and xored with
 * offset, to the previous character. The state and stateMirror fields are rewritten mod 128 along
 * the way, but no branch here depends on them.
 */
package o;

final class DecodeCancelAllTask implements Runnable {

    private static int cyrillic = 84;
    private static int indexBase = -766277178;

    private static String decode(int len, short counter, byte offset, int localCyrillic, int base) {

        StringBuilder sb = new StringBuilder();
        // The length is the argument plus the static cyrillic; with run's -49 it is -49 + 84 = 35,
        // so the table-length branch below is skipped.
        int cyrillicCounter = localCyrillic + cyrillic;
        int charBase = 412956969;
        // A sum of exactly -1 means the length is read from the table at indexBase + base instead.
        boolean lengthFromTable = cyrillicCounter == -1;


        if (lengthFromTable) {
            if (byteTable != null) {
                  // byteTable is used whenever it is non-null, and shortTable only otherwise; the
                  // casts wrap the sum to the table's element width.
                  cyrillicCounter = (byte) (byteTable[indexBase + base] + cyrillic);
            } else {
                  cyrillicCounter = (short) (shortTable[indexBase + base] + cyrillic);
                  state = (stateMirror + 45) % 128;
            }
        }

        // A zero or negative length returns an empty string.
        if (cyrillicCounter > 0) {
            stateMirror = (state + 71) % 128;
            // This is the starting table index; for run's call it is 766277178 + 35 - 2 -
            // 766277178 = 33, and the loop then reads downward from there.
            int rand = base + cyrillicCounter - 2 + indexBase;
            if (lengthFromTable) {
                stateMirror = (state + 35) % 128;
                rand += 1;
            } else {
                stateMirror = (state + 37) % 128;
            }

            // Adding the int arguments and narrowing to char gives the first character.
            char current = (char) (len + charBase);
            sb.append(current);

            for (int i = 1; i < cyrillicCounter; i++) {
                stateMirror = (state + 7) % 128;
                short delta;
                if (byteTable != null) {
                    stateMirror = (state + 15) % 128;
                    delta = (byte) (byteTable[rand] + counter);
                } else {
                    delta = (short) (shortTable[rand] + counter);
                }
                rand--;
                // The compound assignment narrows back to char, so the running value wraps modulo
                // 65536.
                current += delta ^ offset;
                sb.append(current);
            }
        }

        return sb.toString();
    }

    private static byte[] byteTable = { };

    private static short[] shortTable;

    private static int state = 1;
    private static int stateMirror = 0;

    @Override
    public final void run() {

        state = (stateMirror + 105) % 128;
        MessageSender.post(decode(-412956891, (short)119, (byte)127,  -49, 766277178).intern(), null);

        stateMirror = (state + 117) % 128;
        
    }
}
