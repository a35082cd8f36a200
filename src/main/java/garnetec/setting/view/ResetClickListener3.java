/*
 * Resets the main chart height rate to zero, saves the setting data through the dialog's delegate,
 * reapplies it to the chart view and closes the dialog.
 */
package garnetec.setting.view;

import android.view.View;

class ResetClickListener3 implements View.OnClickListener {
    final StandardChartSettingDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.settingData.mainChartHeightRate = 0;
        dialog.delegate.saveSetting(dialog.settingData);
        dialog.chartView.applySetting(true);
        dialog.dismiss();
    }

    ResetClickListener3(StandardChartSettingDialog dialog) {
        this.dialog = dialog;
    }
}
