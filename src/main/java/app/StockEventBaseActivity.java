package app;

import o.RecentStockData;

import o.BaseActivity;

import android.os.Bundle;

import com.torlavia.android.stock.manager.StockMarketDataManager;
import com.torlavia.android.stock.model.StockplusTradeGBoard;
import com.torlavia.android.stock.model.StockplusTradeTradeData;

import java.util.Collections;

import org.greenrobot.eventbus.ThreadMode;

public abstract class StockEventBaseActivity extends BaseActivity {
    private boolean indexEnabled;
    private boolean viEnabled;
    private boolean recentEnabled;
    private boolean tradeEnabled;
    private com.torlavia.trading.R.CodeFilter tradeFilter;
    private com.torlavia.trading.R.CodeFilter indexFilter;
    private com.torlavia.trading.R.CodeFilter quoteSizeFilter;
    private com.torlavia.trading.R.CodeFilter recentFilter;
    private com.torlavia.trading.R.CodeFilter viFilter;
    private com.torlavia.trading.R.CodeFilter traderFilter;

    public final void enableIndex() {
        this.indexEnabled = true;
    }

    public final void enableRecent() {
        this.recentEnabled = true;
    }

    public final void enableVi() {
        this.viEnabled = true;
    }

    public StockEventBaseActivity() {
        if (o.ServiceLocator.instance.services.get(StockMarketDataManager.class) == null) {
            throw new RuntimeException("No matching component");
        }
        this.tradeFilter = new com.torlavia.trading.R.CodeFilter();
        this.indexFilter = new com.torlavia.trading.R.CodeFilter();
        this.quoteSizeFilter = new com.torlavia.trading.R.CodeFilter();
        this.recentFilter = new com.torlavia.trading.R.CodeFilter();
        this.viFilter = new com.torlavia.trading.R.CodeFilter();
        this.traderFilter = new com.torlavia.trading.R.CodeFilter();
        StockplusTradeGBoard board = StockplusTradeGBoard.DEFAULT;
    }

    public void onTradeData(StockplusTradeTradeData tradeData) {
    }

    public void onRecentStockData(RecentStockData recentStockData) {
    }

    public void onQuoteSizeData(QuoteSizeData quoteSizeData) {
    }

    protected abstract void initFilters();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFilters();
    }

    protected final void subscribe(String str, StockplusTradeGBoard board) {
        if (this.tradeEnabled) {
            this.tradeFilter.codes = Collections.singletonList(str);
            this.tradeFilter.received = false;
        }
        if (this.indexEnabled) {
            this.quoteSizeFilter.codes = Collections.singletonList(str);
            this.quoteSizeFilter.board = board;
            this.quoteSizeFilter.received = false;
        }
        if (this.recentEnabled) {
            this.recentFilter.codes = Collections.singletonList(str);
            this.recentFilter.received = false;
        }
        if (this.viEnabled) {
            this.viFilter.codes = Collections.singletonList(str);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveTradeDataEvent event) {
        StockplusTradeTradeData stockplusTradeTradeData = event.tradeData;
        if (this.tradeFilter.codes != null && this.tradeFilter.codes.contains(stockplusTradeTradeData.code)) {
            onTradeData(stockplusTradeTradeData);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveIndexDataEvent event) {
        MarketData marketData = event.indexData;
        if (this.indexFilter.codes != null) {
            this.indexFilter.codes.contains(marketData.code);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveQuoteSizeDataEvent event) {
        QuoteSizeData quoteSizeData = event.quoteSizeData;
        if (this.quoteSizeFilter.codes != null && this.quoteSizeFilter.codes.contains(quoteSizeData.code)) {
            onQuoteSizeData(quoteSizeData);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveRecentStockDataEvent event) {
        RecentStockData recentStockData = event.recentStockData;
        if (this.recentFilter.codes != null && this.recentFilter.codes.contains(recentStockData.code)) {
            onRecentStockData(recentStockData);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveViDataEvent event) {
        MarketData marketData = event.viData;
        if (this.viFilter.codes != null) {
            this.viFilter.codes.contains(marketData.code);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveTraderDataEvent event) {
        MarketData marketData = event.traderData;
        if (this.traderFilter.codes != null) {
            this.traderFilter.codes.contains(marketData.code);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockplusTradeTradeData stockplusTradeTradeData) {
        if (stockplusTradeTradeData != null) {
            onTradeData(stockplusTradeTradeData);
        }
    }

    public final void setTradeEnabled(boolean enabled) {
        this.tradeEnabled = enabled;
    }
}
