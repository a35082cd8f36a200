package o;

/** The reply to a bank-account sync: handed on to the screen's callback, which then syncs the balance. */
final class syncBankAccount$4 implements ResultCallback<Object> {
    private final syncBankAccount sync;
    private final String accountNumber;
    private final String password;
    private final ResultCallback<Object> callback;

    syncBankAccount$4(syncBankAccount sync, String accountNumber, String password, ResultCallback<Object> callback) {
        this.sync = sync;
        this.accountNumber = accountNumber;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void onResult(Object reply) {
        callback.onResult(reply);
    }
}
