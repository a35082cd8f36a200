package o;

import android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlavia.trading.manager.order.OrderTypeOption;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the order-type choice on the order form: one row per order type offered for the
 * order item at the entered amount and price.
 */
public class OrderTypeListAdapter extends BaseAdapter {

    private final List<OrderTypeOption.Item> types = new ArrayList<>();
    private Object item;
    private long amount;
    private long value;

    /** Refills the rows with the order types offered for the item at the entered amount and value. */
    public void refill(Object item, long amount, long value, List<OrderTypeOption.Item> types) {
        this.item = item;
        this.amount = amount;
        this.value = value;
        this.types.clear();
        this.types.addAll(types);
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public OrderTypeOption.Item getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position).name);
        return row;
    }
}
