/*
 * Lists every price between the upper and lower limits in descending tick steps. Each row shows a
 * price and its change rate against the base price, colored up, down or same. A tapped row passes
 * its price to the listener. selectedPosition records where the default price sits in the list.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.trading.R;

import java.util.ArrayList;

/**
 * 가격 단계 adapter
 *
 */

public final class PriceLadderAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private int layoutResId;   // layout id
    private StockPriceInfo source;   // data
    private ArrayList<Long> prices;       // 가격 단계 list
    private long basePrice;  // 기준가
    private OnPriceSelectedListener listener;

    /**
     * The adapter itself handles row clicks through onClick.
     */
    private View.OnClickListener clickListener = this;

    public interface OnPriceSelectedListener {
        public void onPriceSelected(long price);
    }

    /**
     * 초기화
     */
    public PriceLadderAdapter(Context context, int resource, StockPriceInfo source, long defaultPrice, long basePrice, OnPriceSelectedListener listener) {
        this.context = context;
        this.layoutResId = resource;
        this.listener = listener;
        this.source = source;
        prices = new ArrayList<Long>();
        this.basePrice = basePrice;

        // The price list is filled once here and never rebuilt.
        buildPrices(defaultPrice);
    }

    /**
     * 가격 단계 생성
     */
    private void buildPrices(long defaultPrice) {
        long highPrice = source.upperLimit;
        long lowPrice = source.lowerLimit;
        int position = 0;
        // When both limits are zero the list stays empty and selectedPosition stays 0.
        if (highPrice == 0 && lowPrice == 0) {
            return;
        }

        if (source.usesFixedTick()) {
            // Fixed steps of 5: limits 1000 and 980 give 1000, 995, 990, 985 and 980.
            for (long i = highPrice; i >= lowPrice; i -= 5) {

                if (i == defaultPrice) {
                    selectedPosition = position;
                }
                prices.add(i);

                position++;
            }
        } else {
            // The step is read for the price just below p, so a step that crosses into a lower
            // band uses that band's tick. A marketCode that is not numeric throws
            // NumberFormatException.
            for (long p = highPrice; p >= lowPrice; p -= app.TickSizeUtil.getTickSize(p - 1, Integer.parseInt(source.marketCode))) {
                if (p == defaultPrice) {
                    selectedPosition = position;
                }
                prices.add(p);

                position++;
            }
        }
    }

    /**
     * Index of the default price in prices, or 0 when the default is not on the ladder.
     */
    public int selectedPosition;

    @Override
    public int getCount() {
        return prices.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the price; onClick reads prices directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflates only when no recycled view is given.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) (context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)); // infalter 생성을 위한 서비스 이용
            view = inflater.inflate(layoutResId, parent, false);
        }

        long cPrice = prices.get(position); // 호가 가격
        // The tag carries the position so onClick can find the row's price.
        view.setTag(position);
        view.setOnClickListener(this.clickListener);

        TextView priceView = (TextView) view.findViewById(R.id.view_ask_price_btn); // 호가 가격 view
        priceView.setText(CommonUtil.formatPrice(cPrice));
        TextView rateView = (TextView) view.findViewById(R.id.view_ask_price_rate); // 등락율 view

        // Rate is (price - base) / base * 100, so price 1050 with base 1000 gives 5.0. A base of 0
        // gives Infinity or NaN rather than an exception.
        float cRate = (cPrice - Long.valueOf(basePrice).floatValue()) / Long.valueOf(basePrice).floatValue() * 100;
        rateView.setText(CommonUtil.formatRate(cRate));

        if (cPrice > basePrice) {
            priceView.setTextColor(context.getResources().getColor(
                    R.color.stockplus_trade_price_color_up));
            rateView.setTextColor(context.getResources().getColor(
                    R.color.stockplus_trade_price_color_up));
        } else if (cPrice < basePrice) {
            priceView.setTextColor(context.getResources().getColor(
                    R.color.stockplus_trade_price_color_down));
            rateView.setTextColor(context.getResources().getColor(
                    R.color.stockplus_trade_price_color_down));
        } else {
            priceView.setTextColor(context.getResources().getColor(
                    R.color.stockplus_trade_price_color_same));
            rateView.setTextColor(context.getResources().getColor(
                    R.color.stockplus_trade_price_color_same));
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so it must be set.
        int position = (Integer) v.getTag();
        long selectedPrice = prices.get(position);
        listener.onPriceSelected(selectedPrice);
    }
}
