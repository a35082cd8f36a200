package chart;

import fcl.garnetec.ChartCommon;

final class TrixCalcSignalSource implements ChartCommon.ValueGetter {
    public static final TrixCalcSignalSource INSTANCE = new TrixCalcSignalSource();

    @Override
    public final double getValue(Object item) {
        return TrixChart.access$3400((TrixChart$Series) item);
    }
}
