/*
 * Adapts the chart library's value-extractor interface to color-state entries; it holds no state,
 * so the shared INSTANCE can serve any caller.
 */
package trading;

import fcl.garnetec.ChartCommon;

final class ColorStateNotifier implements ChartCommon.ValueExtractor {
    public static final ColorStateNotifier INSTANCE = new ColorStateNotifier();

    public ColorStateNotifier() {
    }

    @Override // fcl.garnetec.ChartCommon.ValueExtractor
    public final double extract(Object obj) {
        return ColorStateData.colorStateOf((ColorStateEntry) obj);
    }
}
