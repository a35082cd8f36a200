package o

/** The foreign-stock balance screen's display settings. */
class BalanceDisplay {
    /** How the balance shows fees and the exchange rate: the settings popup's state, its fee and exchange-rate choices under the dialog's names. */
    class ViewState : common.FeesExchangeOptions.State() {
        var feeMode: Int
            get() = firstChoice
            set(value) {
                firstChoice = value
            }
        var exchangeRateMode: Int
            get() = secondChoice
            set(value) {
                secondChoice = value
            }
    }

    /** Holds the display settings for the balance view model. */
    class Store
}
