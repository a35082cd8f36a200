/*
 * A shared, stateless extractor that gives the chart library a double from each PairDataSet$Entry
 * by calling PairDataSet.secondValueOf.
 */
package app;

import fcl.garnetec.ChartCommon;

final class PairDataSetSecondValue
implements ChartCommon.notify {
    public static final PairDataSetSecondValue INSTANCE;

    static {
        INSTANCE = new PairDataSetSecondValue();
    }

    public PairDataSetSecondValue() {
    }

    @Override
    public final double notify(Object object) {
        return PairDataSet.secondValueOf((PairDataSet$Entry)object);
    }
}
