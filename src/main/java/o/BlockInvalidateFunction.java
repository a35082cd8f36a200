/*
 * Implements ChartCommon.ValueFunction by casting each argument to ChartPoint and returning
 * ChartValueProvider.getPrimaryValue for it; INSTANCE is a shared, field-free object.
 */
package o;

import fcl.garnetec.ChartCommon;

final class BlockInvalidateFunction implements ChartCommon.ValueFunction {
    public static final BlockInvalidateFunction INSTANCE = new BlockInvalidateFunction();

    public BlockInvalidateFunction() {
    }

    @Override
    public final double getValue(Object invoke) {
        return ChartValueProvider.getPrimaryValue((ChartPoint) invoke);
    }
}
