package o;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;

/** The exchange country a market target names. */
public final class MarketCodes {
    private MarketCodes() {
    }

    public static boolean belongsTo(String target, StockplusTradeExchangeCountry country) {
        try {
            return StockplusTradeExchangeCountry.valueOf(target) == country;
        } catch (IllegalArgumentException | NullPointerException e) {
            return false;
        }
    }
}
