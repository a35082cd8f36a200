package com.torlavia.trading.chart;

import androidx.appcompat.app.AppCompatActivity;

import fcl.garnetec.setting.ChartSettingData;

/** The chart setting screen; ChartApplication takes the trade chart's default setting from it. */
public class ChartSettingActivity extends AppCompatActivity {
    /** The trade chart's default setting: nothing chosen, so each chart keeps its own defaults. */
    public static ChartSettingData createDefaultSetting() {
        return new ChartSettingData();
    }

    /** A button of the screen's dialog closes the screen. */
    public static void onDialogClick(ChartSettingActivity activity) {
        activity.finish();
    }
}
