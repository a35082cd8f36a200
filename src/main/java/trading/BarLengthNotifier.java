/*
 * Adapts the chart library's value-extractor interface to bar entries, returning the length
 * BarChartData computes for the index fixed at construction.
 */
package trading;

import fcl.garnetec.ChartCommon;

final class BarLengthNotifier implements ChartCommon.ValueExtractor {

    private final int index;

    public BarLengthNotifier(int index) {
        this.index = index;
    }

    @Override // fcl.garnetec.ChartCommon.ValueExtractor
    public final double extract(Object obj) {
        return BarChartData.lengthOf(this.index, (BarEntry) obj);
    }
}
