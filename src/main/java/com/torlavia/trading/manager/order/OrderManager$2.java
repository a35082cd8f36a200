/*
 * Forwards each result to the wrapped ResultCallback and drops it when the delegate is null, so a
 * null delegate is allowed.
 */
package com.torlavia.trading.manager.order;

import o.ResultCallback;

final class OrderManager$2 implements ResultCallback {
    private ResultCallback delegate;

    OrderManager$2(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(Object obj) {
        if (delegate != null) {
            delegate.onResult(obj);
        }
    }
}
