package common;

import com.torlavia.trading.order.OrderEnum;

/**
 * Defaults are enabled, not selected, and order type DEFAULT. shuffleMode and callback stay null
 * until assigned.
 */
public final class ChartSettings {
    boolean enabled;
    boolean selected;
    OrderOption shuffleMode;
    public int orderType;
    OrderCallback.Listener callback;

    public ChartSettings() {
        this.orderType = OrderEnum.OrderType.DEFAULT;
        this.enabled = true;
        this.selected = false;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }


    public final boolean isSelected() {
        return this.selected;
    }
}
