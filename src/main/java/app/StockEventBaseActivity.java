/*
 * Receives market data events from an EventBus on the main thread and forwards matching ones to
 * overridable hooks. Each data kind is filtered by the stock codes held in its own Subscription.
 * The constructor requires a StockMarketDataManager registered in o.ServiceLocator and creates all
 * six Subscription objects. onCreate calls the subclass's initFilters. Subclasses turn kinds on
 * with enableIndex, enableRecent, enableVi and setTradeEnabled. subscribe then points every
 * enabled filter at one code, and until that happens the filter's codes stay null and its events
 * are dropped.
 */
package app;

import o.RecentStockData;
import o.MarketData;
import o.QuoteSizeData;

import o.BaseActivity;

import android.os.Bundle;

import com.torlavia.android.stock.manager.StockMarketDataManager;
import com.torlavia.android.stock.manager.Subscription;
import com.torlavia.android.stock.model.StockplusTradeGBoard;
import com.torlavia.android.stock.model.StockplusTradeTradeData;

import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class StockEventBaseActivity extends BaseActivity {
    private boolean indexEnabled;
    private boolean viEnabled;
    private boolean recentEnabled;
    private boolean tradeEnabled;
    private Subscription tradeFilter;
    private Subscription indexFilter;
    private Subscription quoteSizeFilter;
    private Subscription recentFilter;
    private Subscription viFilter;
    private Subscription traderFilter;

    public final void enableIndex() {
        this.indexEnabled = true;
    }

    public final void enableRecent() {
        this.recentEnabled = true;
    }

    public final void enableVi() {
        this.viEnabled = true;
    }

    /**
     * Throws RuntimeException when no StockMarketDataManager is registered, so an instance cannot
     * be built without one.
     */
    public StockEventBaseActivity() {
        if (o.ServiceLocator.instance.services.get(StockMarketDataManager.class) == null) {
            throw new RuntimeException("No matching component");
        }
        this.tradeFilter = new Subscription();
        this.indexFilter = new Subscription();
        this.quoteSizeFilter = new Subscription();
        this.recentFilter = new Subscription();
        this.viFilter = new Subscription();
        this.traderFilter = new Subscription();
        StockplusTradeGBoard board = StockplusTradeGBoard.DEFAULT;
    }

    /**
     * Empty hook. It runs for trade events whose code is in tradeFilter and for any non-null
     * StockplusTradeTradeData posted directly on the bus.
     */
    public void onTradeData(StockplusTradeTradeData tradeData) {
    }

    /**
     * Empty hook, called only for recent data whose code is in recentFilter.
     */
    public void onRecentStockData(RecentStockData recentStockData) {
    }

    /**
     * Empty hook, called only for quote size data whose code is in quoteSizeFilter.
     */
    public void onQuoteSizeData(QuoteSizeData quoteSizeData) {
    }

    /**
     * Called from onCreate right after super.onCreate, before any subscribe call made later in the
     * lifecycle.
     */
    protected abstract void initFilters();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFilters();
    }

    /**
     * Each enabled filter gets an immutable single-element list, so a later call replaces the
     * previous code rather than adding to it. Example: subscribe("A", DEFAULT) then subscribe("B",
     * ALTERNATE) leaves only "B" and ALTERNATE in an enabled quote-size filter.
     */
    protected final void subscribe(String str, StockplusTradeGBoard board) {
        // The trade, quote-size and recent filters also have sent reset to false; the vi filter
        // only has its codes replaced.
        if (this.tradeEnabled) {
            this.tradeFilter.codes = Collections.singletonList(str);
            this.tradeFilter.sent = false;
        }
        // indexEnabled controls quoteSizeFilter, the only filter that records the board;
        // indexFilter is not touched here.
        if (this.indexEnabled) {
            this.quoteSizeFilter.codes = Collections.singletonList(str);
            this.quoteSizeFilter.board = board;
            this.quoteSizeFilter.sent = false;
        }
        if (this.recentEnabled) {
            this.recentFilter.codes = Collections.singletonList(str);
            this.recentFilter.sent = false;
        }
        if (this.viEnabled) {
            this.viFilter.codes = Collections.singletonList(str);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveTradeDataEvent event) {
        StockplusTradeTradeData stockplusTradeTradeData = event.tradeData;
        // Events for any other code, or any arriving before subscribe, are ignored.
        if (this.tradeFilter.codes != null && this.tradeFilter.codes.contains(stockplusTradeTradeData.code)) {
            onTradeData(stockplusTradeTradeData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveIndexDataEvent event) {
        MarketData marketData = event.indexData;
        if (this.indexFilter.codes != null) {
            this.indexFilter.codes.contains(marketData.code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveQuoteSizeDataEvent event) {
        QuoteSizeData quoteSizeData = event.quoteSizeData;
        if (this.quoteSizeFilter.codes != null && this.quoteSizeFilter.codes.contains(quoteSizeData.code)) {
            onQuoteSizeData(quoteSizeData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveRecentStockDataEvent event) {
        RecentStockData recentStockData = event.recentStockData;
        if (this.recentFilter.codes != null && this.recentFilter.codes.contains(recentStockData.code)) {
            onRecentStockData(recentStockData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveViDataEvent event) {
        MarketData marketData = event.viData;
        if (this.viFilter.codes != null) {
            this.viFilter.codes.contains(marketData.code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockMarketDataManager.ManagerDidReceiveTraderDataEvent event) {
        MarketData marketData = event.traderBook;
        if (this.traderFilter.codes != null) {
            this.traderFilter.codes.contains(marketData.code);
        }
    }

    /**
     * Bare trade objects posted on the bus skip the code filter; only null is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StockplusTradeTradeData stockplusTradeTradeData) {
        if (stockplusTradeTradeData != null) {
            onTradeData(stockplusTradeTradeData);
        }
    }

    /**
     * When false, later subscribe calls leave tradeFilter's codes unchanged, so it keeps any code
     * set earlier.
     */
    public final void setTradeEnabled(boolean enabled) {
        this.tradeEnabled = enabled;
    }
}
