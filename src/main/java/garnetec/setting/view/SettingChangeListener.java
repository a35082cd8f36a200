/*
 * Records a sub chart's changed setting list in the chart dialog's current settings, under that
 * sub chart's title.
 */
package garnetec.setting.view;

import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;

class SettingChangeListener implements StandardSubChartSettingDialog.SubChartSettingChangeListener {
    final ChartSettingAdapter owner;

    SettingChangeListener(ChartSettingAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSubChartSettingChanged(String title, ArrayList<SettingInfo> settingInfo) {
        owner.dialog.settingData.currentSettings.put(title, settingInfo);
    }
}
