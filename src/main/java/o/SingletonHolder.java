package o;

/**
 * A holder for singleton instances.
 * Provides lazy initialization for singleton instances.
 */
public class SingletonHolder {

    private static volatile JsonDeserializer chartSettings;
    private static volatile TraderBook.Trader instance;

    /**
     * Returns the singleton instance of JsonDeserializer.
     * If not already initialized, it will be created.
     *
     * @return The singleton instance of JsonDeserializer.
     */
    public static JsonDeserializer getChartSettings() {
        // Both getters lock the same class monitor. The inner check stops two threads that both
        // saw null from creating two instances.
        if (chartSettings == null) {
            synchronized (SingletonHolder.class) {
                if (chartSettings == null) {
                    chartSettings = new JsonDeserializer();
                }
            }
        }
        return chartSettings;
    }

    /**
     * Returns the singleton instance of TraderBook.Trader.
     * If not already initialized, it will be created.
     *
     * @return The singleton instance of TraderBook.Trader.
     */
    public static TraderBook.Trader getInstance() {
        // Created once, on first call, by the same pattern as getChartSettings.
        if (instance == null) {
            synchronized (SingletonHolder.class) {
                if (instance == null) {
                    instance = new TraderBook.Trader();
                }
            }
        }
        return instance;
    }
}
