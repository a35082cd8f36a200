/*
 * Handles Apply in the sub-chart setting dialog by applying edits, reporting them under the
 * chart's key, then closing.
 */
package garnetec.setting.view;

import android.view.View;

class ApplyClickListener2 implements View.OnClickListener{
    final StandardSubChartSettingDialog owner;

    @Override
    public void onClick(View view) {
        // Must run before the callback so the listener sees the applied settings.
        owner.applySettings();
        owner.changeListener.onSubChartSettingChanged(owner.chartInfo.key, owner.settings);
        owner.dismiss();
    }

    ApplyClickListener2(StandardSubChartSettingDialog owner) {
        this.owner = owner;
    }
}
