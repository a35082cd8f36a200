package o;

import fcl.garnetec.ChartCommon;

/** The price of an item, which StandardDeviationBand averages (update). */
final class UpdateValueFunction implements ChartCommon.ValueGetter {
    public static final UpdateValueFunction INSTANCE = new UpdateValueFunction();

    @Override
    public final double getValue(Object obj) {
        return StandardDeviationBand.priceOf((ChartItem) obj);
    }
}
