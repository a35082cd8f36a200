package o;

import fcl.garnetec.ChartCommon;

/** The numerator average of the entry before. (calculate of MaIndicator) */
final class CalcNumeratorTarget implements ChartCommon.ValueGetter {
    public static final CalcNumeratorTarget INSTANCE = new CalcNumeratorTarget();

    @Override
    public final double getValue(Object obj) {
        ChartEntry item = (ChartEntry) obj;
        return item.numerator;
    }
}
