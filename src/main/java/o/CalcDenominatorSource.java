package o;

import fcl.garnetec.ChartCommon;

/** The numerator average, which the denominator averages again. (calculate of MaIndicator) */
final class CalcDenominatorSource implements ChartCommon.ValueGetter {
    public static final CalcDenominatorSource INSTANCE = new CalcDenominatorSource();

    @Override
    public final double getValue(Object obj) {
        ChartEntry item = (ChartEntry) obj;
        return item.numerator;
    }
}
