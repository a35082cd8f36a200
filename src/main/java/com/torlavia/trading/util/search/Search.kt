package com.torlavia.trading.util.search

import android.net.Uri

/**
 * The stock search screens of the main app, reached by a link: the market search takes the list
 * of markets to search in, the trading search opens as it is.
 */
enum class Search(val baseUrl: String, val path: String) {
    marketSearch("com.torlavia.stockplus://", "search/market"),
    tradingSearch("com.torlavia.stockplus://", "search/trading");

    companion object {
        @JvmStatic
        fun build(search: Search, markets: String?): String {
            val link = search.baseUrl + search.path
            return if (markets.isNullOrEmpty()) link else link + "?markets=" + Uri.encode(markets)
        }
    }
}
