/*
 * Decrypts an int array in blocks with BlockCipher.decryptBlock, using a fresh copy of key2, and
 * returns the first len chars. run chooses a length of 32 or 21 from the parity of referenceMirror
 * and sends the interned result through MessageSender.sendMessage.
 */
package o;

final class DecodeInvokeTask implements Runnable {
    private static int reference = 1;
    private static int referenceMirror;

    private static String decode(int len, int[] cypherData) {
        referenceMirror = ( reference + 25 ) % 128;

        char[] table = new char[4];
        // Each int yields two chars, so the output is twice the input length.
        char[] clearData = new char[cypherData.length << 1];
        // Cloning lets decryptBlock change the key without altering key2.
        int[] key   = key2.clone();
        referenceMirror = ( reference + 109 ) % 128;

        // The ints are consumed in pairs, so cypherData must have even length.
        for( int i = 0 ; i < cypherData.length ; i+=2 ) {
            // Each int splits into a high and a low 16-bit char; for example, 0x00410042 becomes
            // 0x0041 and then 0x0042.
            table[0] = (char)( cypherData[i]   >> 16);
            table[1] = (char)cypherData[i];
            table[2] = (char)( cypherData[i+1] >> 16);
            table[3] = (char)cypherData[i+1];

            BlockCipher.decryptBlock(table, key, false);

            // The pair starting at i fills chars 2i to 2i+3; for example, i = 2 fills chars 4 to
            // 7.
            clearData[i<<1]     = table[0];
            clearData[(i<<1)+1] = table[1];
            clearData[(i<<1)+2] = table[2];
            clearData[(i<<1)+3] = table[3];
        }

        // len must be at most twice cypherData.length for this constructor to accept it.
        return new String(clearData, 0, len);
    }
         private static int[] key2 = new int[] { };
    @Override
    public final void run() {
        referenceMirror = ( reference + 123 ) % 128;


        if( referenceMirror % 2 != 1 ) {
            MessageSender.sendMessage(decode(32, new int[] {}).intern());
        } else {
            MessageSender.sendMessage(decode(21, new int[] {}).intern());
        }

        referenceMirror = ( reference + 113 ) % 128;
    }
}
