/*
 * The first four chars whose bit in keys is set take slots 0 to 3 in order; the rest fill from
 * slot 4, then spill into the low slots. Keys 0b1010 turns abcdef into bdefac.
 */
package o;

public final class CharPermuter {
    public static char[] permute(long keys, char[] chars) {
        char[] result = new char[chars.length];
        int left = 0;
        int right = 4;
        for (int i = 0; i < chars.length; i++) {
            if (((keys >>> i) & 1) != 1 || left >= 4) {
                if (right >= result.length) {
                    result[left] = chars[i];
                    left++;
                } else {
                    result[right] = chars[i];
                    right++;
                }
            } else {
                result[left] = chars[i];
                left++;
            }
        }
        return result;
    }
}
