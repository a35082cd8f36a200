package common;

import fcl.garnetec.ChartCommon;

/** Reads the average of one line from a bar's channel state. */
final class UpdateSmoothedLevel implements ChartCommon.ValueGetter {
    private final int line;

    UpdateSmoothedLevel(int line) {
        this.line = line;
    }

    @Override
    public final double getValue(Object state) {
        return MovingAverageIndicator.channelLevel(line, (ChannelState) state);
    }
}
