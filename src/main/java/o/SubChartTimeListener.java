/*
 * Passes the time chosen in a time picker dialog, together with the owning setting item view, to
 * that view class's static handleTimeSet method.
 */
package o;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import garnetec.setting.view.StandardSubChartSettingItemView;

public final class SubChartTimeListener implements TimePickerDialog.OnTimeSetListener {
    private final StandardSubChartSettingItemView owner;

    public SubChartTimeListener(final StandardSubChartSettingItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        StandardSubChartSettingItemView.handleTimeSet(owner, view, hourOfDay, minute);
    }
}
