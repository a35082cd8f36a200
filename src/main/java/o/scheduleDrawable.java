/*
 * Supplies one shared instance whose notify method casts its argument to getOpacity$notify and
 * returns the double from getOpacity.access$3200.
 */
package o;

import fcl.garnetec.ChartCommon;

final class scheduleDrawable implements ChartCommon.notify {
    public static final scheduleDrawable cancel;
    
    static {
        cancel = new scheduleDrawable();
    }
    
    public scheduleDrawable() {
    }
    
    @Override
    public final double notify(final Object o) {
        return getOpacity.access$3200((getOpacity$notify)o);
    }
}
