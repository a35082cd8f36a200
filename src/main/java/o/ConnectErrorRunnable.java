package o;

/**
 * Shows the fragment's shared toast with a message saying trade-execution notification info could
 * not be fetched. SignConnectObserver.onError posts it to the fragment's handler.
 */
final class ConnectErrorRunnable implements Runnable
{
    private SignConnectObserver observer;
    
    ConnectErrorRunnable(final SignConnectObserver observer) {
        this.observer = observer;
    }
    
    @Override
    public final void run() {
        SignSubscribeFragment.getToast(this.observer.fragment).setText("체결알림 정보를 가져오는데 실패했습니다. 잠시 후 다시 시도해주시기 바랍니다.");
        SignSubscribeFragment.getToast(this.observer.fragment).show();
    }
}
