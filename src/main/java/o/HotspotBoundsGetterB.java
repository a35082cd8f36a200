/*
 * A stateless function object that casts its argument to ChartValues.Default and returns the
 * double read by ChartValues.access$3000. Any other argument type throws ClassCastException, and
 * INSTANCE lets callers share one object.
 */
package o;

import fcl.garnetec.ChartCommon;

final class HotspotBoundsGetterB implements ChartCommon.notify {
    public static final HotspotBoundsGetterB INSTANCE = new HotspotBoundsGetterB();

    public HotspotBoundsGetterB() {
    }

    @Override
    public final double notify(Object it) {
        ChartValues.Default item = (ChartValues.Default) it;
        double value = ChartValues.access$3000(item);
        return value;
    }
}
