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
 * order item at the entered amount and price. {@link Default} is told of the order actions chosen
 * on a price row of the order book (cancel, move, new order).
 */
public class PlaybackStateCompat$Actions extends BaseAdapter {

    /**
     * Told of the action chosen on a price row: the ask-price ladder's listener
     * ({@link TradeAdapters.AskPriceAdapter.Listener}) under the names its callers use.
     */
    public interface Default extends TradeAdapters.AskPriceAdapter.Listener {
        @Override
        default void onNotify(long price) {
            notify(price);
        }

        @Override
        default void onModify(long from, long to) {
            INotificationSideChannel(from, to);
        }

        @Override
        default void onCancel(long price) {
            INotificationSideChannel(price);
        }

        /** Cancel the orders at the price. */
        void notify(long price);

        /** Move the orders at one price to another. */
        void INotificationSideChannel(long fromPrice, long toPrice);

        /** Place a new order at the price. */
        void INotificationSideChannel(long price);
    }

    private final List<OrderTypeOption.Item> types = new ArrayList<>();
    private Object item;
    private long amount;
    private long value;

    /** Refills the rows with the order types offered for the item at the entered amount and value. */
    public void cancel(Object item, long amount, long value, List<OrderTypeOption.Item> types) {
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
