/*
 * Chart helper base that passes its ChartView to ChartBase, always reports itself enabled, and
 * offers two list utilities for keeping an output item list in step with a source list.
 */
package o;

import fcl.garnetec.ChartView;

import java.util.ArrayList;

public abstract class BaseChartHelper extends ChartBase {
    // Optionally appends the last source item and drops the first output item.
    public void shiftItems(ArrayList<ChartItem> output, ArrayList<ChartItem> source, boolean cancel, boolean all) {
        // An empty source list throws here, since the index becomes -1.
        if (cancel) output.add(source.get(source.size() - 1));
        if (all)    output.remove(0);
    }

    public void copyItems(ArrayList<ChartItem> output, ArrayList<ChartItem> source) {
        output.clear();
        for ( ChartItem chartItem : source )
            output.add(chartItem);
    }

    public BaseChartHelper(ChartView chartView) {
        super(chartView);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
