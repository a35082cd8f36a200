/*
 * Hands each result, unchanged, to the ResultCallback given at construction; if that callback is
 * null, onResult throws NullPointerException.
 */
package com.torlavia.trading.manager.certification;

import common.Listener;

public final class CertificationLoginManager$5
implements Listener {
    private o.ResultCallback delegate;

    public CertificationLoginManager$5(o.ResultCallback listener) {
        this.delegate = listener;
    }

    @Override
    public final void onResult(Object object) {
        this.delegate.onResult(object);
    }
}
