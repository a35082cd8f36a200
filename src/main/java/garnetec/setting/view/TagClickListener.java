/*
 * Passes the clicked view's button tag to the toolbox popup's listener, then dismisses the popup
 * and clears its reference, so a later click does not dismiss it again.
 */
package garnetec.setting.view;

import android.view.View;

import fcl.garnetec.ChartCommon;

class TagClickListener implements View.OnClickListener {
    final ToolBoxPopup owner;

    @Override
    public void onClick(View v) {
        ChartCommon.ButtonTag tag = (ChartCommon.ButtonTag) v.getTag();
        owner.listener.onButtonTagSelected(tag);
        if (owner.popupWindow != null) {
            owner.popupWindow.dismiss();
            owner.popupWindow = null;
        }
    }

    TagClickListener(ToolBoxPopup owner) {
        this.owner = owner;
    }
}
