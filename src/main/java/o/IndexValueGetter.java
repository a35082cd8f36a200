/*
 * Adapts IndexSeriesItem objects to the chart's value getter through one shared INSTANCE.
 */
package o;

import fcl.garnetec.ChartCommon;

final class IndexValueGetter implements ChartCommon.ValueGetter {
    public static final IndexValueGetter INSTANCE = new IndexValueGetter();

    public IndexValueGetter() {
    }

    @Override
    public final double getValue(Object obj) {
        // Any other object type throws ClassCastException.
        return IndexSeries.access$3600((IndexSeriesItem) obj);
    }
}
