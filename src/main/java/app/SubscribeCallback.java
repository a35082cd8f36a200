package app;

import o.ResultCallback;

/**
 * The reply to the realtime-account list request for the accounts in list. How the screen reads
 * the reply is not in this tree (its fields are reached through hidden class lookups), so a reply
 * stops here.
 */
class SubscribeCallback implements ResultCallback<Object> {
    private final RealtimeAccountSettingActivity activity;
    private final java.util.List list;

    SubscribeCallback(RealtimeAccountSettingActivity activity, java.util.List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onResult(Object reply) {
        activity.onHGHide();
        throw new IllegalStateException("hidden: the realtime account replies's fields are not in this build");
    }
}
