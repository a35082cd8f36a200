package o;

import fcl.garnetec.ChartCommon;

/** The price of an item, which StandardDeviationBand averages (update). */
final class DensityResolver implements ChartCommon.notify {
    public static final DensityResolver INSTANCE = new DensityResolver();

    public DensityResolver() {
    }

    /**
     * obj must be a ChartItem, or a ClassCastException is thrown.
     */
    @Override
    public final double notify(Object obj) {
        return StandardDeviationBand.access$3000((ChartItem) obj);
    }
}
