/*
 * Adapts chart items to ChartCommon.ValueGetter. getValue casts each item to
 * AccumulationIndicator.Entry and returns its double via access$3500.
 */
package app;

import fcl.garnetec.ChartCommon;

final class AccumulationValueGetter implements ChartCommon.ValueGetter {
    public static final AccumulationValueGetter INSTANCE = new AccumulationValueGetter();

    @Override
    public final double getValue(Object item) {
        return AccumulationIndicator.access$3500((AccumulationIndicator.Entry) item);
    }

    public AccumulationValueGetter() {
    }
}
