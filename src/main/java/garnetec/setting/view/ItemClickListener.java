/*
 * Reports the tapped popup menu item to the owner's selection listener, by matching the clicked
 * view against the owner's items to get its index, then closes the popup either way.
 */
package garnetec.setting.view;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final PopupListMenu owner;

    @Override
    public void onClick(View v) {
        if (owner.selectionListener != null) {
            for (int i = 0; i < owner.items.size(); i++) {
                if (v == owner.items.get(i)) owner.selectionListener.onValueChanged(owner, i);
            }
        }
        owner.popupWindow.dismiss();
    }

    ItemClickListener(PopupListMenu owner) {
        this.owner = owner;
    }
}
