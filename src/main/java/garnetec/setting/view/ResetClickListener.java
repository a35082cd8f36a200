/*
 * Restores a sub-chart dialog's settings to the chart defaults and rebinds its rows; nothing is
 * applied until the dialog's apply path runs.
 */
package garnetec.setting.view;

import android.view.View;

import fcl.garnetec.setting.SettingInfo;

class ResetClickListener implements View.OnClickListener
{
    final StandardSubChartSettingDialog dialog;

    @Override
    public void onClick(View v)
    {
        // Cleared in place so the dialog keeps the same list object; the new entries are fresh
        // SettingInfo objects, so edits never touch the defaults.
        this.dialog.settings.clear();

        for (SettingInfo info : this.dialog.chartInfo.defaultSetting)
        {
            this.dialog.settings.add(new SettingInfo(info));
        }

        this.dialog.bindItemViews();
    }

    ResetClickListener(StandardSubChartSettingDialog dialog)
    {
        this.dialog = dialog;
    }
}
