/*
 * Wraps a fixed index as a ChartCommon.notify callback that casts each object to
 * IndexedIndicatorPoint and delegates to IndexedIndicator.
 */
package o;

import fcl.garnetec.ChartCommon;

final class IndexedValueFunction implements ChartCommon.notify {
    private final int index;

    public IndexedValueFunction(int index) {
        this.index = index;
    }

    @Override
    public final double notify(Object obj) {
        return IndexedIndicator.access$3000(this.index, (IndexedIndicatorPoint) obj);
    }
}
