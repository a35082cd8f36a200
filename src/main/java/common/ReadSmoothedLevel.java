package common;

import fcl.garnetec.ChartCommon;

/** Reads the average of one line from a bar's channel state. */
final class ReadSmoothedLevel implements ChartCommon.ValueGetter {
    private final int line;

    ReadSmoothedLevel(int line) {
        this.line = line;
    }

    @Override
    public final double getValue(Object state) {
        return MovingAverageIndicator.access$3600(line, (ChannelState) state);
    }
}
