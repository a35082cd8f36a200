/*
 * Reads a ChartPoint's value through ChartPointValues.access$3000 as a ChartCommon.ValueFunction;
 * the argument must be a ChartPoint, and INSTANCE is the shared copy.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ExitFadeDurationFunction implements ChartCommon.ValueFunction {
    public static final ExitFadeDurationFunction INSTANCE = new ExitFadeDurationFunction();

    public ExitFadeDurationFunction() {
    }

    @Override
    public final double getValue(Object invoke) {
        return ChartPointValues.access$3000((ChartPoint) invoke);
    }
}
