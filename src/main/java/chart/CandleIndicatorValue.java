/*
 * Exposes, through one shared stateless instance, the value CandleIndicator.access$3100 returns
 * for a Candle, as a ChartCommon.ValueGetter.
 */
package chart;

import fcl.garnetec.ChartCommon;

final class CandleIndicatorValue implements ChartCommon.ValueGetter {
    public static final CandleIndicatorValue INSTANCE = new CandleIndicatorValue();

    public CandleIndicatorValue() {
    }

    @Override
    public final double getValue(Object item) {
        return CandleIndicator.access$3100((Candle) item);
    }
}
