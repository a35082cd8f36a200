/*
 * A stateless function object that casts its argument to ChartValues.Default and returns the
 * double read by ChartValues.access$3600. Any other argument type throws ClassCastException, and
 * INSTANCE lets callers share one object.
 */
package o;

import fcl.garnetec.ChartCommon;

final class HotspotBoundsGetterA implements ChartCommon.notify {
    public static final HotspotBoundsGetterA INSTANCE = new HotspotBoundsGetterA();

    public HotspotBoundsGetterA() {
    }

    @Override
    public final double notify(Object it) {
        ChartValues.Default item = (ChartValues.Default) it;
        double value = ChartValues.access$3600(item);
        return value;
    }
}
