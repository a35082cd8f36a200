/*
 * Maps a chart entry to a double by casting it to KeySeriesEntry and passing it to
 * KeySeries.entryValue; the shared INSTANCE serves every caller.
 */
package o;

import fcl.garnetec.ChartCommon;

final class GenerateKeyValue implements ChartCommon.notify {
    public static final GenerateKeyValue INSTANCE = new GenerateKeyValue();

    public GenerateKeyValue() {
    }

    @Override
    public final double notify(Object entry) {
        return KeySeries.entryValue((KeySeriesEntry) entry);
    }
}
