/*
 * Places the security-firm tooltip on the trade screen when run. The first run creates the tooltip
 * and later runs move it to the same spot.
 */
package o;

import android.graphics.Rect;

import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.util.tooltip.TooltipType;

final class TooltipPositionTask implements Runnable {
    private TradeActivity activity;
    private SecurityFirmManager.Firm impl;

    TooltipPositionTask(TradeActivity a, SecurityFirmManager.Firm i) {
        activity = a;
        impl = i;
    }

    @Override
    public final void run() {
        // Nothing happens while access$3900 returns null, because both branches pass that value to
        // TooltipHelper.
        if (TradeActivity.access$3900(activity) != null) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // Vertical position is the visible frame's top plus the action bar height plus the
            // tooltip type's Y offset, e.g. 24 + 56 + 10 = 90.
            int offset = rect.top + activity.getSupportActionBar().getHeight() + TooltipType.SECURITY_FIRM.getYOffset();

            // With no tooltip stored yet, one is created with the firm name and stored through
            // access$4000, then the method returns. Otherwise the stored one is re-shown at the
            // new location.
            if (TradeActivity.access$5400(activity) == null) {
                TradeActivity.access$4000(activity, TooltipHelper.createTooltip(TradeActivity.access$3900(activity),
                        TooltipType.SECURITY_FIRM,
                        impl.name,
                        TooltipType.SECURITY_FIRM.getXOffset(),
                        offset));
                return;
            }
            TooltipHelper.showAtLocation(TradeActivity.access$5400(activity),
                    TradeActivity.access$3900(activity),
                    TooltipType.SECURITY_FIRM,
                    impl.name,
                    53,
                    TooltipType.SECURITY_FIRM.getXOffset(),
                    offset);
        }
    }
}
