/*
 * Exposes MaIndicator's numerator of a ChartEntry as a chart value getter, with one shared
 * stateless INSTANCE.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ArrowShaftLengthGetter implements ChartCommon.ValueGetter {
    public static final ArrowShaftLengthGetter INSTANCE = new ArrowShaftLengthGetter();

    public ArrowShaftLengthGetter() {}

    @Override
    public final double getValue(Object obj) {
        // Throws ClassCastException if the chart passes anything other than a ChartEntry.
        ChartEntry entry = (ChartEntry)obj;
        return MaIndicator.numeratorOf(entry);
    }
}
