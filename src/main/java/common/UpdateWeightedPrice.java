package common;

import fcl.garnetec.ChartCommon;

final class UpdateWeightedPrice implements ChartCommon.ValueGetter {
    public static final UpdateWeightedPrice INSTANCE = new UpdateWeightedPrice();

    @Override
    public final double getValue(Object candle) {
        return MovingAverageIndicator.access$3500((CandleData) candle);
    }
}
