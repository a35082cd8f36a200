package o;

import android.os.Bundle;

/** Takes the scan module's messages (a Bundle keyed by Constants.DX_ACTION and the like) to the app. */
public interface MessageHandler {
    void sendMessage(Bundle message);
}
