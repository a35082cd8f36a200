/*
 * Closes the tool setting dialog without applying anything.
 */
package garnetec.setting.view;

import android.view.View;

/**
 * Set: {@link garnetec.setting.view.ToolSettingDialog}
 */
class DismissClickListener2 implements View.OnClickListener{
    final ToolSettingDialog owner;

    DismissClickListener2(ToolSettingDialog tool) {
        this.owner = tool;
    }

    @Override
    public void onClick(View view) {
        // Row edits are not applied here, so settingCallback is never called on this path.
        owner.dismiss();
    }
}
