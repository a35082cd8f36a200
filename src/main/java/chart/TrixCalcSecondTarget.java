package chart;

import fcl.garnetec.ChartCommon;

final class TrixCalcSecondTarget implements ChartCommon.ValueGetter {
    public static final TrixCalcSecondTarget INSTANCE = new TrixCalcSecondTarget();

    @Override
    public final double getValue(Object item) {
        return TrixChart.sumB((TrixChart$Series) item);
    }
}
