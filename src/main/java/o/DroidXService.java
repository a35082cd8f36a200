/*
 * Declares a service to initialize, give a DroidXCallbackListenerV2, and send Bundle messages
 * through.
 */
package o;

import android.os.Bundle;

import net.melvivio.droidx3.manager.DroidXCallbackListenerV2;

public interface DroidXService {

    void initializeDroidXService();
    void setDXCallbackListener(DroidXCallbackListenerV2 droidXCallbackListener);
    void sendMessage(Bundle message);
}
