package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Utility class for calculating ListView heights.
 */
public final class ListViewHeights {

    /**
     * Adjusts the height of a ListView based on its content.
     *
     * @param listView The ListView to adjust.
     */
    public static void adjustHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }

        // Items may be no wider than the list. Before the first layout the width is 0, so items
        // are measured against a zero limit.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;

        // Calculate the height of each item in the ListView
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convert view makes the adapter build a fresh view for every item.
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        // Set the ListView's height based on the total height of all items
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n items have n-1 dividers, e.g. three 50px rows with 2px dividers give 154; the max
        // keeps an empty adapter at 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));

        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
