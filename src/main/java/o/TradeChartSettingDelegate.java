package o;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.StandardChartSettingDelegate;

/**
 * The trade chart's settings: the standard ones under the key, plus the trade screen's own choices stored next
 * to them (sub-chart labels hidden, the drawing tools' magnet mode, the reverse leading indicator).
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
        return getPreferences().getBoolean("hideSubChartLabel_" + originalSettingKey.chartVisibilityKey, false);
    }

    public int getMagneticToolMode() {
        return getPreferences().getInt("magneticToolMode_" + originalSettingKey.chartVisibilityKey, 0);
    }

    public boolean isReverseLeadingIndicator() {
        return getPreferences().getBoolean("reverseLeadingIndicator_" + originalSettingKey.chartVisibilityKey, false);
    }
}
