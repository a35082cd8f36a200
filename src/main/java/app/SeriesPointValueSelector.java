/*
 * Stateless ChartCommon value selector that casts each item to SeriesPoint and returns
 * SeriesChart.getValue for it; INSTANCE can be shared.
 */
package app;
import o.SeriesPoint;

import fcl.garnetec.ChartCommon;

final class SeriesPointValueSelector implements ChartCommon.ValueSelector {
    public static final SeriesPointValueSelector INSTANCE = new SeriesPointValueSelector();

    public SeriesPointValueSelector() {}

    @Override
    public final double getValue(Object item) {
        return SeriesChart.getValue((SeriesPoint) item);
    }
}
