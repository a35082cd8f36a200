package fcl.garnetec.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps a chart's settings in the app's preferences: what the chart shows (theme, indicators, candle
 * count, height) under the key's chart visibility key, and the indicators' settings under its
 * sub-chart setting key, both as JSON. A key provider may turn the key into the one the settings now
 * stand under (a subclass adds period and orientation suffixes).
 */
public class StandardChartSettingDelegate implements ChartSettingDelegate {

  static final String PREFERENCES = "chart_setting";

  /** Names the stored settings of a chart. */
  public static class ChartSettingKey implements Serializable {
    public String chartVisibilityKey;
    public String chartTypeKey;
    public String subChartSettingKey;

    public ChartSettingKey() {
    }

    public ChartSettingKey(String chartVisibilityKey, String chartTypeKey, String subChartSettingKey) {
      this.chartVisibilityKey = chartVisibilityKey;
      this.chartTypeKey = chartTypeKey;
      this.subChartSettingKey = subChartSettingKey;
    }
  }

  public interface ChartSettingKeyProvider {
    /** The key the settings of {@code key} stand under now. */
    ChartSettingKey getSettingKey(Context context, ChartSettingKey key);

    /** Every key that may hold settings of {@code key}. */
    List<ChartSettingKey> getAllAvailableSettingKey(Context context, ChartSettingKey key);
  }

  /** Gives the code of the stock the chart shows. */
  public interface StockCodeProvider {
    String getStockCode();
  }

  /** What the chart shows: the part of ChartSettingData kept under the visibility key. */
  private static class Visibility {
    String themeKey;
    ArrayList<String> visibleAdditionalKeyList;
    ArrayList<String> visibleOverlayKeyList;
    String visiblePrimaryKey;
    int candleCount = -1;
    float mainChartHeightRate = -1;
  }

  private static final Gson GSON = new Gson();

  protected final Context context;
  protected final ChartSettingKey originalSettingKey;
  protected ChartSettingKeyProvider settingKeyProvider = new ChartSettingKeyProvider() {
    @Override
    public ChartSettingKey getSettingKey(Context context, ChartSettingKey key) {
      return key;
    }

    @Override
    public List<ChartSettingKey> getAllAvailableSettingKey(Context context, ChartSettingKey key) {
      return Collections.singletonList(key);
    }
  };

  public StandardChartSettingDelegate(Context context, ChartSettingKey key) {
    this.context = context;
    this.originalSettingKey = key;
  }

  protected SharedPreferences getPreferences() {
    return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
  }

  public ChartSettingKey getSettingKey() {
    return originalSettingKey;
  }

  private ChartSettingKey currentKey() {
    return settingKeyProvider.getSettingKey(context, originalSettingKey);
  }

  /** The stored settings, or null when none are stored. */
  @Override
  public ChartSettingData loadSetting() {
    ChartSettingKey key = currentKey();
    SharedPreferences preferences = getPreferences();
    String shown = preferences.getString(key.chartVisibilityKey, null);
    String settings = preferences.getString(key.subChartSettingKey, null);
    if (shown == null && settings == null) {
      return null;
    }
    ChartSettingData data = new ChartSettingData();
    if (shown != null) {
      Visibility visibility = GSON.fromJson(shown, Visibility.class);
      data.themeKey = visibility.themeKey;
      data.visibleAdditionalKeyList = visibility.visibleAdditionalKeyList;
      data.visibleOverlayKeyList = visibility.visibleOverlayKeyList;
      data.visiblePrimaryKey = visibility.visiblePrimaryKey;
      data.candleCount = visibility.candleCount;
      data.mainChartHeightRate = visibility.mainChartHeightRate;
    }
    if (settings != null) {
      data.currentSettings = GSON.fromJson(settings, new TypeToken<HashMap<String, List<SettingInfo>>>() { }.getType());
    }
    return data;
  }

  @Override
  public void saveSetting(ChartSettingData data) {
    ChartSettingKey key = currentKey();
    Visibility visibility = new Visibility();
    visibility.themeKey = data.themeKey;
    visibility.visibleAdditionalKeyList = data.visibleAdditionalKeyList;
    visibility.visibleOverlayKeyList = data.visibleOverlayKeyList;
    visibility.visiblePrimaryKey = data.visiblePrimaryKey;
    visibility.candleCount = data.candleCount;
    visibility.mainChartHeightRate = data.mainChartHeightRate;
    SharedPreferences.Editor editor = getPreferences().edit();
    editor.putString(key.chartVisibilityKey, GSON.toJson(visibility));
    if (data.currentSettings == null) {
      editor.remove(key.subChartSettingKey);
    } else {
      editor.putString(key.subChartSettingKey, GSON.toJson(data.currentSettings));
    }
    editor.apply();
  }

  /** Copies the settings now in force to the key. */
  public void copySetting(ChartSettingKey key) {
    SharedPreferences preferences = getPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    copySettingForEqualOriginalKey(preferences, editor, currentKey(), key);
    editor.apply();
  }

  /** Drops the settings stored under every key of the chart. */
  public void clearSetting() {
    SharedPreferences.Editor editor = getPreferences().edit();
    for (ChartSettingKey key : settingKeyProvider.getAllAvailableSettingKey(context, originalSettingKey)) {
      editor.remove(key.chartVisibilityKey);
      editor.remove(key.subChartSettingKey);
    }
    editor.apply();
  }

  /** Puts the settings stored under {@code from} in the editor under {@code to}; the caller applies it. */
  protected void copySettingForEqualOriginalKey(SharedPreferences preferences, SharedPreferences.Editor editor,
                                                ChartSettingKey from, ChartSettingKey to) {
    copy(preferences, editor, from.chartVisibilityKey, to.chartVisibilityKey);
    copy(preferences, editor, from.subChartSettingKey, to.subChartSettingKey);
  }

  private static void copy(SharedPreferences preferences, SharedPreferences.Editor editor, String from, String to) {
    String value = preferences.getString(from, null);
    if (value == null) {
      editor.remove(to);
    } else {
      editor.putString(to, value);
    }
  }
}
