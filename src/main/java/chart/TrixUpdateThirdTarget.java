package chart;

import fcl.garnetec.ChartCommon;

final class TrixUpdateThirdTarget implements ChartCommon.ValueGetter {
    public static final TrixUpdateThirdTarget INSTANCE = new TrixUpdateThirdTarget();

    @Override
    public final double getValue(Object item) {
        return TrixChart.sumC((TrixChart$Series) item);
    }
}
