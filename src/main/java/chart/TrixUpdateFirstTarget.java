package chart;

import fcl.garnetec.ChartCommon;

final class TrixUpdateFirstTarget implements ChartCommon.ValueGetter {
    public static final TrixUpdateFirstTarget INSTANCE = new TrixUpdateFirstTarget();

    @Override
    public final double getValue(Object item) {
        return TrixChart.sumA((TrixChart$Series) item);
    }
}
