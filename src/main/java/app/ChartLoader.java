package app;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;
import com.torlavia.trading.main.MainEnum;

/**
 * The trading screens' shared state that the hidden lookup hands out: the exchange country the
 * screens now trade in and the main tab picked for it (null: none).
 */
public class ChartLoader {
    public StockplusTradeExchangeCountry exchangeCountry;
    public MainEnum selectedTab;

    public void setExchangeCountry(StockplusTradeExchangeCountry country, MainEnum tab) {
        this.exchangeCountry = country;
        this.selectedTab = tab;
    }
}
