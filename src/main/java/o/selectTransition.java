/*
 * Supplies one shared instance whose notify method casts its argument to doShow and returns the
 * double from addState.access$3300.
 */
package o;

import fcl.garnetec.ChartCommon;

final class selectTransition implements ChartCommon.notify {
    public static final selectTransition cancelAll;
    
    static {
        cancelAll = new selectTransition();
    }
    
    public selectTransition() {
    }
    
    @Override
    public final double notify(final Object o) {
        return addState.access$3300((doShow)o);
    }
}
