package o;

/** Keys of the chart settings kept in ChartGlobalSetting.defaultSettings. */
public final class ChartSettingKeys {
    public static final String tradeChart = "tradeChart";

    private ChartSettingKeys() {
    }
}
