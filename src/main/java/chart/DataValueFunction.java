/*
 * Adapts a price bar to ChartCommon.ValueFunction by returning the number ChartDataUtil reads from
 * it. INSTANCE is a shared, ready-made instance.
 */
package chart;

import fcl.garnetec.ChartCommon;

final class DataValueFunction implements ChartCommon.ValueFunction {
    public static final DataValueFunction INSTANCE = new DataValueFunction();

    public DataValueFunction() {}

    @Override
    public final double getValue(Object obj) {
        PriceBar item = (PriceBar) obj;
        return ChartDataUtil.access$3100(item);
    }
}
