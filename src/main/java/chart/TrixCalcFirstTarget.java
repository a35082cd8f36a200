package chart;

import fcl.garnetec.ChartCommon;

final class TrixCalcFirstTarget implements ChartCommon.ValueGetter {
    public static final TrixCalcFirstTarget INSTANCE = new TrixCalcFirstTarget();

    @Override
    public final double getValue(Object item) {
        return TrixChart.sumA((TrixChart$Series) item);
    }
}
