/*
 * Callback that receives the colour chosen in a ColorPickerDialog.
 */
package garnetec.setting.view;

public interface ColorPickedCallback {
    void onColorPicked(ColorPickerDialog colorPicker, int color);
}
