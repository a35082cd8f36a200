package chart;

import fcl.garnetec.ChartCommon;

final class TrixUpdateSecondSource implements ChartCommon.ValueGetter {
    public static final TrixUpdateSecondSource INSTANCE = new TrixUpdateSecondSource();

    @Override
    public final double getValue(Object item) {
        return TrixChart.sumA((TrixChart$Series) item);
    }
}
