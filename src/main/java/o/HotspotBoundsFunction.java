/*
 * Singleton ChartCommon.notify that casts each item to ChartValueSource.ValueItem and returns
 * ChartValueSource.access$3400 for it.
 */
package o;

import fcl.garnetec.ChartCommon;

final class HotspotBoundsFunction implements ChartCommon.notify {
    public static final HotspotBoundsFunction INSTANCE = new HotspotBoundsFunction();

    @Override
    public final double notify(Object item) {
        return ChartValueSource.access$3400((ChartValueSource.ValueItem) item);
    }

    public HotspotBoundsFunction() {
    }
}
