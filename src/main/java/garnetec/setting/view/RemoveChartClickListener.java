/*
 * Removes a chart picked from its row, clearing it from visibility and from the bundle.
 */
package garnetec.setting.view;

import android.view.View;

import fcl.garnetec.setting.SubChartBundle;

class RemoveChartClickListener implements View.OnClickListener{
    final ChartSettingAdapter owner;

    RemoveChartClickListener(ChartSettingAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SubChartBundle.ChartInfo info = (SubChartBundle.ChartInfo)view.getTag();
        // Its key is removed from both visible lists before the chart leaves the bundle, so no
        // visible key is left pointing at a removed chart.
        owner.dialog.settingData.visibleOverlayKeyList.remove(info.key);
        owner.dialog.settingData.visibleAdditionalKeyList.remove(info.key);
        owner.dialog.subChartBundle.removeMultipleChartKey(info);
        owner.dialog.adapter.notifyDataSetChanged();
    }
}
