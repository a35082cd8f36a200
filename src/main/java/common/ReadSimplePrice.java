package common;

import fcl.garnetec.ChartCommon;

final class ReadSimplePrice implements ChartCommon.ValueGetter {
    public static final ReadSimplePrice INSTANCE = new ReadSimplePrice();

    @Override
    public final double getValue(Object candle) {
        return MovingAverageIndicator.access$3100((CandleData) candle);
    }
}
