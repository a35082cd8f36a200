package o;

import android.widget.TextView;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;

/**
 * Fills a price row: the price, its change rate against the latest price, and (in cost mode) the
 * difference to the latest price. The account arguments would carry the account's fees, which no
 * code in this tree shows, so they are not read.
 */
public final class PriceBinder {
    private PriceBinder() {
    }

    public static void bind(QuoteFeed feed, long price, long latest, TextView priceView, TextView rateView,
            AccountInfo account, AccountInfo storedAccount, TextView costView) {
        if (priceView != null) {
            priceView.setText(CommonUtil.formatPrice(price));
        }
        if (rateView != null) {
            rateView.setText(latest > 0 ? CommonUtil.formatRate((price - latest) * 100.0 / latest) : "");
        }
        if (costView != null) {
            costView.setText(latest > 0 ? CommonUtil.formatPrice(price - latest) : "");
        }
    }
}
