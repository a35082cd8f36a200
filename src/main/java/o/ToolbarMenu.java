package o;

import android.view.View;

/** A toolbar's menu of radio options: it keeps the id of the option checked last. */
public class ToolbarMenu {
    private int selectedOptionId = View.NO_ID;

    static void selectOption(ToolbarMenu menu, int optionId) {
        menu.selectedOptionId = optionId;
    }
}
