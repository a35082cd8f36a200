package o;

import fcl.garnetec.ChartCommon;

final class LineAverageGetter implements ChartCommon.ValueGetter {
    public static final LineAverageGetter INSTANCE = new LineAverageGetter();

    public LineAverageGetter() {
    }

    @Override
    public final double getValue(Object obj) {
        return LineIndicator.rawValueOf((LinePoint) obj);
    }
}
