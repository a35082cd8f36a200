/*
 * Shows the chart settings dialog as an always-expanded list backed by ChartSettingAdapter.
 * Settings come from the chart view's setting delegate and are paired with the chart config in a
 * SubChartBundle. This happens in onCreate and again in each onStart, so reopening shows what was
 * saved most recently.
 */
package garnetec.setting.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.TextView;

import fcl.garnetec.ChartView;
import com.torlavia.trading.R;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.ChartSettingDelegate;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SubChartBundle;

public class StandardChartSettingDialog extends Dialog
{
    static final String[] TAB_TITLES = new String[] { PopupListMenu.decodeString(""),
	ChartTheme.decodeString(""), PopupListMenu.decodeString(""), ChartTheme.decodeString("") };
    
    /**
     * Replaced on every onStart; the adapter and row click handlers read it through this dialog.
     */
    ChartSettingData settingData;
    SubChartBundle subChartBundle;
    ChartView chartView;

    ChartSettingDelegate delegate;

    ChartSettingAdapter adapter;

    private View.OnClickListener okClickListener = new ResetClickListener3(this);

    public StandardChartSettingDialog(Context context, ChartView chartView)
    {
	super(context);

	this.chartView = chartView;
    }

    @Override
    protected void onStart()
    {
	super.onStart();

	// onCreate always runs before the first onStart, so the delegate and adapter already exist
	// here.
	this.settingData = this.delegate.loadSetting();
	this.subChartBundle = new SubChartBundle(this.chartView.chartConfig, this.settingData);

	// Tells the list that settingData and subChartBundle were replaced, so it rebuilds its rows.
	this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);

	// The delegate must be taken from the chart view before loadSetting is called on it.
	this.delegate = this.chartView.settingDelegate;

	this.settingData = this.delegate.loadSetting();
	this.subChartBundle = new SubChartBundle(this.chartView.chartConfig, this.settingData);

	// Must be requested before setContentView or Android throws.
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);

	Window window = this.getWindow();
	window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

	this.setContentView(R.layout.futurewiz_chart_layout_setting);

	ExpandableListView expListView = (ExpandableListView) this.findViewById(R.id.popup_chart_setting_listview);

	this.adapter = new ChartSettingAdapter(this);
	expListView.setAdapter(this.adapter);

	// Expands every group once, so all settings show without tapping headers.
	for (int i = 0; i < expListView.getExpandableListAdapter().getGroupCount(); i++)
	{
	    expListView.expandGroup(i);
	}

	expListView.setOnGroupClickListener(new DisableGroupClickListener(this));

	TextView okButton = (TextView) this.findViewById(R.id.popup_chart_setting_ok);
	okButton.setOnClickListener(this.okClickListener);
    }
}
