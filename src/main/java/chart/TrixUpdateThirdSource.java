package chart;

import fcl.garnetec.ChartCommon;

final class TrixUpdateThirdSource implements ChartCommon.ValueGetter {
    public static final TrixUpdateThirdSource INSTANCE = new TrixUpdateThirdSource();

    @Override
    public final double getValue(Object item) {
        return TrixChart.sumB((TrixChart$Series) item);
    }
}
