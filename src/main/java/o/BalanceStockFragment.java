package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlavia.trading.R;

/** The balance screen's stock tab: its layout only (what it lists is not in the tree). */
public class BalanceStockFragment extends BalanceTabFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stockplus_trade_fragment_ustock_balance, container, false);
    }

    /** Nothing to load: the tab's list is not in the tree. */
    @Override
    public void refresh() {
    }

    @Override
    public void clear() {
    }
}
