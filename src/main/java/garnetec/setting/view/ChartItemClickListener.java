/*
 * Opens the per-chart settings dialog when a sub-chart row is tapped, passing the chart's saved
 * settings and the adapter's change listener.
 */
package garnetec.setting.view;

import android.view.View;

import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.SubChartBundle;

import java.util.List;

class ChartItemClickListener implements View.OnClickListener
{
    final ChartSettingAdapter adapter;

    ChartItemClickListener(ChartSettingAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        // The row view's tag must hold the SubChartBundle.ChartInfo; any other tag fails this
        // cast.
        SubChartBundle.ChartInfo info = (SubChartBundle.ChartInfo) view.getTag();
        // Null when nothing is saved under this key; the sub-chart dialog then falls back to the
        // chart's defaults.
        List<SettingInfo> settings = adapter.dialog.settingData.currentSettings.get(info.key);

        new StandardSubChartSettingDialog(this.adapter.dialog.getContext(), info, settings, this.adapter.settingChangeListener).show();
    }
}
