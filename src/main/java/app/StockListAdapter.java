package app;

import android.content.Context;

import o.DepositoryListAdapter;

/** The deposit tab's list: one line per item of the deposit answer. */
public final class StockListAdapter extends DepositoryListAdapter {
    public StockListAdapter(Context context) {
        super(context);
    }
}
