package chart;

import fcl.garnetec.ChartCommon;

final class TrixCalcSecondSource implements ChartCommon.ValueGetter {
    public static final TrixCalcSecondSource INSTANCE = new TrixCalcSecondSource();

    @Override
    public final double getValue(Object item) {
        return TrixChart.sumA((TrixChart$Series) item);
    }
}
