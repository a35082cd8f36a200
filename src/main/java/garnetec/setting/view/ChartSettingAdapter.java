/*
 * Backs the chart setting dialog's expandable list. Each group is a tab whose rows come from one
 * list of the dialog's sub chart bundle, and each row is a checkbox with add, remove and setting
 * buttons. A row's checked state is read from the dialog's setting data when the row is drawn.
 * Every control is tagged with its chart item, so one listener instance per action serves all rows
 * and finds the item from the clicked view. The adapter holds no list data of its own and reads
 * the dialog's fields on each call.
 */
package garnetec.setting.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torlavia.trading.R;
import fcl.garnetec.setting.SubChartBundle;

/**
 * List adapter for chart setting list
 *
 */
class ChartSettingAdapter extends BaseExpandableListAdapter {
    final StandardChartSettingDialog dialog;
    /**
     * These listener instances are shared by all rows; the tag set in getChildView tells each one
     * which chart item was clicked.
     */
    private View.OnClickListener checkBoxListener = new ChartItemCheckListener(this);
    private View.OnClickListener addListener = new AddMultipleChartClickListener(this);
    private View.OnClickListener removeListener = new RemoveChartClickListener(this);
    private View.OnClickListener settingListener = new ChartItemClickListener(this);
    /**
     * Package visible; it stores sub chart setting changes in the dialog's setting data, keyed by
     * title.
     */
    StandardSubChartSettingDialog.SubChartSettingChangeListener settingChangeListener = new SettingChangeListener(this);

    ChartSettingAdapter(StandardChartSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group positions map to bundle lists in order: 0 primary, 1 overlay, 2 additional, 3 foi;
        // any other position has no children.
        switch (groupPosition) {
            case 0:
                return dialog.subChartBundle.primaryItems.size();
            case 1:
                return dialog.subChartBundle.overlayItems.size();
            case 2:
                return dialog.subChartBundle.additionalItems.size();
            case 3:
                return dialog.subChartBundle.foiItems.size();
        }
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Rows are recycled, so every visibility and listener below is set again on each call, not
        // only when the view is first inflated.
        if (convertView == null)
            convertView = View.inflate(dialog.getContext(), R.layout.futurewiz_chart_list_checkbox, null);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.list_chart_checkBox);
        TextView removeButton = (TextView) convertView.findViewById(R.id.list_chart_remove_btn);
        TextView addButton = (TextView) convertView.findViewById(R.id.list_chart_add_btn);
        TextView settingButton = (TextView) convertView.findViewById(R.id.list_chart_setting_btn);
        SubChartBundle.ChartInfo chartItem;
        // Primary rows are checked when their key equals the one visible primary key; the other
        // groups test membership in a key list, and foi rows use the same additional key list as
        // group 2.
        switch (groupPosition) {
            case 0:
                chartItem = dialog.subChartBundle.primaryItems.get(childPosition);
                checkBox.setChecked(dialog.settingData.visiblePrimaryKey.equals(chartItem.key));
                break;
            case 1:
                chartItem = dialog.subChartBundle.overlayItems.get(childPosition);
                checkBox.setChecked(dialog.settingData.visibleOverlayKeyList.contains(chartItem.key));
                break;
            case 2:
                chartItem = dialog.subChartBundle.additionalItems.get(childPosition);
                checkBox.setChecked(dialog.settingData.visibleAdditionalKeyList.contains(chartItem.key));
                break;
            case 3:
                chartItem = dialog.subChartBundle.foiItems.get(childPosition);
                checkBox.setChecked(dialog.settingData.visibleAdditionalKeyList.contains(chartItem.key));
                break;
            default:
                // An unknown group returns the view without binding any item to it.
                return convertView;
        }
        // ORIGINAL items show only the add button, COPIED items show only the remove button, and
        // NOT_SUPPORT hides both.
        switch (chartItem.multipleType) {
            case ORIGINAL:
                addButton.setVisibility(View.VISIBLE);
                removeButton.setVisibility(View.GONE);
                break;
            case COPIED:
                addButton.setVisibility(View.GONE);
                removeButton.setVisibility(View.VISIBLE);
                break;
            case NOT_SUPPORT:
                removeButton.setVisibility(View.GONE);
                addButton.setVisibility(View.GONE);
                break;
        }

        checkBox.setText(chartItem.title);
        // Tagging each control with the item is how the shared listeners learn which chart the tap
        // belongs to.
        checkBox.setTag(chartItem);
        checkBox.setOnClickListener(checkBoxListener);
        addButton.setTag(chartItem);
        addButton.setOnClickListener(addListener);
        removeButton.setTag(chartItem);
        removeButton.setOnClickListener(removeListener);
        settingButton.setTag(chartItem);
        // The setting button is shown, and given its listener, only when the item has default
        // settings.
        if (chartItem.defaultSetting.size() > 0) {
            settingButton.setVisibility(View.VISIBLE);
            settingButton.setOnClickListener(settingListener);
        } else {
            settingButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getGroupCount() {
        // The last tab is dropped when there are no foi items; if TAB_TITLES held four titles and
        // the foi list were empty, only groups 0 to 2 would be shown.
        int result = StandardChartSettingDialog.TAB_TITLES.length;
        if (dialog.subChartBundle.foiItems.size() == 0) {
            result = result - 1;
        }
        return result;
    }

    // A group is its tab, named by its title.
    @Override
    public Object getGroup(int groupPosition) {
        return StandardChartSettingDialog.TAB_TITLES[groupPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are not used to track groups or children, since hasStableIds returns false.
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(dialog.getContext(), R.layout.futurewiz_chart_list_header, null);
        TextView textView = (TextView) convertView.findViewById(R.id.title);
        textView.setText(StandardChartSettingDialog.TAB_TITLES[groupPosition]);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows themselves are not selectable; taps are handled by the checkbox and buttons inside
        // each row.
        return false;
    }
}
