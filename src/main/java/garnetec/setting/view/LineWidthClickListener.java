/*
 * Cycles the spinner to the next preset line width on each tap, wrapping to the first, then
 * notifies its listener and redraws.
 */
package garnetec.setting.view;

import android.view.View;

class LineWidthClickListener implements View.OnClickListener
{
	final LineWidthSettingSpinner spinner;

	@Override
	public void onClick(View v)
	{
		this.spinner.lineWidthIndex++;

		// Wraps after the last preset: from index 3 (width 8) the increment gives 4, reset to 0
		// (width 2).
		if (this.spinner.lineWidthIndex >= LineWidthSettingSpinner.LINE_WIDTHS.length)
			this.spinner.lineWidthIndex = 0;

		this.spinner.lineWidth = LineWidthSettingSpinner.LINE_WIDTHS[this.spinner.lineWidthIndex];

		if (this.spinner.lineWidthChangeListener != null)
			this.spinner.lineWidthChangeListener.onLineWidthChange(this.spinner);

		// Forces onDraw so the new stroke width shows.
		this.spinner.invalidate();
	}

	LineWidthClickListener(LineWidthSettingSpinner spinner)
	{
		this.spinner = spinner;
	}
}
