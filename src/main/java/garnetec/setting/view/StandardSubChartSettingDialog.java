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

import com.torlavia.trading.R;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.SubChartBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits one sub-chart's settings on private copies. Rows are built from the chart's default
 * entries, shown only inside an optional from/to range, and filled from the copies. Cancel, apply
 * and reset are wired to separate listeners; reset reloads defaults and calls bindItemViews, and
 * applySettings asks each row to push its state. Row i always pairs with settings entry i.
 */
public class StandardSubChartSettingDialog extends Dialog
{
    public interface SubChartSettingChangeListener
    {
	void onSubChartSettingChanged(String key, ArrayList<SettingInfo> settings);
    }

    SubChartSettingChangeListener changeListener;
    SubChartBundle.ChartInfo chartInfo;
    ArrayList<SettingInfo> settings;

    private ArrayList<StandardSubChartSettingItemView> itemViews = new ArrayList<StandardSubChartSettingItemView>();
    private LinearLayout contentLayout;
    private View.OnClickListener negativeClickListener = new DismissClickListener(this);
    private View.OnClickListener positiveClickListener = new ApplyClickListener2(this);
    private View.OnClickListener resetClickListener = new ResetClickListener(this);

    public StandardSubChartSettingDialog(Context context, SubChartBundle.ChartInfo chartInfo, List<SettingInfo> settings, SubChartSettingChangeListener listener)
    {
        super(context);

        this.chartInfo = chartInfo;
        // A fresh list of new SettingInfo objects, so edits here never change the caller's list
        // until applied.
        this.settings = new ArrayList<SettingInfo>();

        // Null means nothing saved for this chart, so the defaults seed the copies.
        if (settings == null)
        {
            for (SettingInfo info : chartInfo.defaultSetting)
            {
                this.settings.add(new SettingInfo(info));
            }
        }
        else
        {
            for (SettingInfo info : settings)
            {
                this.settings.add(new SettingInfo(info));
            }
        }

        this.changeListener = listener;
    }

    /**
     * Builds one row per default entry but adds to the layout only those with from <= index < to.
     * E.g. 6 defaults with from 2 and to 4: six rows exist, rows 2 and 3 are shown.
     */
    private void addItemViews()
    {
        int from, to;

        from = 0;
        to = this.chartInfo.defaultSetting.size();

        if (this.chartInfo instanceof SubChartBundle.LimitChartInfo)
        {
            SubChartBundle.LimitChartInfo info = (SubChartBundle.LimitChartInfo)this.chartInfo;
            from = info.from;
            to = info.to;
        }

        for (int index = 0; index < this.chartInfo.defaultSetting.size(); index++)
        {
            StandardSubChartSettingItemView view = new StandardSubChartSettingItemView(this.getContext(), this.chartInfo.defaultSetting.get(index), this.chartInfo);
            this.itemViews.add(view);

            // Hidden rows stay in itemViews, so indices keep lining up with settings.
            if (index >= from && index < to)
            {
                this.contentLayout.addView(view);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = this.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The layout id comes from the global setting, so the ids looked up below must exist in
        // it.
        this.setContentView(ChartGlobalSetting.INSTANCE.getSubChartPopupResourceId());

        TextView titleView = (TextView) this.findViewById(R.id.chart_setting_sub_title);
        titleView.setText(this.chartInfo.title);

        // Must be found before addItemViews, which adds rows to it.
        this.contentLayout = (LinearLayout) this.findViewById(R.id.chart_setting_sub_content_view);

        // Rows must exist before bindItemViews indexes into them.
        this.addItemViews();
        this.bindItemViews();

        TextView negativeView = (TextView) this.findViewById(R.id.chart_setting_sub_btn_negative);
        negativeView.setOnClickListener(this.negativeClickListener);

        TextView positiveView = (TextView) this.findViewById(R.id.chart_setting_sub_btn_positive);
        positiveView.setOnClickListener(this.positiveClickListener);

        TextView resetView = (TextView) this.findViewById(R.id.chart_setting_sub_btn_reset);
        resetView.setOnClickListener(this.resetClickListener);
    }

    /**
     * Pairs row i with settings entry i; assumes at least as many rows as settings, since it
     * indexes itemViews by the settings count.
     */
    final void bindItemViews()
    {
        for (int i = 0; i < this.settings.size(); i++)
        {
            this.itemViews.get(i).setInfo(this.settings.get(i));
            this.itemViews.get(i).updateView();
        }
    }

    /**
     * Loops over the settings count, so rows with no settings entry are skipped.
     */
    final void applySettings()
    {
        for (int i = 0; i < this.settings.size(); i++)
        {
            this.itemViews.get(i).applySetting();
        }
    }
}
