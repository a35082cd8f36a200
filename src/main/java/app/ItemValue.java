/*
 * Implements ChartCommon.ValueFunction by casting each object to ChartSeriesEntry and returning
 * the double produced by ChartSeries.access$3000.
 */
package app;

import fcl.garnetec.ChartCommon;

final class ItemValue implements ChartCommon.ValueFunction {
    /**
     * Shared instance, since the function keeps no state.
     */
    public static final ItemValue INSTANCE = new ItemValue();

    public ItemValue() {
    }

    @Override // fcl.garnetec.ChartCommon.ValueFunction
    public final double apply(Object obj) {
        return ChartSeries.access$3000((ChartSeriesEntry) obj);
    }
}
