package o;

import fcl.garnetec.ChartCommon;

/** The price of an item, which StandardDeviationBand averages (calculate). */
final class ItemValueFunction implements ChartCommon.ValueGetter {
    public static final ItemValueFunction INSTANCE = new ItemValueFunction();

    @Override
    public final double getValue(Object obj) {
        return StandardDeviationBand.priceOf((ChartItem) obj);
    }
}
