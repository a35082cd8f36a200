/*
 * Adapts AccumulationIndicator entries to ChartCommon.ValueGetter. getValue casts its argument to
 * AccumulationIndicator.Entry, so any other type throws ClassCastException, and returns the double
 * from AccumulationIndicator.access$3000. INSTANCE is one shared getter.
 */
package o;

import fcl.garnetec.ChartCommon;

final class AccumulationValueGetter implements ChartCommon.ValueGetter {
    public static final AccumulationValueGetter INSTANCE = new AccumulationValueGetter();

    public AccumulationValueGetter() {
    }

    @Override
    public final double getValue(Object obj) {
        return AccumulationIndicator.access$3000((AccumulationIndicator.Entry) obj);
    }
}
