/*
 * Stateless ValueGetter whose shared INSTANCE maps a ChartPoint to ColorSeries.access$3000; an
 * argument that is not a ChartPoint throws ClassCastException.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ColorStateGetter implements ChartCommon.ValueGetter {
    public static final ColorStateGetter INSTANCE = new ColorStateGetter();

    public ColorStateGetter() {
    }

    @Override // fcl.garnetec.ChartCommon.ValueGetter
    public final double getValue(Object obj) {
        return ColorSeries.access$3000((ChartPoint) obj);
    }
}
