/*
 * A shared, stateless extractor that gives the chart library a double from each SimpleDataSetEntry
 * by calling SimpleDataSet.access$3200.
 */
package app;

import fcl.garnetec.ChartCommon;

final class SimpleDataSetValue
implements ChartCommon.notify {
    public static final SimpleDataSetValue INSTANCE;

    static {
        INSTANCE = new SimpleDataSetValue();
    }

    public SimpleDataSetValue() {
    }

    @Override
    public final double notify(Object object) {
        return SimpleDataSet.access$3200((SimpleDataSetEntry)object);
    }
}
