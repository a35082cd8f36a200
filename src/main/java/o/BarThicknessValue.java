/*
 * Stateless ChartCommon.notify whose shared INSTANCE casts its argument to ChartContext and
 * returns ChartMetrics.access$3800 for it.
 */
package o;

import fcl.garnetec.ChartCommon;

final class BarThicknessValue implements ChartCommon.notify {
    public static final BarThicknessValue INSTANCE = new BarThicknessValue();

    @Override
    public final double notify(Object obj) {
        return ChartMetrics.access$3800((ChartContext) obj);
    }

    public BarThicknessValue() {
    }
}
