/*
 * Supplies ChartValueProvider.getSecondaryValue for a ChartPoint argument as a
 * ChartCommon.ValueFunction; other argument types fail the cast, and INSTANCE is shared.
 */
package o;

import fcl.garnetec.ChartCommon;

final class DrawableStateFunction implements ChartCommon.ValueFunction {
    public static final DrawableStateFunction INSTANCE = new DrawableStateFunction();

    public DrawableStateFunction() {
    }

    @Override
    public final double getValue(Object invoke) {
        return ChartValueProvider.getSecondaryValue((ChartPoint) invoke);
    }
}
