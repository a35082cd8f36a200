/*
 * Adapts chart items to ChartCommon.ValueGetter by casting each one to SeriesItem and returning
 * SeriesAccessor.access$3500 of it.
 */
package app;

import fcl.garnetec.ChartCommon;

final class SeriesValueGetter implements ChartCommon.ValueGetter {
    public static final SeriesValueGetter INSTANCE = new SeriesValueGetter();

    @Override
    public final double getValue(Object item) {
        return SeriesAccessor.access$3500((SeriesItem) item);
    }

    public SeriesValueGetter() {
    }
}
