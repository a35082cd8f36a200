/*
 * Lets chart code read a double from TransitionKeyIndicator.TransitionKeyItem objects through
 * ValueGetter, casting the argument and delegating to TransitionKeyIndicator.access$3000; INSTANCE
 * is a shared getter.
 */
package o;

import fcl.garnetec.ChartCommon;

final class TransitionKeyValueGetter implements ChartCommon.ValueGetter {
    public static final TransitionKeyValueGetter INSTANCE = new TransitionKeyValueGetter();

    public TransitionKeyValueGetter() {
    }

    @Override
    public final double getValue(Object obj) {
        return TransitionKeyIndicator.access$3000((TransitionKeyIndicator.TransitionKeyItem) obj);
    }
}
