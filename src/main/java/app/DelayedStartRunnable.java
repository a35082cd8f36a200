package app;

/** Posted when the balance page is shown; its body is not in this tree. */
final class DelayedStartRunnable implements Runnable {
    @Override
    public void run() {
    }
}
