package o;

/**
 * Scrolls the hosting SignNotificationActivity back to position 0; SubscribeResultCallback posts
 * it 300 ms after it fills the lists.
 */
final class ScrollToTopRunnable implements Runnable
{
    private SubscribeResultCallback callback;
    
    ScrollToTopRunnable(final SubscribeResultCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        ((SignNotificationActivity) this.callback.fragment.getActivity()).scrollTo(0);
    }
}
