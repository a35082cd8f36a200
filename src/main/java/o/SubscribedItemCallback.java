package o;

final class SubscribedItemCallback implements ResultCallback<Object>
{
    private SignSubscribeFragment fragment;
    
    SubscribedItemCallback(final SignSubscribeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onResult(final Object o) {
        if (this.fragment.isResumed()) {
            final SubscribedAccountAdapter subscribedAdapter = SignSubscribeFragment.getSubscribedAdapter(this.fragment);
            if (o != null) {
                subscribedAdapter.items.add(o);
                subscribedAdapter.notifyDataSetChanged();
            }
        }
    }
}
