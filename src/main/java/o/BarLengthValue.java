/*
 * Stateless ChartCommon.notify whose shared INSTANCE casts its argument to ChartContext and
 * returns ChartMetrics.access$3200 for it.
 */
package o;

import fcl.garnetec.ChartCommon;

final class BarLengthValue implements ChartCommon.notify {
    public static final BarLengthValue INSTANCE = new BarLengthValue();

    @Override
    public final double notify(Object obj) {
        return ChartMetrics.access$3200((ChartContext) obj);
    }

    public BarLengthValue() {
    }
}
