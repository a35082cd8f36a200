/*
 * Exposes MaIndicator's denominator of a ChartEntry as a chart value getter, with one shared
 * stateless INSTANCE.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ArrowHeadLengthGetter implements ChartCommon.ValueGetter {
    public static final ArrowHeadLengthGetter INSTANCE = new ArrowHeadLengthGetter();

    public ArrowHeadLengthGetter() {}

    @Override
    public final double getValue(Object obj) {
        // Throws ClassCastException if the chart passes anything other than a ChartEntry.
        ChartEntry entry = (ChartEntry)obj;
        return MaIndicator.denominatorOf(entry);
    }
}
