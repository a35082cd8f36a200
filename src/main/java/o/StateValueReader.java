/*
 * Maps a chart entry to a double by casting it to StateSeriesEntry and reading it through
 * StateSeries.access$3300.
 */
package o;

import fcl.garnetec.ChartCommon;

final class StateValueReader implements ChartCommon.notify {
    public static final StateValueReader INSTANCE = new StateValueReader();

    public StateValueReader() {
    }

    @Override
    public final double notify(Object entry) {
        return StateSeries.access$3300((StateSeriesEntry) entry);
    }
}
