/*
 * Adapts a chart series entry to ChartCommon.ValueFunction: the argument is cast to
 * ChartModel$SeriesValues$Entry and its double comes from ChartModel$SeriesValues.access$3700,
 * with INSTANCE as one shared copy.
 */
package o;

import fcl.garnetec.ChartCommon;

final class AnimatedVectorTransitionFunction implements ChartCommon.ValueFunction {
    public static final AnimatedVectorTransitionFunction INSTANCE = new AnimatedVectorTransitionFunction();

    public AnimatedVectorTransitionFunction() {
    }

    @Override
    public final double getValue(Object invoke) {
        return ChartModel$SeriesValues.access$3700((ChartModel$SeriesValues$Entry) invoke);
    }
}
