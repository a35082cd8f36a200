/*
 * Reacts to the minute-interval popup closing. It records the time on the layout, so
 * ChartTopLayout ignores a minute-button tap within the next 150 ms, and then posts itself to run
 * 200 ms later, after that window. When it runs, it logs a tracking event for the current chart
 * type and re-checks the matching period radio button. The shown selection therefore follows
 * chartView.chartType even when the popup closed without a choice.
 */
package o;

import android.widget.PopupWindow;

import com.torlavia.trading.R;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import java.util.HashMap;
import java.util.Objects;

final class PopupDismissHandler implements PopupWindow.OnDismissListener, Runnable {
    private ChartTopLayout layout;

    PopupDismissHandler(ChartTopLayout chartTopLayout) {
        layout = chartTopLayout;
    }

    @Override
    public final void onDismiss() {
        ChartTopLayout.setLastDismissTime (layout, System.currentTimeMillis ());
        layout.postDelayed (this, 200);
    }

    @Override
    public final void run() {
        switch (layout.chartView.chartType) {
            case 0:
                EventTracker.getInstance().track(Page.STOCK_DETAIL, Category.CHART, Objects.toString(Event.MINUTE_CHART, null), null, new HashMap<String, Object> ());
                layout.periodRadioGroup.check(R.id.page_chart_button_minutes);
                return;
            case 1:
                EventTracker.getInstance().track(Page.STOCK_DETAIL, Category.CHART, Objects.toString(Event.DAY_CHART, null), null, new HashMap<String, Object> ());
                layout.periodRadioGroup.check(R.id.page_chart_button_day);
                return;
            case 2:
                EventTracker.getInstance().track(Page.STOCK_DETAIL, Category.CHART, Objects.toString(Event.WEEK_CHART, null), null, new HashMap<String, Object> ());
                layout.periodRadioGroup.check(R.id.page_chart_button_week);
                return;
            case 3:
                EventTracker.getInstance().track(Page.STOCK_DETAIL, Category.CHART, Objects.toString(Event.MONTH_CHART, null), null, new HashMap<String, Object> ());
                layout.periodRadioGroup.check(R.id.page_chart_button_month);
                return;
            // Chart type 4 and unknown types leave the radio group unchanged and log nothing.
            default:
                return;
        }
    }
}
