/*
 * Adapts the chart library's value-extractor interface to capacity entries; it holds no state, so
 * the shared INSTANCE can serve any caller.
 */
package trading;

import fcl.garnetec.ChartCommon;

final class CapacityNotifier implements ChartCommon.ValueExtractor {
    public static final CapacityNotifier INSTANCE = new CapacityNotifier();

    public CapacityNotifier() {
    }

    @Override // fcl.garnetec.ChartCommon.ValueExtractor
    public final double extract(Object obj) {
        return CapacityData.capacityOf((CapacityEntry) obj);
    }
}
