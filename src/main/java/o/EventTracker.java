package o;

import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Page;

import java.util.Map;

/** The page-event tracker as the screens of package o name it: hands each event on to core.EventTracker. */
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
}
