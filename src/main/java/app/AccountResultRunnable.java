package app;

/** Shows the account answer on the balance page a moment after it arrives; its body is not in this tree. */
class AccountResultRunnable implements Runnable {
    final BalanceFragment fragment;
    final Object result;

    AccountResultRunnable(BalanceFragment fragment, Object result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
    }
}
