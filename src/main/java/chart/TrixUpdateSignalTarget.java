package chart;

import fcl.garnetec.ChartCommon;

final class TrixUpdateSignalTarget implements ChartCommon.ValueGetter {
    public static final TrixUpdateSignalTarget INSTANCE = new TrixUpdateSignalTarget();

    @Override
    public final double getValue(Object item) {
        return TrixChart.access$3000((TrixChart$Series) item);
    }
}
