/*
 * Holds a context, a StartInfo and a target object for one send sequence, exposed to the callbacks
 * through static accessors. submitString hands name and data to StartSender with a
 * ReflectiveSyncCallback, which can go on to call submitBytes; submitBytes hands them to
 * BytesSender with a ReflectCallback. Both callbacks read and write the target through getTarget
 * and the start through getStart and setStart. The static counter and index are shared by all
 * instances, and each of these methods updates one of them modulo 128. transform builds a string
 * from a slice of the static character table.
 */
package o;

import android.content.Context;

public final class NightModeHelper {
    /**
     * Shared by every instance; each update takes a sum modulo 128, so values stay in 0..127 while
     * they start non-negative.
     */
    static int counter = 1;
    /**
     * Character table that transform copies from, by the offset and length in its params.
     */
    private static char[] chars = {};
    static int index = 0;
    /**
     * Set by setStart, including to null, and read by getStart; submitString passes the current
     * value to StartSender.
     */
    StartInfo start;
    /**
     * Object that both callbacks write fields onto and then pass on to their wrapped callback.
     */
    Object target;
    Context context;

    /**
     * Stores newStart on the helper and returns it, so callers can assign and use the value in one
     * expression.
     */
    static StartInfo setStart(NightModeHelper helper, StartInfo newStart) {
        boolean odd;
        try {
            int next = counter + 51;

            try {
                index = next % 128;
                odd = next % 2 != 0;
            } catch (Exception e) {
                throw e;
            }

            helper.start = newStart;
            if (odd) {
                ((NightModeHelper) null).superHashCode();
            }

            return newStart;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Returns the helper's target; the value is read before anything else in the method can throw.
     */
    static Object getTarget(NightModeHelper helper) {
        try {
            boolean even;
            try {
                int next = index + 77;
                counter = next % 128;
                even = next % 2 == 0;
            } catch (Exception e) {
                throw e;
            }

            Object result = helper.target;
            if (even) {
                int zero = 89 / 0;
            }

            return result;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Returns the helper's start, read before the counter and index updates that follow.
     */
    static StartInfo getStart(NightModeHelper helper) {
        int next = counter + 81;
        index = next % 128;
        StartInfo result = helper.start;
        if (next % 2 != 0) {
            int zero = 98 / 0;
        }

        next = index + 3;
        counter = next % 128;
        return result;
    }

    public NightModeHelper(Context context) {
        this.context = context;
    }

    /**
     * ReflectCallback copies a field from the sender's result onto the target, then passes the
     * target on to callback.
     */
    static void submitBytes(NightModeHelper helper, String name, byte[] data, ResultCallback callback) {
        BytesSender.send(name, data, helper.context, new ReflectCallback(helper, callback));
        int next = index + 21;
        counter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The current start travels with the string; ReflectiveSyncCallback later checks it to decide
     * between resubmitting and switching to submitBytes.
     */
    static void submitString(NightModeHelper helper, String name, String data, ResultCallback callback) {
        StartSender.send(name, data, helper.start, helper.context, new ReflectiveSyncCallback(helper, name, data, callback));
        int next = counter + 117;
        index = next % 128;
    }

    // Builds a string from a slice of the character table
    static String transform(boolean reverse, byte[] flags, int[] params) {
        try {
            int start = 0;
            // params needs at least four entries: offset and length pick the slice of chars, shift
            // is subtracted from each char, and rotation rotates the slice left; offset plus
            // length must fit inside chars, or arraycopy throws.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = chars;
            char[] result = new char[length];
            System.arraycopy(source, offset, result, 0, length);
            int i;
            char[] buffer;
            // With flags, each output char is twice the input plus the flag bit, minus the
            // previous output char; for example inputs 5 then 7 with flags 1 then 0 give 11, then
            // 14 - 11 = 3. flags must hold at least length entries.
            if (flags != null) {
                buffer = new char[length];
                char previous = 0;

                for (i = 0; i < length; ++i) {
                    index = (counter + 39) % 128;
                    if (flags[i] == 1) {
                        index = (counter + 63) % 128;
                        buffer[i] = (char) ((result[i] << 1) + 1 - previous);
                    } else {
                        buffer[i] = (char) ((result[i] << 1) - previous);
                    }

                    previous = buffer[i];
                }

                result = buffer;
            }

            // Left rotation: for length 5 and rotation 2, "abcde" becomes "cdeab". A rotation
            // larger than length gives a negative split point and arraycopy throws.
            if (rotation > 0) {
                buffer = new char[length];
                System.arraycopy(result, 0, buffer, 0, length);
                i = length - rotation;
                System.arraycopy(buffer, 0, result, i, rotation);
                System.arraycopy(buffer, rotation, result, 0, i);
            }

            // Reversal runs after rotation, so the order of these two steps changes the result.
            if (reverse) {
                buffer = new char[length];
                index = (counter + 121) % 128;

                for (i = 0; i < length; ++i) {
                    buffer[i] = result[length - i - 1];
                }

                result = buffer;
            }

            // Each char is lowered by params[2], the same value as shift; the loop runs only when
            // shift is positive.
            if (shift > 0) {
                i = start;

                while (true) {
                    if (i >= length) {
                        break;
                    }

                    index = (counter + 61) % 128;

                    result[i] = (char) (result[i] - params[2]);
                    ++i;
                }
            }

            return new String(result);
        } catch (Throwable t) {
            throw t;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
