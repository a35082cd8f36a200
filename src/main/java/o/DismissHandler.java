/*
 * When a dialog is dismissed, passes its stored MessageSender receiver to MessageSender.send
 * together with a string produced by decode; showRisk attaches it to its popup. decode works
 * through characters in pairs like ConfirmDismissHandler's, but it always pairs data[i] with
 * data[next]. The static counters are shared by every instance and updated on each dismissal.
 */
package o;

import android.content.DialogInterface;

final class DismissHandler implements DialogInterface.OnDismissListener {

    private static int counterAlt = 0;
    private static int counter = 1;

    private MessageSender.Receiver receiver;

    DismissHandler(MessageSender.Receiver receiver) {
        this.receiver = receiver;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        counterAlt = (counter + 125) % 128;
        MessageSender.send(this.receiver, decode((byte) 126, 19, new char[]{}).intern());
        // Example from counter 1: counterAlt becomes 126, next becomes 127 and counter becomes
        // 127. The parity of next picks the branch below.
        int next = counterAlt + 1;
        counter = next % 128;
        if (next % 2 == 0) {
            // throws a NullPointerException on purpose
            int length = ((Object[]) null).length;
        }
    }

    // Decodes a string constant pair by pair through the alphabet table
    private static String decode(byte shift, int length, char[] data) {
        char[] symbols = alphabet;
        char c = charKey;
        char[] result = new char[length];
        // With an odd length, the last character is decoded alone by subtracting shift, and only
        // the even prefix is processed in pairs.
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (data[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                counter = (counterAlt + 1) % 128;
                int next = i + 1;
                // Equal neighbours skip the alphabet lookup and are only shifted. Unequal ones go
                // through one of three CharMath combine patterns.
                if (!(data[i] == data[next])) {
                    int firstForward = CharMath.forward(data[i], c);
                    int firstBackward = CharMath.backward(data[i], c);
                    int secondForward = CharMath.forward(data[next], c);
                    int secondBackward = CharMath.backward(data[next], c);
                    if (!(firstBackward == secondBackward)) {
                        if (!(firstForward == secondForward)) {
                            result[i] = symbols[CharMath.combine(firstForward, secondBackward, c)];
                            result[next] = symbols[CharMath.combine(secondForward, firstBackward, c)];
                        } else {
                            int inverse = CharMath.inverse(firstBackward, c);
                            result[i] = symbols[CharMath.combine(firstForward, inverse, c)];
                            result[next] = symbols[CharMath.combine(secondForward, CharMath.inverse(secondBackward, c), c)];
                        }
                    } else {
                        // This is the only place in the loop that changes counterAlt, which alters
                        // the counter value computed on the next pair.
                        counterAlt = (counter + 49) % 128;
                        int inverse2 = CharMath.inverse(firstForward, c);
                        result[i] = symbols[CharMath.combine(inverse2, firstBackward, c)];
                        result[next] = symbols[CharMath.combine(CharMath.inverse(secondForward, c), secondBackward, c)];
                    }
                } else {
                    result[i] = (char) (data[i] - shift);
                    result[next] = (char) (data[next] - shift);
                }
            }
        }
        return new String(result);
    }

    private static char[] alphabet = {};
    private static char charKey = 4;
}
