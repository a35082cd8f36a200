package o;

import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Page;

import java.util.HashMap;

/** Counts a tap on a screen button as a click event of the default page. */
public final class Analytics {
    private Analytics() {
    }

    public static void trackClick() {
        EventTracker.getInstance().track(Page.DEFAULT, Category.CLICK, null, null, new HashMap<String, Object>());
    }
}
