package fcl.garnetec.setting;

/** Loads and saves a chart's settings (the indicators shown and their values). */
public interface ChartSettingDelegate {
    ChartSettingData loadSetting();

    void saveSetting(ChartSettingData data);
}
