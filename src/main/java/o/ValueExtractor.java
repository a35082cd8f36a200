/*
 * Adapts ChartPoints.measure to the chart notify callback, exposed as a shared singleton.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ValueExtractor implements ChartCommon.notify {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    public ValueExtractor() {}

    @Override // fcl.garnetec.ChartCommon.notify
    public final double notify(Object item) {
        // Non-ChartPoint items throw ClassCastException here.
        return ChartPoints.measure((ChartPoint) item);
    }
}
