/*
 * Adapts a chart point to the value getter interface by returning what SeriesIndicator.valueOf
 * reads from it.
 */
package o;

import fcl.garnetec.ChartCommon;

final class RsiPointValue implements ChartCommon.ValueGetter {
    public static final RsiPointValue INSTANCE = new RsiPointValue();

    public RsiPointValue() {
    }

    @Override // fcl.garnetec.ChartCommon.ValueGetter
    public final double getValue(Object point) {
        return SeriesIndicator.valueOf((SeriesPoint) point);
    }
}
