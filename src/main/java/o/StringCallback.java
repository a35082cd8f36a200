package o;

final class StringCallback implements ResultListener {
    private TradeActivity activity;

    StringCallback(TradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        this.activity.applyResult((String) obj);
    }
}
