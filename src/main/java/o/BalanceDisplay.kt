package o

/** The foreign-stock balance screen's display settings. */
class BalanceDisplay {
    /** How the balance shows fees and the exchange rate: each mode is 0 or 1, as the settings popup sets it. */
    class ViewState {
        var feeMode: Int = 0
        var exchangeRateMode: Int = 0
    }

    /** Holds the display settings for the balance view model. */
    class Store
}
