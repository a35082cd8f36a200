/*
 * Singleton ChartCommon.notify that casts each item to ChartValueSource.ValueItem and returns
 * ChartValueSource.access$3300 for it.
 */
package o;

import fcl.garnetec.ChartCommon;

final class HotspotValueFunction implements ChartCommon.notify {
    public static final HotspotValueFunction INSTANCE = new HotspotValueFunction();

    @Override
    public final double notify(Object item) {
        return ChartValueSource.access$3300((ChartValueSource.ValueItem) item);
    }

    public HotspotValueFunction() {
    }
}
