/*
 * Lets chart code read a double from ColorIndicator.ColorSeriesItem objects through ValueGetter,
 * casting each argument and delegating to ColorIndicator.access$3200; INSTANCE is a shared getter.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ColorValueGetter implements ChartCommon.ValueGetter {
    public static final ColorValueGetter INSTANCE = new ColorValueGetter();

    public ColorValueGetter() {
    }

    @Override
    public final double getValue(Object obj) {
        return ColorIndicator.access$3200((ColorIndicator.ColorSeriesItem) obj);
    }
}
