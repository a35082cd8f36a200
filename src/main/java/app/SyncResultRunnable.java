package app;

/** Shows the balance sync answer on the balance page a moment after it arrives; its body is not in this tree. */
final class SyncResultRunnable extends AccountResultRunnable {
    SyncResultRunnable(BalanceFragment fragment, Object result) {
        super(fragment, result);
    }
}
