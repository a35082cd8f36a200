/*
 * Adapts a StockCodeHolder to StockCodeProvider by returning its stockCode.
 */
package o

import fcl.garnetec.setting.StandardChartSettingDelegate

internal class StockCodeProviderWrapper(private val item: StockCodeHolder) : StandardChartSettingDelegate.StockCodeProvider {
	override fun getStockCode(): String {
		return item.stockCode
	}
}
