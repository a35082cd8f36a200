/*
 * Stateless ValueGetter whose shared INSTANCE reads a double from a StateSeries$Point via
 * StateSeries.access$3100; any other argument type throws ClassCastException.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ChildElementsGetter implements ChartCommon.ValueGetter {
    public static final ChildElementsGetter INSTANCE = new ChildElementsGetter();

    public ChildElementsGetter() {
    }

    @Override // fcl.garnetec.ChartCommon.ValueGetter
    public final double getValue(Object obj) {
        return StateSeries.access$3100((StateSeries$Point) obj);
    }
}
