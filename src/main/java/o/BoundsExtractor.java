/*
 * Adapts a BoundsIndicator$Item to the chart's value-extractor interface by reading its double
 * through BoundsIndicator's static accessor.
 */
package o;

import fcl.garnetec.ChartCommon;

final class BoundsExtractor implements ChartCommon.ValueExtractor {
    public static final BoundsExtractor INSTANCE = new BoundsExtractor();

    public BoundsExtractor() {}

    @Override
    public final double extract(Object obj) {
        return BoundsIndicator.access$3100((BoundsIndicator$Item) obj);
    }
}
