/*
 * A shared, stateless extractor that gives the chart library a double from each PairDataSet$Entry
 * by calling PairDataSet.access$3200.
 */
package app;

import fcl.garnetec.ChartCommon;

final class PairDataSetFirstValue
implements ChartCommon.notify {
    public static final PairDataSetFirstValue INSTANCE;

    static {
        INSTANCE = new PairDataSetFirstValue();
    }

    public PairDataSetFirstValue() {
    }

    @Override
    public final double notify(Object object) {
        return PairDataSet.access$3200((PairDataSet$Entry)object);
    }
}
