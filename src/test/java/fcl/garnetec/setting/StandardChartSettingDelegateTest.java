package fcl.garnetec.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandardChartSettingDelegateTest {

  @Test
  public void savesLoadsCopiesAndClearsSettings() {
    StandardChartSettingDelegate.ChartSettingKey key =
        new StandardChartSettingDelegate.ChartSettingKey("visible_a", "type", "sub_a");
    StandardChartSettingDelegate delegate =
        new StandardChartSettingDelegate(RuntimeEnvironment.getApplication(), key);
    assertNull(delegate.loadSetting());

    ChartSettingData data = new ChartSettingData();
    data.visiblePrimaryKey = "candle";
    data.visibleOverlayKeyList = new ArrayList<>(Collections.singletonList("ma"));
    data.candleCount = 60;
    data.currentSettings = new HashMap<>();
    List<SettingInfo> ma = new ArrayList<>();
    ma.add(new SettingInfo("period", SettingInfo.Type.VALUE, 20f, 0xFF0000FF, 1.5f, false));
    data.currentSettings.put("ma", ma);
    delegate.saveSetting(data);

    ChartSettingData loaded = delegate.loadSetting();
    assertEquals("candle", loaded.visiblePrimaryKey);
    assertEquals("[ma]", loaded.visibleOverlayKeyList.toString());
    assertEquals(60, loaded.candleCount);
    assertEquals(20f, loaded.currentSettings.get("ma").get(0).value, 0f);
    assertEquals(0xFF0000FF, loaded.currentSettings.get("ma").get(0).color);

    StandardChartSettingDelegate.ChartSettingKey copyKey =
        new StandardChartSettingDelegate.ChartSettingKey("visible_b", "type", "sub_b");
    delegate.copySetting(copyKey);
    StandardChartSettingDelegate copy =
        new StandardChartSettingDelegate(RuntimeEnvironment.getApplication(), copyKey);
    assertEquals(60, copy.loadSetting().candleCount);

    delegate.clearSetting();
    assertNull(delegate.loadSetting());
    assertEquals("candle", copy.loadSetting().visiblePrimaryKey);
  }
}
