/*
 * Handles a tap on a tool in a list-based toolbox popup.
 */
package garnetec.setting.view;

import android.view.View;

import common.DrawingTool;

/**
 * Set: {@link garnetec.setting.view.ToolBoxPopup}
 */
class ToolBoxItemClickListener implements View.OnClickListener{
    final ToolBoxPopup owner;

    @Override
    public void onClick(View view) {
        DrawingTool dt = (DrawingTool)view.getTag();
        // The tool tagged on the view is reported to the popup's listener before the popup closes.
        owner.listener.onDrawingSelected(dt);
        if(owner.popupWindow != null) {
            owner.popupWindow.dismiss();
            // Clearing the field makes isShowing return false and dismiss do nothing later.
            owner.popupWindow = null;
        }
    }

    ToolBoxItemClickListener(ToolBoxPopup owner) {
        this.owner = owner;
    }
}
