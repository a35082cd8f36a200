/*
 * Relays each settings change to ChartView.applySettings with the chart view captured at
 * construction, so edits made in a settings view reach that chart.
 */
package o;

import fcl.garnetec.ChartView;
import garnetec.setting.view.SettingsChangeCallback;

public final class ChartViewSettingsCallback implements SettingsChangeCallback {
    private final ChartView chartView;

    public ChartViewSettingsCallback(ChartView chartView) {
        this.chartView = chartView;
    }

    @Override
    public final void onSettingsChanged(common.ToolSetting layout) {
        ChartView.applySettings(this.chartView, layout);
    }
}
