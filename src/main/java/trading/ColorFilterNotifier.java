/*
 * Adapts the chart library's value-extractor interface to color-filter entries; it holds no state,
 * so the shared INSTANCE can serve any caller.
 */
package trading;

import fcl.garnetec.ChartCommon;

final class ColorFilterNotifier implements ChartCommon.ValueExtractor {
    public static final ColorFilterNotifier INSTANCE = new ColorFilterNotifier();

    public ColorFilterNotifier() {
    }

    @Override // fcl.garnetec.ChartCommon.ValueExtractor
    public final double extract(Object obj) {
        return ColorFilterData.colorFilterOf((ColorFilterEntry) obj);
    }
}
