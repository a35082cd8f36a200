package o

/** The trade settings of the app. */
class TradeSettings {
    /**
     * The settings' values as an account request takes them; read through hidden lookups. The settings
     * screen's view model sets the push, trade-strength and held-stock switches and saves each one.
     */
    class Values {
        var pushEnabled = false
        var tradeStrengthEnabled = false
        var holdStockEnabled = false

        fun pushValue() = pushEnabled

        fun tradeStrengthValue() = tradeStrengthEnabled

        fun holdStockValue() = holdStockEnabled
    }
}
