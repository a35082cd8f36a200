/*
 * Adapts an AccumulationIndicator$Item to the chart's value-extractor interface by reading its
 * double through AccumulationIndicator's static accessor.
 */
package o;

import fcl.garnetec.ChartCommon;

final class AccumulationExtractor implements ChartCommon.ValueExtractor {
    public static final AccumulationExtractor INSTANCE = new AccumulationExtractor();

    public AccumulationExtractor() {}

    @Override
    public final double extract(Object obj) {
        // The cast throws ClassCastException for any other object type.
        return AccumulationIndicator.access$3200((AccumulationIndicator$Item) obj);
    }
}
