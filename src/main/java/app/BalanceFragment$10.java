package app;

import o.ResultCallback;

import java.util.List;

final class BalanceFragment$10 implements ResultCallback {
    private BalanceFragment outer;

    BalanceFragment$10(BalanceFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public final void onResult(Object result) {
        try {
            if (this.outer.isAdded()) {
                if (((Class) ClassLookup.find(16, 59, '\u0000')).getField("cancel").get(result) != null && ((List) ((Class) ClassLookup.find(16, 59, '\u0000')).getField("cancel").get(result)).size() != 0) {
                    StockListAdapter adapter = BalanceFragment.stockListAdapterOf(this.outer);
                    adapter.items = (List) ((Class) ClassLookup.find(16, 59, '\u0000')).getField("cancel").get(result);
                    adapter.notifyDataSetChanged();
                } else {
                    BalanceFragment fragment = this.outer;
                    fragment.showMessage(fragment.getString(com.torlavia.trading.R.string.stockplus_trade_empty_search_result));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
