/*
 * Stateless ValueGetter whose shared INSTANCE casts its argument to TransitionSeries$Point and
 * returns TransitionSeries.access$3100 for it; other types throw ClassCastException.
 */
package o;

import fcl.garnetec.ChartCommon;

final class TransitionGetter implements ChartCommon.ValueGetter {
    public static final TransitionGetter INSTANCE = new TransitionGetter();

    public TransitionGetter() {
    }

    @Override // fcl.garnetec.ChartCommon.ValueGetter
    public final double getValue(Object obj) {
        return TransitionSeries.access$3100((TransitionSeries$Point) obj);
    }
}
