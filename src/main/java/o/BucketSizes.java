/*
 * Maps a value to a step size that grows with it, from 1 below 1000 up to 1000 from 500000;
 * timeType 2 caps it at 100.
 */
package o;

public final class BucketSizes {
    public static int bucketSize(long value, int timeType) {
        if (value < 1000) {
            return 1;
        }
        if (value < 5000) {
            return 5;
        }
        if (value < 10000) {
            return 10;
        }
        if (value < 50000) {
            return 50;
        }
        if (timeType == 2) {
            return 100;
        }
        if (value < 100000) {
            return 100;
        }
        if (value < 500000) {
            return 500;
        }
        return 1000;
    }
}
