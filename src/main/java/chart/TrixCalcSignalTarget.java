package chart;

import fcl.garnetec.ChartCommon;

final class TrixCalcSignalTarget implements ChartCommon.ValueGetter {
    public static final TrixCalcSignalTarget INSTANCE = new TrixCalcSignalTarget();

    @Override
    public final double getValue(Object item) {
        return TrixChart.access$3000((TrixChart$Series) item);
    }
}
