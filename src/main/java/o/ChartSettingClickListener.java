/*
 * Routes a dialog button press to ChartSettingActivity's static onDialogClick for the activity
 * given at construction.
 */
package o;

import android.content.DialogInterface;

import com.torlavia.trading.chart.ChartSettingActivity;

public final class ChartSettingClickListener implements DialogInterface.OnClickListener {
    private final ChartSettingActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and button index are ignored, so every button triggers the same handler.
        ChartSettingActivity.onDialogClick(this.activity);
    }

    public ChartSettingClickListener(ChartSettingActivity chartSettingActivity) {
        this.activity = chartSettingActivity;
    }
}
