package chart;

import fcl.garnetec.ChartCommon;

final class StochasticUpdateSignalSource implements ChartCommon.ValueGetter {
    public static final StochasticUpdateSignalSource INSTANCE = new StochasticUpdateSignalSource();

    @Override
    public final double getValue(Object item) {
        return StochasticChart.access$3100((StochasticChart$Point) item);
    }
}
