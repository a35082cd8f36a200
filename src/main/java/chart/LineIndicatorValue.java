/*
 * ChartCommon.ValueGetter returning a TrixChart$Series item's sumB, which TrixChart uses as the
 * input of its third average.
 */
package chart;

import fcl.garnetec.ChartCommon;

final class LineIndicatorValue implements ChartCommon.ValueGetter {
    public static final LineIndicatorValue INSTANCE = new LineIndicatorValue();

    public LineIndicatorValue() {
    }

    @Override
    public final double getValue(Object item) {
        return TrixChart.access$3300((TrixChart$Series) item);
    }
}
