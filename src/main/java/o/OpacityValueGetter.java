/*
 * Shared stateless adapter that casts its argument to ValueSeries.Item and returns
 * ValueSeries.getValue for it.
 */
package o;

import fcl.garnetec.ChartCommon;

final class OpacityValueGetter implements ChartCommon.notify {
    public static final OpacityValueGetter INSTANCE = new OpacityValueGetter();

    public OpacityValueGetter() {
    }

    @Override
    public final double notify(Object argument) {
        return ValueSeries.getValue((ValueSeries.Item) argument);
    }
}
