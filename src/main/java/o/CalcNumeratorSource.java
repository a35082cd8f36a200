package o;

import fcl.garnetec.ChartCommon;

/** The bar's range (high - low), which the numerator averages (calculate and update of MaIndicator). */
final class CalcNumeratorSource implements ChartCommon.ValueGetter {
    public static final CalcNumeratorSource INSTANCE = new CalcNumeratorSource();

    @Override
    public final double getValue(Object obj) {
        ChartBar item = (ChartBar) obj;
        return item.high - item.low;
    }
}
