/*
 * Shared stateless value getter: casts each chart item to ChartSeries$Item and returns one number
 * from it through a ChartSeries accessor.
 */
package o;

import fcl.garnetec.ChartCommon;

/* package private */ final class IntrinsicHeightFunction implements ChartCommon.ValueGetter {
    public static final IntrinsicHeightFunction INSTANCE = new IntrinsicHeightFunction();
    
    public IntrinsicHeightFunction() {}

    @Override
    public final double getValue(Object value) {
        return ChartSeries.access$3100((ChartSeries$Item) value);
    }
}
