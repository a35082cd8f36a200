/*
 * ChartCommon.ValueGetter returning a TrixChart$Series item's sumA, which TrixChart uses as the
 * input of its second average.
 */
package chart;

import fcl.garnetec.ChartCommon;

final class OverlayIndicatorValue implements ChartCommon.ValueGetter {
    public static final OverlayIndicatorValue INSTANCE = new OverlayIndicatorValue();

    public OverlayIndicatorValue() {
    }

    @Override
    public final double getValue(Object item) {
        return TrixChart.access$3200((TrixChart$Series) item);
    }
}
