/*
 * Resets a tool's style and line width to defaults in the dialog's working settings.
 */
package garnetec.setting.view;

import android.view.View;

import common.ToolSetting;

class ResetClickListener2 implements View.OnClickListener{
    final ToolSettingDialog owner;

    ResetClickListener2(ToolSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.settings.style = ToolSetting.DEFAULT_STYLE;
        owner.settings.lineWidth = 2.0F;
        // The rows are refreshed to show the reset values; nothing reaches the caller until Apply.
        owner.refreshAll();
    }
}
