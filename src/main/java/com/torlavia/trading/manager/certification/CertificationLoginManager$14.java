/*
 * Hands each result unchanged to the listener given at construction; if that listener is null,
 * onResult throws NullPointerException.
 */
package com.torlavia.trading.manager.certification;

import common.Listener;

final class CertificationLoginManager$14
implements Listener {
    private Listener delegate;

    CertificationLoginManager$14(Listener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onResult(Object object) {
        this.delegate.onResult(object);
    }
}
