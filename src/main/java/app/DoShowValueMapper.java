/*
 * Stateless chart value getter that casts each item to Candle and returns the value
 * CandleIndicator reads from it, shared through INSTANCE.
 */
package app;

import fcl.garnetec.ChartCommon;

final class DoShowValueMapper
implements ChartCommon.ValueGetter {
    public static final DoShowValueMapper INSTANCE = new DoShowValueMapper();

    public DoShowValueMapper() {
    }

    @Override
    public final double getValue(Object object) {
        return CandleIndicator.access$4000((Candle)object);
    }
}
