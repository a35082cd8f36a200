/*
 * Converts a chart entry to a double by casting it to ChartSeriesEntry and reading it through
 * ChartSeries.access$3400.
 */
package o;

import fcl.garnetec.ChartCommon;

final class AddStateValue implements ChartCommon.notify {
    public static final AddStateValue INSTANCE = new AddStateValue();

    public AddStateValue() {
    }

    @Override
    public final double notify(Object entry) {
        return ChartSeries.access$3400((ChartSeriesEntry) entry);
    }
}
