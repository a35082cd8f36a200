package com.torlavia.trading.chart;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.StringReader;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.ChartInfoListSupplier;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.StandardChartSettingDelegate;
import fcl.garnetec.setting.SubChartBundle;
import garnetec.setting.view.StandardChartSettingDialog;
import o.JsonProvider;
import o.TradeChartSettingDelegate;

/**
 * The chart setting screen that the chart top bar opens: the settings dialog of a chart of the type and bundle
 * flag given, stored under the setting key given (as JSON); the screen closes with the dialog.
 * ChartApplication takes the trade chart's default setting from it.
 */
public class ChartSettingActivity extends AppCompatActivity {
    ChartView chartView;
    private StandardChartSettingDialog dialog;

    /** The trade chart's default setting: nothing chosen, so each chart keeps its own defaults. */
    public static ChartSettingData createDefaultSetting() {
        return new ChartSettingData();
    }

    /** A button of the screen's dialog closes the screen. */
    public static void onDialogClick(ChartSettingActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String keyJson = getIntent().getStringExtra("ChartSettingKey");
        StandardChartSettingDelegate.ChartSettingKey key = keyJson == null ? null
                : JsonProvider.getConverter().fromJson(new StringReader(keyJson), StandardChartSettingDelegate.ChartSettingKey.class);
        if (key == null) {
            finish();
            return;
        }
        chartView = new ChartView(this);
        chartView.bundleFlag = getIntent().getIntExtra("ChartBundleFlag", 0);
        chartView.chartConfig = new SubChartBundle(chartView.bundleFlag);
        chartView.chartConfig.additionalItems.addAll(new ChartInfoListSupplier(chartView.chartConfig).invoke());
        chartView.chartType = getIntent().getIntExtra("ChartType", 0);
        chartView.setChartSettingDelegate(new TradeChartSettingDelegate(chartView, key));
        dialog = new StandardChartSettingDialog(this, chartView);
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
}
