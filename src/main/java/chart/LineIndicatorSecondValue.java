/*
 * ChartCommon.ValueGetter over TrixChart$Series items that returns pctA, which TrixChart passes as
 * the input when it averages into pctB.
 */
package chart;

import fcl.garnetec.ChartCommon;

final class LineIndicatorSecondValue implements ChartCommon.ValueGetter {
    public static final LineIndicatorSecondValue INSTANCE = new LineIndicatorSecondValue();

    public LineIndicatorSecondValue() {
    }

    @Override
    public final double getValue(Object item) {
        return TrixChart.access$3400((TrixChart$Series) item);
    }
}
