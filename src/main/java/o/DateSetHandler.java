/*
 * Date picker callback that forwards the chosen date, along with the picker, to the static
 * handleDateSet of the StandardSubChartSettingItemView it was built with.
 */
package o;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import garnetec.setting.view.StandardSubChartSettingItemView;

public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {
	private final StandardSubChartSettingItemView view;

	public DateSetHandler(StandardSubChartSettingItemView view) {
		this.view = view;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// The month arrives zero-based, as DatePickerDialog reports it.
		StandardSubChartSettingItemView.handleDateSet(this.view, view, year, month, dayOfMonth);
	}
}
