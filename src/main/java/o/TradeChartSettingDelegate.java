package o;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.StandardChartSettingDelegate;

/**
 * The trade chart's settings: the standard ones under the key, plus the trade screen's own choices (sub-chart
 * labels hidden and the drawing tools' magnet mode, under the names MultiTypeChartSettingDelegate reads them by;
 * the reverse leading indicator, stored next to the key's settings).
 */
public final class TradeChartSettingDelegate extends StandardChartSettingDelegate {
    final ChartView chartView;
    ChartToolSaveLoadListener toolSaveLoadListener;

    public TradeChartSettingDelegate(ChartView chartView, ChartSettingKey key) {
        super(chartView.getContext(), key);
        this.chartView = chartView;
    }

    void enableToolSaveLoad(ChartToolSaveLoadListener listener) {
        toolSaveLoadListener = listener;
    }

    public boolean isSubChartLabelHidden() {
        return getPreferences().getBoolean("hideSubChartLabel", false);
    }

    public int getMagneticToolMode() {
        return getPreferences().getBoolean("magneticToolMode", false) ? 1 : 0;
    }

    public boolean isReverseLeadingIndicator() {
        return getPreferences().getBoolean("reverseLeadingIndicator_" + originalSettingKey.chartVisibilityKey, false);
    }
}
