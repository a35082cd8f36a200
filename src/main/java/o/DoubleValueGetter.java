package o;

import fcl.garnetec.ChartCommon;

final class DoubleValueGetter implements ChartCommon.notify {
    public static final DoubleValueGetter INSTANCE = new DoubleValueGetter();

    /**
     * Casts each item to ColorIntValue, so any other type throws ClassCastException.
     */
    @Override
    public final double notify(Object obj) {
        return ColorIntHelper.toDouble((ColorIntValue) obj);
    }

    public DoubleValueGetter() {
    }
}
