package o;

import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Page;

import java.util.Map;

/** The page-event tracker under its library-like name: hands each event on to core.EventTracker. */
public final class AppCompatActivity {
    private static final AppCompatActivity INSTANCE = new AppCompatActivity();

    public static AppCompatActivity INotificationSideChannel() {
        return INSTANCE;
    }

    public static AppCompatActivity getInstance() {
        return INSTANCE;
    }

    public void INotificationSideChannel(Page page, Category category, String event, String detail, Map<String, Object> params) {
        core.EventTracker.getInstance().trackEvent(page, category, event, detail, params);
    }

    public void trackEvent(Page page, Category category, String event, String detail, Map<String, Object> params) {
        INotificationSideChannel(page, category, event, detail, params);
    }
}
