package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the network changes a network-error screen registers it for: when the network is gone, the
 * screen shows its network-error dialog (as it does on a disconnect notice).
 */
final class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context instanceof NetworkErrorActivity && !NetworkUtil.isConnected(context)) {
            NetworkErrorActivity activity = (NetworkErrorActivity) context;
            activity.runOnUiThread(new NetworkErrorRunnable(activity));
        }
    }
}
