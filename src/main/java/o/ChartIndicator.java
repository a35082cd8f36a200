package o;

import fcl.garnetec.ChartView;

/** The base of the o indicators that name it so: the same as {@link BaseIndicator}. */
public abstract class ChartIndicator extends BaseIndicator {
    public ChartIndicator(ChartView chartView) {
        super(chartView);
    }
}
