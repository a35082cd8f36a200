package o;

import fcl.garnetec.ChartCommon;

final class LineSourceGetter implements ChartCommon.ValueGetter {
    public static final LineSourceGetter INSTANCE = new LineSourceGetter();

    public LineSourceGetter() {
    }

    @Override
    public final double getValue(Object obj) {
        return LineIndicator.scaleOf((LinePoint) obj);
    }
}
