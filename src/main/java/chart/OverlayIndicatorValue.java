package chart;

import fcl.garnetec.ChartCommon;

final class OverlayIndicatorValue implements ChartCommon.ValueGetter {
    public static final OverlayIndicatorValue INSTANCE = new OverlayIndicatorValue();

    public OverlayIndicatorValue() {
    }

    @Override
    public final double getValue(Object item) {
        return OverlayIndicator.access$3200((OverlayIndicator$Point) item);
    }
}
