/*
 * Confirms a color choice: it rebuilds an ARGB int from the picker's HSV and alpha, reports it to
 * the dialog's callback if one is set, and closes the dialog.
 */
package garnetec.setting.view;

import android.graphics.Color;
import android.view.View;

import ui.ColorPicker;

class ColorConfirmClickListener implements View.OnClickListener
{
	final ColorPickerDialog owner;

	@Override
	public void onClick(View v)
	{
		if (owner.callback != null)
		{
			ColorPickedCallback callback = owner.callback;
			ColorPickerDialog dialog = owner;

			ColorPicker colorPicker = dialog.colorPicker;
			int rgb = Color.HSVToColor(colorPicker.hsv);

			// Alpha goes in the top byte and the HSV color supplies the low 24 bits; e.g. alpha
			// 128 with pure red gives 0x80FF0000.
			int color = (colorPicker.alpha << 24) | (rgb & 0x00FFFFFF);

			callback.onColorPicked(dialog, color);
		}

		// The dialog closes even with no callback set.
		owner.dismiss();
	}

	ColorConfirmClickListener(ColorPickerDialog owner)
	{
		this.owner = owner;
	}
}
