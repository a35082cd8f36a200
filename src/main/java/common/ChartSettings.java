/*
 * Holds per-chart order settings, starting as OrderType.DEFAULT, enabled and not selected; the
 * package-private fields have no setters here, so only code in this package can change them.
 */
package common;

import com.torlavia.trading.order.OrderEnum;

import o.OrderCallback;
import o.OrderOption;

public final class ChartSettings {
    boolean enabled;
    boolean selected;
    OrderOption shuffleMode;
    public int orderType;
    OrderCallback callback;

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
