/*
 * Updates which charts are visible when a chart row's checkbox is clicked, using the ChartInfo
 * stored in the view's tag. Primary items act as a single choice held in visiblePrimaryKey;
 * overlay, additional and foi items each toggle membership in a key list. The dialog's settingData
 * is changed in place and is shared with the adapter that owns this listener.
 */
package garnetec.setting.view;

import android.view.View;
import android.widget.CheckBox;

import fcl.garnetec.setting.SubChartBundle;

class ChartItemCheckListener implements View.OnClickListener{
    final ChartSettingAdapter owner;

    @Override
    public void onClick(View view) {
        CheckBox check = (CheckBox)view;
        SubChartBundle.ChartInfo info = (SubChartBundle.ChartInfo)view.getTag();

        // A primary chart replaces the single visible primary key whatever the checkbox state, and
        // the adapter is redrawn so the rows reflect the new choice; returning here skips the list
        // checks below.
        if(owner.dialog.subChartBundle.primaryItems.indexOf(info) != -1) {
            owner.dialog.settingData.visiblePrimaryKey = info.key;
            owner.notifyDataSetChanged();
            return;
        }

        // The contains checks keep each key in the list at most once and make a repeated add or
        // remove a no-op.
        if(owner.dialog.subChartBundle.overlayItems.indexOf(info) != -1) {
            if(check.isChecked() && !owner.dialog.settingData.visibleOverlayKeyList.contains(info.key))
                owner.dialog.settingData.visibleOverlayKeyList.add(info.key);
            else if(!check.isChecked() && owner.dialog.settingData.visibleOverlayKeyList.contains(info.key))
                owner.dialog.settingData.visibleOverlayKeyList.remove(info.key);
        }

        // These checks are not exclusive, so a ChartInfo found in several groups updates each
        // matching list.
        if(owner.dialog.subChartBundle.additionalItems.indexOf(info) != -1) {
            if(check.isChecked() && !owner.dialog.settingData.visibleAdditionalKeyList.contains(info.key))
                owner.dialog.settingData.visibleAdditionalKeyList.add(info.key);
            else if(!check.isChecked() && owner.dialog.settingData.visibleAdditionalKeyList.contains(info.key))
                owner.dialog.settingData.visibleAdditionalKeyList.remove(info.key);
        }

        // Foi items are recorded in visibleAdditionalKeyList, the same list the additional items
        // use.
        if(owner.dialog.subChartBundle.foiItems.indexOf(info) != -1) {
            if(check.isChecked() && !owner.dialog.settingData.visibleAdditionalKeyList.contains(info.key))
                owner.dialog.settingData.visibleAdditionalKeyList.add(info.key);
            else if(!check.isChecked() && owner.dialog.settingData.visibleAdditionalKeyList.contains(info.key))
                owner.dialog.settingData.visibleAdditionalKeyList.remove(info.key);
        }
    }

    ChartItemCheckListener(ChartSettingAdapter owner) {
        this.owner = owner;
    }
}
