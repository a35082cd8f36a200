/*
 * Exposes a value of a drawing object as a ChartCommon.ValueGetter by casting it to DrawObject and
 * delegating to AlphaDrawing.access$3100.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ChartAlphaGetter implements ChartCommon.ValueGetter {
    public static final ChartAlphaGetter INSTANCE = new ChartAlphaGetter();

    public ChartAlphaGetter() {
    }

    @Override
    public final double getValue(Object drawObject) {
        // Anything that is not a DrawObject fails here with a ClassCastException.
        return AlphaDrawing.access$3100((DrawObject)drawObject);
    }
}
