/*
 * Handles the Apply button of the tool setting dialog by committing edits, reporting the settings
 * and closing.
 */
package garnetec.setting.view;

import android.view.View;

/**
 * Set: {@link garnetec.setting.view.ToolSettingDialog}
 */
class ApplyClickListener implements View.OnClickListener{
    final ToolSettingDialog owner;

    @Override
    public void onClick(View view) {
        // Row edits are pushed into settings first, so the callback below receives the updated
        // values rather than the ones from before this click.
        owner.applyAll();
        owner.settingCallback.onSettingsChanged(owner.settings);
        owner.dismiss();
    }

    ApplyClickListener(ToolSettingDialog owner) {
        this.owner = owner;
    }
}
