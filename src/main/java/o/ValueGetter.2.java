/*
 * Shared extractor that gives ChartCommon the value PointIndicator.pointValue reads from each
 * IndicatorPoint.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ValueGetter implements ChartCommon.ValueExtractor {
    public static final ValueGetter INSTANCE = new ValueGetter();

    public ValueGetter() {
    }

    @Override
    public final double extract(Object obj) {
        return PointIndicator.pointValue((IndicatorPoint) obj);
    }
}
