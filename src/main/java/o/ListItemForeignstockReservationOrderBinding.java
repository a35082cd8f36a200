package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torlavia.trading.R;

/**
 * Binding of stockplus_trade_list_item_foreignstock_reservation_order, one reserved order; the
 * row's tick box takes a tick only while the order can be cancelled (checked).
 */
public final class ListItemForeignstockReservationOrderBinding extends ReservationOrderBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private boolean dirty = true;

    static {
        VIEW_IDS.put(R.id.row_check, 1);
        VIEW_IDS.put(R.id.checkbox, 2);
        VIEW_IDS.put(R.id.text_order_time, 3);
        VIEW_IDS.put(R.id.text_order_option, 4);
        VIEW_IDS.put(R.id.text_order_price, 5);
        VIEW_IDS.put(R.id.text_exchage_price, 6);
        VIEW_IDS.put(R.id.text_order_state, 7);
    }

    public ListItemForeignstockReservationOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ListItemForeignstockReservationOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[0], (View) bindings[1], (CheckBox) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChecked(Boolean value) {
        checked = value;
        invalidateAll();
    }

    @Override
    public void bind(Object value) {
        order = value;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        checkbox.setEnabled(Boolean.TRUE.equals(checked));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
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
