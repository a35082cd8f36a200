package o;

import android.util.Log;

import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Page;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

import java.util.Map;

/**
 * The event tracker as the screens of package o name it. Page events go on to core.EventTracker.
 * The ustock screens' events have no analytics service behind them here: they go to the log.
 */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public static EventTracker current() {
        return INSTANCE;
    }

    public void track(Page page, Category category, String event, String detail, Map<String, Object> params) {
        core.EventTracker.getInstance().trackEvent(page, category, event, detail, params);
    }

    public void logEvent(Page page, Category category, String event, String detail, Map<String, Object> params) {
        track(page, category, event, detail, params);
    }

    public void sendEvent(Page page, Category category, String event, String detail, Map<String, Object> params) {
        track(page, category, event, detail, params);
    }

    /** Records a ustock screen's event with its detail and the screen's name. */
    public void track(StockplusTradeUstockEvent event, String detail, String screen) {
        Log.i("UstockEvent", event.eventName + " detail=" + detail + " screen=" + screen);
    }

    public void sendEvent(StockplusTradeUstockEvent event, String detail, String screen) {
        track(event, detail, screen);
    }
}
