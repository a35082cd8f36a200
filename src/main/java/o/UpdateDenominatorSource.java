package o;

import fcl.garnetec.ChartCommon;

/** The numerator average, which the denominator averages again. (update of MaIndicator) */
final class UpdateDenominatorSource implements ChartCommon.ValueGetter {
    public static final UpdateDenominatorSource INSTANCE = new UpdateDenominatorSource();

    @Override
    public final double getValue(Object obj) {
        ChartEntry item = (ChartEntry) obj;
        return item.numerator;
    }
}
