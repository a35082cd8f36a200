/*
 * Exposes a value of a drawing object as a ChartCommon.ValueGetter by casting it to DrawObject and
 * delegating to ArrowDrawing.access$3700.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ArrowHeadLengthGetter implements ChartCommon.ValueGetter {
    public static final ArrowHeadLengthGetter INSTANCE = new ArrowHeadLengthGetter();

    public ArrowHeadLengthGetter() {
    }

    @Override
    public final double getValue(Object drawObject) {
        // Anything that is not a DrawObject fails here with a ClassCastException.
        return ArrowDrawing.access$3700((DrawObject)drawObject);
    }
}
