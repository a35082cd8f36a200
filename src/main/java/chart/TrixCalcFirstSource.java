/*
 * ChartCommon.ValueGetter that reads a Candle's close, which TrixChart passes as the raw input of
 * its first exponential average.
 */
package chart;

import fcl.garnetec.ChartCommon;

final class TrixCalcFirstSource implements ChartCommon.ValueGetter {
    public static final TrixCalcFirstSource INSTANCE = new TrixCalcFirstSource();

    public TrixCalcFirstSource() {
    }

    @Override
    public final double getValue(Object item) {
        return TrixChart.closeOf((Candle) item);
    }
}
