/*
 * Holds an index fixed at construction and passes it with each ChartValueProvider$Entry argument
 * to ChartValueProvider.access$3600, returning that double.
 */
package o;

import fcl.garnetec.ChartCommon;

final class SelectDrawableByIndex implements ChartCommon.ValueFunction {
    public SelectDrawableByIndex(int index) {
        this.index = index;
    }

    private final int index;

    @Override
    public final double getValue(Object invoke) {
        return ChartValueProvider.access$3600(this.index, (ChartValueProvider$Entry) invoke);
    }
}
