/*
 * Gives the chart library a double for each IndexedDataSet$Entry by passing the index fixed at
 * construction to IndexedDataSet.access$3700.
 */
package app;

import fcl.garnetec.ChartCommon;

final class IndexedDataSetValue
implements ChartCommon.notify {
    private final int index;

    public IndexedDataSetValue(int index) {
        this.index = index;
    }

    @Override
    public final double notify(Object object) {
        return IndexedDataSet.access$3700(this.index, (IndexedDataSet$Entry)object);
    }
}
