package common;

import fcl.garnetec.ChartCommon;

final class ReadSmoothedPrice implements ChartCommon.ValueGetter {
    public static final ReadSmoothedPrice INSTANCE = new ReadSmoothedPrice();

    @Override
    public final double getValue(Object candle) {
        return MovingAverageIndicator.access$3900((CandleData) candle);
    }
}
