/*
 * Implements ChartCommon.ValueFunction by casting each object to ChartSeriesEntry and returning
 * ChartSeries.getValue for that entry.
 */
package app;

import fcl.garnetec.ChartCommon;

final class StateValue implements ChartCommon.ValueFunction {
    /**
     * Shared instance; apply keeps no state of its own.
     */
    public static final StateValue INSTANCE = new StateValue();

    public StateValue() {
    }

    @Override // fcl.garnetec.ChartCommon.ValueFunction
    public final double apply(Object obj) {
        return ChartSeries.getValue((ChartSeriesEntry) obj);
    }
}
