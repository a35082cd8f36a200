package o

/** Something that names a stock by its code, as the chart settings ask for it. */
interface StockCodeHolder {
    val stockCode: String
}
