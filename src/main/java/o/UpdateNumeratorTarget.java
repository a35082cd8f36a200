package o;

import fcl.garnetec.ChartCommon;

/** The numerator average of the entry before. (update of MaIndicator) */
final class UpdateNumeratorTarget implements ChartCommon.ValueGetter {
    public static final UpdateNumeratorTarget INSTANCE = new UpdateNumeratorTarget();

    @Override
    public final double getValue(Object obj) {
        ChartEntry item = (ChartEntry) obj;
        return item.numerator;
    }
}
