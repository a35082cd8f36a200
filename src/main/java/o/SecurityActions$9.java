/*
 * Handles item clicks in a list. Position -1 opens a link read reflectively from the item. Any
 * other position shows an OrderPopup for the item beneath or above the currently selected view.
 * Long clicks do nothing.
 */
package o;

import android.view.View;

final class SecurityActions$9 implements ItemListView.Listener<Object> {
    final SecurityActions securityActions;

    SecurityActions$9(SecurityActions securityActions) {
        this.securityActions = securityActions;
    }

    @Override
    public final void onItemClick(ItemView view, Object item, int position) {
        try {
            int offsetY = 0;
            // The -1 position is treated as a special row and not as an order item.
            if(position == -1) {
                ((TradeActivity)this.securityActions.getActivity()).openLink((String) ((Class<?>) ClassRegistry.lookup(10, 93, '\0')).getField("cancel").get(item));
            } else {
                // The popup is created once and then reused, and later clicks only replace its
                // item. The result listener created here reports back through this listener's
                // SecurityActions.
                if(SecurityActions.access$4100(this.securityActions) == null) {
                    SecurityActions.access$3800(this.securityActions, new OrderPopup((TradeActivity)this.securityActions.getActivity(), item, new SecurityActions$9$3(this)));
                } else {
                    SecurityActions.access$4100(this.securityActions).item = item;
                }

                OrderPopup popup = SecurityActions.access$4100(this.securityActions);
                ViewSelector selector = SecurityActions.getViewSelector(this.securityActions);
                int selectedIndex = SecurityActions.getViewSelector(this.securityActions).selectedIndex;
                View anchor = selector.views.get(selectedIndex);
                int[] location = new int[2];
                // location receives the anchor's x and y in window coordinates, and location[1] is
                // its top edge.
                anchor.getLocationInWindow(location);
                // Show the popup above the anchor when it would not fit below it.
                if(popup.screenHeight < location[1] + popup.popupHeight + popup.offsetHeight) {
                    // Example: with screenHeight 1000, anchor top 700, popupHeight 300 and
                    // offsetHeight 50, 1050 exceeds 1000. offsetY becomes -350, so the popup is
                    // drawn above the anchor.
                    offsetY = -popup.popupHeight - popup.offsetHeight;
                }

                // Centres the popup horizontally. For example, displayWidth 1080 and popupWidth
                // 600 give an x offset of 240. Integer division drops any odd pixel.
                popup.showAsDropDown(anchor, (popup.displayWidth - popup.popupWidth) / 2, offsetY);
            }
        } catch (Throwable thrown) {
            // Checked reflection failures escape onItemClick unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onItemLongClick(ItemView view, Object item) {
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
