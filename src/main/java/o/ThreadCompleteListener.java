/*
 * Single-method listener handed a BEngineHelper$INotificationSideChannel$Default value.
 */
package o;

import net.melvivio.droidx3.engine.bengine.BEngineHelper$INotificationSideChannel$Default;

public interface ThreadCompleteListener {

    void notifyOfThreadComplete(BEngineHelper$INotificationSideChannel$Default result);
}
