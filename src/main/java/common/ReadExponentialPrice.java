package common;

import fcl.garnetec.ChartCommon;

final class ReadExponentialPrice implements ChartCommon.ValueGetter {
    public static final ReadExponentialPrice INSTANCE = new ReadExponentialPrice();

    @Override
    public final double getValue(Object candle) {
        return MovingAverageIndicator.access$3700((CandleData) candle);
    }
}
