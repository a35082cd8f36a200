/*
 * Stateless chart value getter that casts each item to LineIndicatorPoint and returns the value
 * LineIndicator reads from it, shared through INSTANCE.
 */
package app;

import fcl.garnetec.ChartCommon;

final class ColorIntValueMapper
implements ChartCommon.ValueGetter {
    public static final ColorIntValueMapper INSTANCE = new ColorIntValueMapper();

    public ColorIntValueMapper() {
    }

    @Override
    public final double getValue(Object object) {
        return LineIndicator.access$3600((LineIndicatorPoint)object);
    }
}
