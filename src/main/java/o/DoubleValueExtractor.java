/*
 * Shared chart callback that casts each object to AccumulationIndicator.Entry and returns the
 * double read by AccumulationIndicator.access$3400.
 */
package o;

import fcl.garnetec.ChartCommon;

final class DoubleValueExtractor implements ChartCommon.ICallback {
    public static final DoubleValueExtractor INSTANCE = new DoubleValueExtractor();

    public DoubleValueExtractor() {
    }

    @Override
    public final double value(Object obj) {
        return AccumulationIndicator.access$3400((AccumulationIndicator.Entry) obj);
    }
}
