package o;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_fragment_ustock_depository: the depository list and its empty text. */
public final class StockplusTradeFragmentUstockDepositoryBinding extends StaticLayoutBinding {
    public final ListView list;
    public final View emptyText;
    private DepositoryListAdapter adapter;
    private boolean hasResult;

    public StockplusTradeFragmentUstockDepositoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.list = root.findViewById(com.torlavia.trading.R.id.ustock_depository_list);
        this.emptyText = root.findViewById(com.torlavia.trading.R.id.ustock_depository_empty);
        setHasResult(false);
    }

    public DepositoryListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(DepositoryListAdapter adapter) {
        this.adapter = adapter;
        list.setAdapter(adapter);
    }

    public boolean getHasResult() {
        return hasResult;
    }

    /** Shows the list when there is a result, else the empty text. */
    public void setHasResult(boolean hasResult) {
        this.hasResult = hasResult;
        list.setVisibility(hasResult ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(hasResult ? View.GONE : View.VISIBLE);
    }
}
