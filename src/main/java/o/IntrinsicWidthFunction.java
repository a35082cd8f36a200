/*
 * Shared stateless value getter: casts each chart item to ChartSeries$Item and returns one number
 * from it through a ChartSeries accessor.
 */
package o;

import fcl.garnetec.ChartCommon;

/* package private */ final class IntrinsicWidthFunction implements ChartCommon.ValueGetter {
    public static final IntrinsicWidthFunction INSTANCE = new IntrinsicWidthFunction();
    
    public IntrinsicWidthFunction() {}
    
    @Override
    public final double getValue(Object value) {
        return ChartSeries.access$3200((ChartSeries$Item) value);
    }
}
