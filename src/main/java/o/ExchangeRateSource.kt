package o

/** Where the reserved-order list takes the exchange rate when an order carries none. */
class ExchangeRateSource {
    class Default(var rateData: RateData? = null)

    /** The rate as the market feed holds it (read through a hidden class), or else as a plain value. */
    class RateData(var shuffleMode: Any? = null, var resultData: Result? = null)

    class Result(var value: Number? = null)
}
