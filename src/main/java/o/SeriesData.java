/*
 * Holds a list of SeriesPoint values and an index array, together with a static character
 * transform.
 */
package o;

import java.util.ArrayList;

public final class SeriesData {
    public int[] indices;
    public ArrayList<SeriesPoint> points = new ArrayList<>();

    // XORs characters from the end, alternating between two keys.
    public static String xorChars(String str) {
        // The result has the same length as the input, and an empty string gives an empty string.
        char[] cArr = new char[str.length()];
        int length = str.length() - 1;
        while (length >= 0) {
            // The last character always takes the first key, and the keys then alternate
            // backwards: for length 3, indexes 2, 1, 0 take 0x3b, 0x49, 0x3b. XOR undoes itself,
            // so applying the method twice returns the input.
            cArr[length] = (char) (str.charAt(length) ^ 0x3b);
            length--;
            if (length < 0) {
                break;
            }
            cArr[length] = (char) (str.charAt(length) ^ 0x49);
            length--;
        }
        return new String(cArr);
    }
}
