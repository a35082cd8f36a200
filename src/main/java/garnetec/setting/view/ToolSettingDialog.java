/*
 * Dialog for editing a drawing tool's settings as rows of item views chosen by the tool's type. It
 * works on a new ToolSetting built from the one passed in, and all rows share that instance.
 * onCreate inflates the layout, builds the rows and refreshes them to show current values. Apply
 * calls applyAll and then passes the working settings to settingCallback. Reset changes the style
 * and width fields and then calls refreshAll, while cancel only closes the dialog.
 */
package garnetec.setting.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import fcl.garnetec.ChartView;
import com.torlavia.trading.R;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;

import common.StringDecoder;
import common.ToolSetting;

public class ToolSettingDialog extends Dialog{
    SettingsChangeCallback settingCallback;
    private LinearLayout contentView;
    /**
     * Working settings shared by every row and read by the Apply and Reset listeners; the caller's
     * instance is not stored.
     */
    ToolSetting settings;

    /**
     * Filled by populateTools in display order; refreshAll and applyAll walk it in the same order.
     */
    private ArrayList<StandardSubChartSettingItemView> itemViews = new ArrayList<>();

    private View.OnClickListener cancelListener = new DismissClickListener2(this);
    private View.OnClickListener okListener = new ApplyClickListener(this);
    private View.OnClickListener resetListener = new ResetClickListener2(this);
    private ChartView.SettingListener colorListener;

    private int chartType;
    private String title;

    public ToolSettingDialog(Context context, String title, ToolSetting settings, int chartType, ChartView.SettingListener callback, SettingsChangeCallback settingCallback) {
        super(context);
        this.title = title;
        // Rows and Reset edit this instance, which reaches the caller only through settingCallback
        // on Apply.
        this.settings = new ToolSetting(settings);
        this.colorListener = callback;
        this.chartType = chartType;
        this.settingCallback = settingCallback;
    }

    /**
     * Makes each row show the current values of settings; it is called after rows are built and
     * after Reset.
     */
    final void refreshAll() {
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).refresh();
        }
    }

    // Picks the setting items shown for the tool type.
    private void populateTools() {
        // Starts as an empty array, so a tool type that matches no branch produces a dialog with
        // no rows.
        StandardSubChartSettingItemView.ToolItemType[] items = new StandardSubChartSettingItemView.ToolItemType[0];
        if (settings.toolType.equals(SettingInfo.decode(""))) {
            items = new StandardSubChartSettingItemView.ToolItemType[]{StandardSubChartSettingItemView.ToolItemType.COLOR, StandardSubChartSettingItemView.ToolItemType.FILL};
        } else if (settings.toolType.equals(StringDecoder.decode("")) || settings.toolType.equals(SettingInfo.decode("")) || settings.toolType.equals(StringDecoder.decode("")) || settings.toolType.equals(SettingInfo.decode("")) || settings.toolType.equals(StringDecoder.decode(""))) {
            items = new StandardSubChartSettingItemView.ToolItemType[]{StandardSubChartSettingItemView.ToolItemType.COLOR, StandardSubChartSettingItemView.ToolItemType.LINE_WIDTH, StandardSubChartSettingItemView.ToolItemType.LINE_STYLE, StandardSubChartSettingItemView.ToolItemType.EXTEND, StandardSubChartSettingItemView.ToolItemType.FILL};
        } else if (settings.toolType.equals(SettingInfo.decode(""))) {
            items = new StandardSubChartSettingItemView.ToolItemType[]{StandardSubChartSettingItemView.ToolItemType.TEXT};
        } else if (settings.toolType.equals(StringDecoder.decode("")) || settings.toolType.equals(SettingInfo.decode(""))) {
            items = new StandardSubChartSettingItemView.ToolItemType[]{StandardSubChartSettingItemView.ToolItemType.COLOR, StandardSubChartSettingItemView.ToolItemType.LINE_WIDTH, StandardSubChartSettingItemView.ToolItemType.EXTEND};
        }
        // Each row is kept in itemViews and added to contentView, so the list and the screen stay
        // in the same order.
        for (StandardSubChartSettingItemView.ToolItemType tit :
                items) {
            itemViews.add(new StandardSubChartSettingItemView(getContext(), settings, tit, chartType, colorListener));
            contentView.addView(itemViews.get(itemViews.size() - 1));
        }
    }

    /**
     * Asks every row to apply its edits, so settings holds them before Apply hands it to
     * settingCallback.
     */
    final void applyAll() {
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).apply();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout id comes from ChartGlobalSetting and must supply the title, content view and
        // three button ids used here.
        setContentView(ChartGlobalSetting.INSTANCE.getChartToolPopupResourceId());
        ((TextView)findViewById(R.id.chart_setting_tool_title)).setText(title);
        // Must be found before populateTools, which adds the rows to it.
        contentView = (LinearLayout)findViewById(R.id.chart_setting_tool_content_view);
        // Rows are added to itemViews without clearing it first, so it is built once, here.
        populateTools();
        // Runs after the rows exist, so each one starts showing the working settings.
        refreshAll();
        ((TextView)findViewById(R.id.chart_setting_tool_btn_negative)).setOnClickListener(cancelListener);
        ((TextView)findViewById(R.id.chart_setting_tool_btn_positive)).setOnClickListener(okListener);
        ((TextView)findViewById(R.id.chart_setting_tool_btn_reset)).setOnClickListener(resetListener);
    }
}
