package chart;

import fcl.garnetec.ChartCommon;

final class LineIndicatorValue implements ChartCommon.ValueGetter {
    public static final LineIndicatorValue INSTANCE = new LineIndicatorValue();

    public LineIndicatorValue() {
    }

    @Override
    public final double getValue(Object item) {
        return LineIndicator.access$3300((LineIndicator$Point) item);
    }
}
