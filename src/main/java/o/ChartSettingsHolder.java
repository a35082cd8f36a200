package o;

/** The JSON converter under the name that the chart-settings adapters are given. */
public class ChartSettingsHolder extends JsonConverter {
}
