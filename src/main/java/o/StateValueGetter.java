/*
 * Adapts StateSeriesItem objects to the chart's value getter through one shared INSTANCE.
 */
package o;

import fcl.garnetec.ChartCommon;

final class StateValueGetter implements ChartCommon.ValueGetter {
    public static final StateValueGetter INSTANCE = new StateValueGetter();

    public StateValueGetter() {
    }

    @Override
    public final double getValue(Object obj) {
        // Any other object type throws ClassCastException.
        return StateSeries.access$3600((StateSeriesItem) obj);
    }
}
