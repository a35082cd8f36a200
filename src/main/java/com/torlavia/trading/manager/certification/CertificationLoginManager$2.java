/*
 * Hands each result, unchanged, to the listener given at construction; if that listener is null,
 * onResult throws NullPointerException.
 */
package com.torlavia.trading.manager.certification;

import common.Listener;

public final class CertificationLoginManager$2
implements Listener {
    private Listener delegate;

    public CertificationLoginManager$2(Listener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onResult(Object object) {
        this.delegate.onResult(object);
    }
}
