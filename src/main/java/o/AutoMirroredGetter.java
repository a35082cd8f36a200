/*
 * Exposes a value of a mirrored item as a ChartCommon.ValueGetter by casting it to
 * MirroredDrawing.Item and delegating to MirroredDrawing.access$3500.
 */
package o;

import fcl.garnetec.ChartCommon;

final class AutoMirroredGetter implements ChartCommon.ValueGetter {
    public static final AutoMirroredGetter INSTANCE = new AutoMirroredGetter();

    public AutoMirroredGetter() {
    }

    @Override
    public final double getValue(Object drawObject) {
        // Anything that is not a MirroredDrawing.Item fails here with a ClassCastException.
        return MirroredDrawing.access$3500((MirroredDrawing.Item)drawObject);
    }
}
