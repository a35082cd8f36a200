/*
 * Passes every result on to the wrapped ResultCallback; when constructed with null, results are
 * ignored instead of throwing.
 */
package com.torlavia.trading.manager.order;

import o.ResultCallback;

public final class OrderManager$3 implements ResultCallback {
    private ResultCallback delegate;

    public OrderManager$3(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(Object obj) {
        if (delegate != null) {
            delegate.onResult(obj);
        }
    }
}
