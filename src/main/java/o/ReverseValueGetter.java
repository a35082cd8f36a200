/*
 * Shared stateless adapter that casts its argument to
 * AnimatedStateListDrawableCompat$AnimatedVectorDrawableTransition$cancel and returns the double
 * from that class's static INotificationSideChannel$Default method; any other argument type throws
 * ClassCastException.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ReverseValueGetter implements ChartCommon.notify {
    public static final ReverseValueGetter INSTANCE = new ReverseValueGetter();

    public ReverseValueGetter() {
    }

    @Override
    public final double notify(Object argument) {
        return AnimatedStateListDrawableCompat$AnimatedVectorDrawableTransition.INotificationSideChannel$Default((AnimatedStateListDrawableCompat$AnimatedVectorDrawableTransition$cancel) argument);
    }
}
