/*
 * Stops group headers in an expandable list from reacting to taps.
 */
package garnetec.setting.view;

import android.view.View;
import android.widget.ExpandableListView;

class DisableGroupClickListener implements ExpandableListView.OnGroupClickListener{
    final StandardChartSettingDialog owner;

    DisableGroupClickListener(StandardChartSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so groups never expand or collapse when their header
        // is tapped.
        return true;
    }
}
