package app;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;

/**
 * The trading screens' shared state that the hidden lookup hands out: the exchange country the
 * screens now trade in and the tab picked on its page (null: none).
 */
public class ChartLoader {
    public StockplusTradeExchangeCountry exchangeCountry;
    public Integer selectedTab;

    public void setExchangeCountry(StockplusTradeExchangeCountry country, Integer tab) {
        this.exchangeCountry = country;
        this.selectedTab = tab;
    }
}
