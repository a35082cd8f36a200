package app;

/** The reply to a realtime-push subscribe or cancel for the accounts in list; read like the list's reply. */
final class SubscriptionCallback extends SubscribeCallback {
    SubscriptionCallback(RealtimeAccountSettingActivity activity, java.util.List list) {
        super(activity, list);
    }
}
