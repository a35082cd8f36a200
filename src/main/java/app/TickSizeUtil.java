package app;

/**
 * The price tick (호가 단위) of a Korean exchange stock at a price. The exchange's table since
 * 25 January 2023 is the same for both markets, so market does not change the answer.
 */
public final class TickSizeUtil {
    private static final long[] BAND_LIMITS = {2000L, 5000L, 20000L, 50000L, 200000L, 500000L};
    private static final int[] TICKS = {1, 5, 10, 50, 100, 500, 1000};

    private TickSizeUtil() {
    }

    public static int getTickSize(long price, int market) {
        int band = 0;
        while (band < BAND_LIMITS.length && price >= BAND_LIMITS[band]) {
            band++;
        }
        return TICKS[band];
    }
}
