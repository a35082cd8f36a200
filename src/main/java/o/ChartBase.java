package o;

import fcl.garnetec.ChartView;

/** The base of the chart helpers that name it so: {@link BaseIndicator} that tells whether it is shown. */
public abstract class ChartBase extends BaseIndicator {
    public ChartBase(ChartView chartView) {
        super(chartView);
    }

    public abstract boolean isEnabled();
}
