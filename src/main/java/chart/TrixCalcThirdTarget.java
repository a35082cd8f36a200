package chart;

import fcl.garnetec.ChartCommon;

final class TrixCalcThirdTarget implements ChartCommon.ValueGetter {
    public static final TrixCalcThirdTarget INSTANCE = new TrixCalcThirdTarget();

    @Override
    public final double getValue(Object item) {
        return TrixChart.sumC((TrixChart$Series) item);
    }
}
