package common;

import fcl.garnetec.ChartCommon;

/** Reads the average of one line from a bar's channel state. */
final class UpdateExponentialLevel implements ChartCommon.ValueGetter {
    private final int line;

    UpdateExponentialLevel(int line) {
        this.line = line;
    }

    @Override
    public final double getValue(Object state) {
        return MovingAverageIndicator.access$3300(line, (ChannelState) state);
    }
}
