package garnetec.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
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

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.StandardChartSettingDelegate;
import fcl.garnetec.setting.SubChartBundle;

/** The chart settings dialog: a copy of an indicator, shown and kept on OK (its settings page takes the layout ChartApplication sets past its stop). */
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

    @Test
    public void aToolsFillBoxTellsTheNewValueWhenClicked() {
        common.ToolSetting tool = new common.ToolSetting("box");
        final Object[] told = new Object[1];
        StandardSubChartSettingItemView row = new StandardSubChartSettingItemView(activity, tool,
                StandardSubChartSettingItemView.ToolItemType.FILL, 0, setting -> told[0] = setting);
        row.checkBox.performClick();
        assertTrue(((common.ToolSetting) told[0]).fill);
    }
}
