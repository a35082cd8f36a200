package o;

import fcl.garnetec.ChartCommon;

/** The bar's range (high - low), which the numerator averages. (update of MaIndicator) */
final class UpdateNumeratorSource implements ChartCommon.ValueGetter {
    public static final UpdateNumeratorSource INSTANCE = new UpdateNumeratorSource();

    @Override
    public final double getValue(Object obj) {
        ChartBar item = (ChartBar) obj;
        return item.high - item.low;
    }
}
