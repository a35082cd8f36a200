package chart;

import fcl.garnetec.ChartCommon;

final class TrixUpdateFirstSource implements ChartCommon.ValueGetter {
    public static final TrixUpdateFirstSource INSTANCE = new TrixUpdateFirstSource();

    @Override
    public final double getValue(Object item) {
        return TrixChart.access$4000((Candle) item);
    }
}
