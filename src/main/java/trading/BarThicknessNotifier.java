/*
 * Adapts the chart library's value-extractor interface to bar entries, returning the thickness
 * BarChartData computes for the index fixed at construction.
 */
package trading;

import fcl.garnetec.ChartCommon;

final class BarThicknessNotifier implements ChartCommon.ValueExtractor {

    private final int index;

    public BarThicknessNotifier(int index) {
        this.index = index;
    }

    @Override // fcl.garnetec.ChartCommon.ValueExtractor
    public final double extract(Object obj) {
        return BarChartData.thicknessOf(this.index, (BarEntry) obj);
    }
}
