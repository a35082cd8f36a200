/*
 * Supplies candle close prices to the ChartCommon averaging routines as a ValueGetter, using the
 * shared INSTANCE on every calculation call.
 */
package common;

import fcl.garnetec.ChartCommon;

final class LineIndicatorStateValue implements ChartCommon.ValueGetter {
    public static final LineIndicatorStateValue INSTANCE = new LineIndicatorStateValue();

    public LineIndicatorStateValue() {
    }

    @Override
    public final double getValue(Object item) {
        return MovingAverageIndicator.access$3400((CandleData) item);
    }
}
