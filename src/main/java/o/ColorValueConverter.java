/*
 * Supplies a chart with each entry's numeric value through one shared, stateless instance.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ColorValueConverter implements ChartCommon.ValueProvider {
    public static final ColorValueConverter INSTANCE = new ColorValueConverter();

    public ColorValueConverter() {
    }

    @Override
    public final double getValue(Object obj) {
        // Any argument that is not a ChartDataSet.Entry fails this cast with a ClassCastException.
        return ChartDataSet.access$3900((ChartDataSet.Entry) obj);
    }
}
