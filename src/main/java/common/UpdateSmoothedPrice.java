package common;

import fcl.garnetec.ChartCommon;

final class UpdateSmoothedPrice implements ChartCommon.ValueGetter {
    public static final UpdateSmoothedPrice INSTANCE = new UpdateSmoothedPrice();

    @Override
    public final double getValue(Object candle) {
        return MovingAverageIndicator.candleValue((CandleData) candle);
    }
}
