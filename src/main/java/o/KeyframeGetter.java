/*
 * Stateless ValueGetter whose shared INSTANCE casts its argument to
 * AnimatedStateListDrawableCompat$AnimatedStateListState$Point and returns the double given by
 * that state class's access$3000.
 */
package o;

import fcl.garnetec.ChartCommon;

final class KeyframeGetter implements ChartCommon.ValueGetter {
    public static final KeyframeGetter INSTANCE = new KeyframeGetter();

    public KeyframeGetter() {
    }

    @Override // fcl.garnetec.ChartCommon.ValueGetter
    public final double getValue(Object obj) {
        return AnimatedStateListDrawableCompat$AnimatedStateListState.access$3000((AnimatedStateListDrawableCompat$AnimatedStateListState$Point) obj);
    }
}
