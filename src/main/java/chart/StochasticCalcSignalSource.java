package chart;

import fcl.garnetec.ChartCommon;

final class StochasticCalcSignalSource implements ChartCommon.ValueGetter {
    public static final StochasticCalcSignalSource INSTANCE = new StochasticCalcSignalSource();

    @Override
    public final double getValue(Object item) {
        return StochasticChart.access$3000((StochasticChart$Point) item);
    }
}
