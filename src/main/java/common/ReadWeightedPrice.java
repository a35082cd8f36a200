package common;

import fcl.garnetec.ChartCommon;

final class ReadWeightedPrice implements ChartCommon.ValueGetter {
    public static final ReadWeightedPrice INSTANCE = new ReadWeightedPrice();

    @Override
    public final double getValue(Object candle) {
        return MovingAverageIndicator.access$3400((CandleData) candle);
    }
}
