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

    @Test
    public void showsASubChartAndKeepsItsChangedSettingOnOk() {
        ChartGlobalSetting.INSTANCE.setSubChartPopupResourceId(R.layout.stockplus_trade_dialog_sub_chart_setting);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandardChartSettingDelegate.ChartSettingKey key = new StandardChartSettingDelegate.ChartSettingKey("v", "t", "s");
        StandardChartSettingDelegate delegate = new StandardChartSettingDelegate(activity, key);
        ChartSettingData stored = new ChartSettingData();
        stored.visiblePrimaryKey = "candle";
        stored.visibleOverlayKeyList = new ArrayList<>();
        stored.visibleAdditionalKeyList = new ArrayList<>();
        stored.currentSettings = new HashMap<>();
        delegate.saveSetting(stored);

        ChartView chart = new ChartView(activity);
        SubChartBundle.ChartInfo rsi = new SubChartBundle.ChartInfo("rsi", "RSI", SubChartBundle.ChartInfo.MultipleType.NOT_SUPPORT);
        rsi.defaultSetting = new ArrayList<>(Collections.singletonList(
                new SettingInfo("signal", SettingInfo.Type.CHECK, 0f, 0, 0f, false)));
        chart.chartConfig.additionalItems.add(rsi);
        chart.setChartSettingDelegate(delegate);
        StandardChartSettingDialog dialog = new StandardChartSettingDialog(activity, chart);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        ExpandableListView list = dialog.findViewById(R.id.popup_chart_setting_listview);
        View row = list.getExpandableListAdapter().getChildView(2, 0, true, null, (ViewGroup) list);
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
}
