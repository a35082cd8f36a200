/*
 * Mutable per-order state: a code starting at OrderEnum.OrderCode.DEFAULT, enabled true, cancelled
 * false, and callback and shuffle references left null.
 */
package o;

import com.torlavia.trading.order.OrderEnum;

public final class OrderFlags {
    public int orderCode = OrderEnum.OrderCode.DEFAULT;
    boolean enabled = true;
    boolean cancelled = false;
    CallbackFactory.Holder callbackHolder;
    ShuffleMode shuffleMode;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isCancelled() {
        return this.cancelled;
    }
}
