package garnetec.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.torlavia.trading.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.StandardChartSettingDelegate;
import fcl.garnetec.setting.SubChartBundle;

/** The chart settings dialog and an indicator's settings page: show a sub-chart, change its setting, OK keeps both. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartSettingDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final StandardChartSettingDelegate delegate =
            new StandardChartSettingDelegate(activity, new StandardChartSettingDelegate.ChartSettingKey("v", "t", "s"));

    private ChartView chartWithNothingShown() {
        ChartSettingData stored = new ChartSettingData();
        stored.visiblePrimaryKey = "candle";
        stored.visibleOverlayKeyList = new ArrayList<>();
        stored.visibleAdditionalKeyList = new ArrayList<>();
        stored.currentSettings = new HashMap<>();
        delegate.saveSetting(stored);
        ChartView chart = new ChartView(activity);
        chart.setChartSettingDelegate(delegate);
        return chart;
    }

    private static View row(StandardChartSettingDialog dialog, int group, int child) {
        ExpandableListView list = dialog.findViewById(R.id.popup_chart_setting_listview);
        return list.getExpandableListAdapter().getChildView(group, child, true, null, list);
    }

    @Test
    public void showsASubChartAndKeepsItsChangedSettingOnOk() {
        ChartGlobalSetting.INSTANCE.setSubChartPopupResourceId(R.layout.stockplus_trade_dialog_sub_chart_setting);
        ChartView chart = chartWithNothingShown();
        SubChartBundle.ChartInfo rsi = new SubChartBundle.ChartInfo("rsi", "RSI", SubChartBundle.ChartInfo.MultipleType.NOT_SUPPORT);
        rsi.defaultSetting = new ArrayList<>(Collections.singletonList(
                new SettingInfo("signal", SettingInfo.Type.CHECK, 0f, 0, 0f, false)));
        chart.chartConfig.additionalItems.add(rsi);
        StandardChartSettingDialog dialog = new StandardChartSettingDialog(activity, chart);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        View row = row(dialog, 2, 0);
        row.findViewById(R.id.list_chart_checkBox).performClick();
        row.findViewById(R.id.list_chart_setting_btn).performClick();

        Dialog page = ShadowDialog.getLatestDialog();
        StandardSubChartSettingItemView item =
                (StandardSubChartSettingItemView) ((ViewGroup) page.findViewById(R.id.chart_setting_sub_content_view)).getChildAt(0);
        item.checkBox.performClick();
        page.findViewById(R.id.chart_setting_sub_btn_positive).performClick();
        dialog.findViewById(R.id.popup_chart_setting_ok).performClick();

        ChartSettingData saved = delegate.loadSetting();
        assertEquals("[rsi]", saved.visibleAdditionalKeyList.toString());
        assertTrue(saved.currentSettings.get("rsi").get(0).checked);
        assertFalse(rsi.defaultSetting.get(0).checked);
    }

    @Test
    public void aCopyOfAnIndicatorIsKeptWithItsSettingsUntilRemoved() {
        ChartView chart = chartWithNothingShown();
        SubChartBundle.ChartInfo ma = new SubChartBundle.ChartInfo("ma", "MA", SubChartBundle.ChartInfo.MultipleType.ORIGINAL);
        ma.defaultSetting = new ArrayList<>(Collections.singletonList(
                new SettingInfo("period", SettingInfo.Type.VALUE, 20f, 0, 0f, false)));
        chart.chartConfig.overlayItems.add(ma);
        StandardChartSettingDialog dialog = new StandardChartSettingDialog(activity, chart);
        dialog.show();
        row(dialog, 1, 0).findViewById(R.id.list_chart_add_btn).performClick();
        row(dialog, 1, 1).findViewById(R.id.list_chart_checkBox).performClick();
        dialog.findViewById(R.id.popup_chart_setting_ok).performClick();
        assertEquals("[ma#1]", delegate.loadSetting().visibleOverlayKeyList.toString());
        assertEquals(20f, delegate.loadSetting().currentSettings.get("ma#1").get(0).value, 0f);

        StandardChartSettingDialog again = new StandardChartSettingDialog(activity, chart);
        again.show();
        assertEquals(2, again.subChartBundle.overlayItems.size());
        assertEquals("MA 1", again.subChartBundle.overlayItems.get(1).title);
        row(again, 1, 1).findViewById(R.id.list_chart_remove_btn).performClick();
        again.findViewById(R.id.popup_chart_setting_ok).performClick();
        ChartSettingData saved = delegate.loadSetting();
        assertTrue(saved.visibleOverlayKeyList.isEmpty());
        assertTrue(saved.currentSettings.isEmpty());
    }
}
