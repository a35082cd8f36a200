/*
 * Runnable posted by ChartFragment.onPageShown. When run, it sends one message built from decoded
 * text, with a null value, through MessageSender. Its decodeText builds that text character by
 * character from a static table and key set in the static initializer, advancing static counters
 * the same way ChartFragment does.
 */
package app;

import o.MessageSender;

final class ChartFragmentSender implements Runnable
{
    private static int stateA = 0;
    private static int stateB = 1;
    private static char[] encoded;
    private static long KEY;

    @Override
    public final void run()
    {
        int n = stateB + 123;
        stateA = n % 128;
        int i1 = n % 2;
        try {
            // The value sent here is null, unlike the Boolean.TRUE that ChartFragment.onPageShown
            // sends.
            MessageSender.send(decodeText(28, '\000', 0).intern(), null);
            int n1 = stateB + 75;
            stateA = n1 % 128;
            int n2 = n1 % 2;
        }
        catch (Exception e) {
            throw e;
        }
    }

    // Decodes length chars of the encoded table starting at offset.
    private static String decodeText(final int length, final char mask, final int offset) {
        try {
            final char[] array = new char[length];
            int counter = ChartFragmentSender.stateB + 91;
            ChartFragmentSender.stateA = counter % 128;
            int index = 0;
            while (index < length) {
                int step = ChartFragmentSender.stateB + 67;
                ChartFragmentSender.stateA = step % 128;
                if (step % 2 == 0) {
                    // Each output char is the table char at offset + index, XORed with index * KEY
                    // and then with mask, keeping 16 bits; with mask '\000' the last XOR changes
                    // nothing.
                    array[index] = (char) (ChartFragmentSender.encoded[offset + index] ^ index * ChartFragmentSender.KEY ^ mask);
                    index++;
                } else {
                    array[index] = (char) (ChartFragmentSender.encoded[offset % index] % (index * ChartFragmentSender.KEY) | mask);
                    index += 15;
                }
            }
            return new String(array);
        }
        catch (Throwable t) {
            throw t;
        }
    }
    
    static {
        // Table and key are fixed once, when the class is loaded.
        ChartFragmentSender.encoded = new char[0];
        ChartFragmentSender.KEY = -7729907594791546620L;
    }
}
