/*
 * Forwards each login result to the delegate held by the CertificationLoginManager$15 that created
 * it, so both report to one listener.
 */
package com.torlavia.trading.manager.certification;

import common.Listener;

final class CertificationLoginManager$15$2 implements Listener {
    private CertificationLoginManager$15 outer;

    CertificationLoginManager$15$2(CertificationLoginManager$15 outer) {
        this.outer = outer;
    }

    @Override
    public final void onResult(Object object) {
        this.outer.delegate.onResult(object);
    }
}
