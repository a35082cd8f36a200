/*
 * Stateless ValueGetter whose shared INSTANCE maps a ChartPoint to the double from
 * ColorSeries.extractValue; other argument types throw ClassCastException.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ColorIntGetter implements ChartCommon.ValueGetter {
    public static final ColorIntGetter INSTANCE = new ColorIntGetter();

    public ColorIntGetter() {
    }

    @Override // fcl.garnetec.ChartCommon.ValueGetter
    public final double getValue(Object obj) {
        return ColorSeries.extractValue((ChartPoint) obj);
    }
}
