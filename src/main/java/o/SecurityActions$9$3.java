/*
 * Receives an order result and calls SecurityActions.access$5000 on the parent's SecurityActions,
 * ignoring both the state and the message.
 */
package o;

import com.torlavia.trading.manager.order.OrderManager;

final class SecurityActions$9$3 implements OrderManager.ResultListener {
    private SecurityActions$9 parent;

    SecurityActions$9$3(SecurityActions$9 parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(OrderManager.OrderResultState state, String message) {
        SecurityActions.access$5000(this.parent.securityActions);
    }
}
