/*
 * A shared, stateless extractor that gives the chart library a double from each ChartDataSet$Entry
 * through ChartDataSet.access$3100.
 */
package app;

import fcl.garnetec.ChartCommon;

final class ChartDataSetValue
implements ChartCommon.notify {
    public static final ChartDataSetValue INSTANCE;

    static {
        INSTANCE = new ChartDataSetValue();
    }

    public ChartDataSetValue() {
    }

    @Override
    public final double notify(Object object) {
        return ChartDataSet.access$3100((ChartDataSet$Entry)object);
    }
}
