/*
 * Passes each radio-group selection change to ToolbarMenu.selectOption, along with the menu it was
 * built with.
 */
package o;

import android.widget.RadioGroup;

final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

  private final ToolbarMenu menu;

  public RadioCheckListener(ToolbarMenu menu) {
    this.menu = menu;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    ToolbarMenu.selectOption(menu, checkedId);
  }

}
