package com.torlavia.trading.foreignstock.config

/**
 * The foreign-stock notice pages the order screens open in a web dialog, each with its title. A page
 * stands at the firm's web address, which is a hidden string in this build, so getUrl says so.
 */
enum class ForeignStockWebView(val title: String) {
    RESERVATION_NOTICE("예약주문 안내"),
    ORDER_NOTICE("해외주식 주문 안내"),
    GLOBAL_ONE_MARKET("글로벌 원마켓 안내"),
    ORDER_TYPE_GUIDE("주문유형 안내");

    fun getUrl(firmCode: String?): String =
        throw IllegalStateException("hidden: the address of the $name page for firm $firmCode is a hidden string")
}
