/*
 * Closes the sub-chart settings dialog without calling applySettings, so its edited copies are
 * dropped.
 */
package garnetec.setting.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
    final StandardSubChartSettingDialog dialog;

    @Override
    public void onClick(View v)
    {
        this.dialog.dismiss();
    }

    DismissClickListener(StandardSubChartSettingDialog dialog)
    {
        this.dialog = dialog;
    }
}
