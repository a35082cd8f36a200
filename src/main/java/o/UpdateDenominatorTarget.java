package o;

import fcl.garnetec.ChartCommon;

/** The denominator average of the entry before. (update of MaIndicator) */
final class UpdateDenominatorTarget implements ChartCommon.ValueGetter {
    public static final UpdateDenominatorTarget INSTANCE = new UpdateDenominatorTarget();

    @Override
    public final double getValue(Object obj) {
        ChartEntry item = (ChartEntry) obj;
        return item.denominator;
    }
}
