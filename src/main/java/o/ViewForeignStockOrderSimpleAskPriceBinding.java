package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

/** Binding of stockplus_trade_view_foreign_stock_order_simple_ask_price: the ask-price list between its high and low lines. */
public final class ViewForeignStockOrderSimpleAskPriceBinding extends ForeignStockSimpleAskPriceBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.high_price_view, 1);
        VIEW_IDS.put(R.id.low_price_view, 2);
        VIEW_IDS.put(R.id.ask_price_listview, 3);
        VIEW_IDS.put(R.id.askprice_top_textview, 4);
        VIEW_IDS.put(R.id.askprice_bottom_textview, 5);
    }

    public ViewForeignStockOrderSimpleAskPriceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ViewForeignStockOrderSimpleAskPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (View) bindings[2], (ListView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
