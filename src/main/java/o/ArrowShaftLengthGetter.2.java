/*
 * Exposes a value of a drawing object as a ChartCommon.ValueGetter by casting it to DrawObject and
 * delegating to ArrowDrawing.access$3500.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ArrowShaftLengthGetter implements ChartCommon.ValueGetter {
    public static final ArrowShaftLengthGetter INSTANCE = new ArrowShaftLengthGetter();

    public ArrowShaftLengthGetter() {
    }

    @Override
    public final double getValue(Object drawObject) {
        // Anything that is not a DrawObject fails here with a ClassCastException.
        return ArrowDrawing.access$3500((DrawObject)drawObject);
    }
}
