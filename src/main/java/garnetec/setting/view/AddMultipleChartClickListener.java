/*
 * Reads the ChartInfo stored in the clicked view's tag, passes it with a count of 5 to the
 * dialog's bundle, then redraws the dialog's list.
 */
package garnetec.setting.view;

import android.view.View;

import fcl.garnetec.setting.SubChartBundle;

class AddMultipleChartClickListener implements View.OnClickListener{
    final ChartSettingAdapter owner;

    @Override
    public void onClick(View view) {
        SubChartBundle.ChartInfo info = (SubChartBundle.ChartInfo)view.getTag();
        owner.dialog.subChartBundle.addMultipleChartKey(info, 5);
        owner.dialog.adapter.notifyDataSetChanged();
    }

    AddMultipleChartClickListener(ChartSettingAdapter owner) {
        this.owner = owner;
    }
}
