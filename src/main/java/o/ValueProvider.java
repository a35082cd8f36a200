/*
 * Value getter that casts each point to SeriesData$Point and returns SeriesData.access$3200 for
 * it; any other type throws ClassCastException.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ValueProvider implements ChartCommon.ValueGetter {
    public static final ValueProvider INSTANCE = new ValueProvider();

    public ValueProvider() {}

    @Override
    public final double getValue(Object point) {
        return SeriesData.access$3200((SeriesData$Point)point);
    }
}
