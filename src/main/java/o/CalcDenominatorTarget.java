package o;

import fcl.garnetec.ChartCommon;

/** The denominator average of the entry before. (calculate of MaIndicator) */
final class CalcDenominatorTarget implements ChartCommon.ValueGetter {
    public static final CalcDenominatorTarget INSTANCE = new CalcDenominatorTarget();

    @Override
    public final double getValue(Object obj) {
        ChartEntry item = (ChartEntry) obj;
        return item.denominator;
    }
}
