package app;

import android.content.BroadcastReceiver;

/** The trade home's receiver of status broadcasts; what it does on each is not in this tree. */
public abstract class StatusReceiver extends BroadcastReceiver {
}
