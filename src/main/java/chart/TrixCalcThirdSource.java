package chart;

import fcl.garnetec.ChartCommon;

final class TrixCalcThirdSource implements ChartCommon.ValueGetter {
    public static final TrixCalcThirdSource INSTANCE = new TrixCalcThirdSource();

    @Override
    public final double getValue(Object item) {
        return TrixChart.sumB((TrixChart$Series) item);
    }
}
