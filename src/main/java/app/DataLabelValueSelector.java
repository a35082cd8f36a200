/*
 * Stateless ChartCommon value selector that casts each item to DataLabel and returns
 * LabelChart.access$3300 for it; INSTANCE holds no state and can be shared.
 */
package app;

import fcl.garnetec.ChartCommon;

final class DataLabelValueSelector implements ChartCommon.ValueSelector {
    public static final DataLabelValueSelector INSTANCE = new DataLabelValueSelector();

    public DataLabelValueSelector() {}

    @Override
    public final double getValue(Object item) {
        return LabelChart.access$3300((DataLabel) item);
    }
}
