/*
 * A single shared, stateless selector returns a chart point's double value through
 * ChartModel$Series.access$3900.
 */
package app;

import fcl.garnetec.ChartCommon;

final class PointValueSelector implements ChartCommon.notify {
    public static final PointValueSelector INSTANCE = new PointValueSelector();

    public PointValueSelector() {
    }

    @Override
    public final double notify(Object obj) {
        // Any argument that is not a point fails the cast.
        return ChartModel$Series.access$3900((ChartModel$Series$Point) obj);
    }
}
