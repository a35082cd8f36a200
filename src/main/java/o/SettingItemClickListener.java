/*
 * Routes clicks to a static handler on the setting item view, passing both the stored item view
 * and the clicked view.
 */
package o;

import android.view.View;

import garnetec.setting.view.StandardSubChartSettingItemView;

public final class SettingItemClickListener implements View.OnClickListener {
    private final StandardSubChartSettingItemView itemView;

    public SettingItemClickListener(StandardSubChartSettingItemView view) {
        this.itemView = view;
    }

    public final void onClick(View view) {
        StandardSubChartSettingItemView.handleClick(itemView, view);
    }
}
