package common;

import fcl.garnetec.ChartCommon;

/** Reads the average of one line from a bar's channel state. */
final class ReadExponentialLevel implements ChartCommon.ValueGetter {
    private final int line;

    ReadExponentialLevel(int line) {
        this.line = line;
    }

    @Override
    public final double getValue(Object state) {
        return MovingAverageIndicator.access$3000(line, (ChannelState) state);
    }
}
