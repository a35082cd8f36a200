package common;

import fcl.garnetec.ChartCommon;

final class UpdateExponentialPrice implements ChartCommon.ValueGetter {
    public static final UpdateExponentialPrice INSTANCE = new UpdateExponentialPrice();

    @Override
    public final double getValue(Object candle) {
        return MovingAverageIndicator.access$3800((CandleData) candle);
    }
}
