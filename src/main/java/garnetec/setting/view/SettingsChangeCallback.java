/*
 * Callback that receives a tool's settings once they are applied.
 */
package garnetec.setting.view;

import common.ToolSetting;

public interface SettingsChangeCallback {
    public void onSettingsChanged(ToolSetting settings);
}
