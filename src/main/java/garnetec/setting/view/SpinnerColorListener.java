/*
 * Passes a colour picked in the dialog on to a colour spinner.
 */
package garnetec.setting.view;

class SpinnerColorListener implements ColorPickedCallback{
    final ColorSettingSpinner spinner;

    @Override
    public void onColorPicked(ColorPickerDialog colorPicker, int color) {
        // Forces full opacity, e.g. 0x00336699 becomes 0xff336699.
        color = color | 0xff000000;
        if(spinner.color != color) {
            spinner.setColor(color);
        }
        // The listener is told even when the colour did not change.
        if(spinner.colorChangeListener != null)
            spinner.colorChangeListener.onColorChange(spinner);
    }

    SpinnerColorListener(ColorSettingSpinner colorSettingSpinner) {
        this.spinner = colorSettingSpinner;
    }
}
