package chart;

import fcl.garnetec.ChartCommon;

final class TrixUpdateSignalSource implements ChartCommon.ValueGetter {
    public static final TrixUpdateSignalSource INSTANCE = new TrixUpdateSignalSource();

    @Override
    public final double getValue(Object item) {
        return TrixChart.access$3400((TrixChart$Series) item);
    }
}
