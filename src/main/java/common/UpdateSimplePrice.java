package common;

import fcl.garnetec.ChartCommon;

final class UpdateSimplePrice implements ChartCommon.ValueGetter {
    public static final UpdateSimplePrice INSTANCE = new UpdateSimplePrice();

    @Override
    public final double getValue(Object candle) {
        return MovingAverageIndicator.access$3200((CandleData) candle);
    }
}
