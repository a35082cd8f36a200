package o

/**
 * Where the settings screen saves its switches, each under its own key. The app's stored form of these
 * settings is not in the tree, so the values are kept for the running app.
 */
object SettingsStore {
    private val values = HashMap<String, Any?>()

    @JvmStatic fun pushKey() = "push"

    @JvmStatic fun tradeStrengthKey() = "tradeStrength"

    @JvmStatic fun holdStockKey() = "holdstock"

    @JvmStatic fun save(key: String, value: Any?) {
        values[key] = value
    }
}
