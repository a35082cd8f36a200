/*
 * ChartCommon.notify that passes the int fixed at construction, plus its argument cast to
 * ChartMetrics$Entry, to ChartMetrics.access$3600.
 */
package o;

import fcl.garnetec.ChartCommon;

final class ColorValue implements ChartCommon.notify {
    private final int color;

    @Override
    public final double notify(Object obj) {
        return ChartMetrics.access$3600(this.color, (ChartMetrics$Entry) obj);
    }

    public ColorValue(int i) {
        this.color = i;
    }
}
