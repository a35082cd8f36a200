/*
 * A listener whose onResult ignores its result and does nothing.
 */
package com.torlavia.trading.manager.certification;

import common.Listener;

final class CertificationLoginManager$10
implements Listener {
    @Override
    public final void onResult(Object object) {
    }
}
