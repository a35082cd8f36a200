/*
 * Stateless ValueGetter whose shared INSTANCE maps a ChartPoint to SelectionSeries.access$3000; a
 * non-ChartPoint argument throws ClassCastException.
 */
package o;

import fcl.garnetec.ChartCommon;

final class DrawableGetter implements ChartCommon.ValueGetter {
    public static final DrawableGetter INSTANCE = new DrawableGetter();

    public DrawableGetter() {
    }

    @Override // fcl.garnetec.ChartCommon.ValueGetter
    public final double getValue(Object obj) {
        return SelectionSeries.access$3000((ChartPoint) obj);
    }
}
