/*
 * ChartCommon.ValueGetter returning a TrixChart$Series item's sumB; TrixChart.update passes it
 * alongside the items list in the second average.
 */
package chart;

import fcl.garnetec.ChartCommon;

final class TrixUpdateSecondTarget implements ChartCommon.ValueGetter {
    public static final TrixUpdateSecondTarget INSTANCE = new TrixUpdateSecondTarget();

    public TrixUpdateSecondTarget() {
    }

    @Override
    public final double getValue(Object item) {
        return TrixChart.access$3500((TrixChart$Series) item);
    }
}
