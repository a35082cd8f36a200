package app;

/**
 * Runs a moment after the account password was entered for a realtime-push subscription (the
 * screen shows its cover meanwhile): it holds the keypad session's reply, the account and the
 * password. How the subscribe request is built from them is not in this tree (the request's
 * fields are set through hidden class lookups), so it stops here.
 */
final class DelayedRequestTask implements Runnable {
    private final RealtimeAccountSettingActivity activity;
    private final Object reply;
    private final Object account;
    private final String password;

    DelayedRequestTask(RealtimeAccountSettingActivity activity, Object reply, Object account, String password) {
        this.activity = activity;
        this.reply = reply;
        this.account = account;
        this.password = password;
    }

    @Override
    public void run() {
        activity.onHGHide();
        throw new IllegalStateException("hidden: the realtime subscribe request's fields are not in this build");
    }
}
