/*
 * Plain holder for a stock's quote and classification data, filled through its public fields, that
 * turns the stored string codes into enum values. Each code-to-enum method returns its enum's NONE
 * when the code is null or matches no constant name, so a bad code never raises an exception to
 * callers. The ETF, ETN and KOSPI 200 checks are built on these conversions.
 */
package o

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry
import com.torlavia.assetmaster.data.model.stock.StockplusTradeKospi200Sector
import com.torlavia.assetmaster.data.model.stock.StockplusTradeMarket
import com.torlavia.assetmaster.data.model.stock.StockplusTradeMarketWarning
import com.torlavia.assetmaster.data.model.stock.StockplusTradeSecurityGroup

open class TradeStockInfo {
    @JvmField var code: String? = null
    @JvmField internal var marketCode: String? = null
    @JvmField var name: String? = null
    /**
     * Numeric fields default to zero, so an unset price cannot be told apart from a price of 0.
     */
    @JvmField var price = 0.0
    @JvmField internal var suspended = false
    @JvmField internal var warningCode: String? = null
    @JvmField var changePrice = 0.0
    @JvmField internal var changeRate = 0.0
    @JvmField internal var symbol: String? = null
    @JvmField var englishName: String? = null
    @JvmField internal var currency: String? = null
    @JvmField var shortCode: String? = null
    @JvmField internal var kospi200SectorCode: String? = null
    @JvmField internal var openPrice = 0.0
    @JvmField internal var tradable = false
    @JvmField var sectorName: String? = null
    @JvmField var highPrice = 0.0
    @JvmField var lowPrice = 0.0
    @JvmField internal var investmentCaution = false
    @JvmField internal var administrative = false
    @JvmField internal var overheated = false
    @JvmField var volume = 0.0
    @JvmField internal var liquidation = false
    @JvmField internal var exchangeCountryCode: String? = null
    @JvmField var industryName: String? = null
    @JvmField internal var securityGroupCode: String? = null
    @JvmField internal var shortSellable = false
    @JvmField var tradeAmount = 0.0
    @JvmField internal var isinCode: String? = null
    /**
     * Share counts use Long, unlike the Double price and volume fields.
     */
    @JvmField var listedShares: Long = 0
    @JvmField internal var marketCap: Long = 0
    @JvmField var marketName: String? = null
    @JvmField internal var creditAvailable = false

    fun exchangeCountry(): StockplusTradeExchangeCountry {
        // The Elvis operator returns NONE straight away for a null code.
        val code = exchangeCountryCode ?: return StockplusTradeExchangeCountry.NONE
        return try {
            // valueOf needs the exact constant name, including case, so a code that differs from a
            // constant only in case fails and ends as NONE.
            StockplusTradeExchangeCountry.valueOf(code)
        } catch (e: IllegalArgumentException) {
            StockplusTradeExchangeCountry.NONE
        }
    }

    fun market(): StockplusTradeMarket {
        // Uses the same null and unknown-code fallback to NONE as exchangeCountry.
        val code = marketCode ?: return StockplusTradeMarket.NONE
        return try {
            StockplusTradeMarket.valueOf(code)
        } catch (e: IllegalArgumentException) {
            StockplusTradeMarket.NONE
        }
    }

    fun isTradable(): Boolean = tradable

    /**
     * Only isEtf and isEtn use this conversion.
     */
    private fun securityGroup(): StockplusTradeSecurityGroup {
        val code = securityGroupCode ?: return StockplusTradeSecurityGroup.NONE
        return try {
            StockplusTradeSecurityGroup.valueOf(code)
        } catch (e: IllegalArgumentException) {
            StockplusTradeSecurityGroup.NONE
        }
    }

    fun marketWarning(): StockplusTradeMarketWarning {
        val code = warningCode ?: return StockplusTradeMarketWarning.NONE
        return try {
            StockplusTradeMarketWarning.valueOf(code)
        } catch (e: IllegalArgumentException) {
            StockplusTradeMarketWarning.NONE
        }
    }

    fun isSuspended(): Boolean = suspended

    /**
     * Only isKospi200 uses this conversion.
     */
    private fun kospi200Sector(): StockplusTradeKospi200Sector {
        val code = kospi200SectorCode ?: return StockplusTradeKospi200Sector.NONE
        return try {
            StockplusTradeKospi200Sector.valueOf(code)
        } catch (e: IllegalArgumentException) {
            StockplusTradeKospi200Sector.NONE
        }
    }

    fun isCreditAvailable(): Boolean = creditAvailable

    fun isAdministrative(): Boolean = administrative

    fun isLiquidation(): Boolean = liquidation

    fun isInvestmentCaution(): Boolean = investmentCaution

    /**
     * NONE is never ETF, so a missing or unknown group code counts as not an ETF.
     */
    fun isEtf(): Boolean = StockplusTradeSecurityGroup.ETF == securityGroup()

    fun isEtn(): Boolean = StockplusTradeSecurityGroup.ETN == securityGroup()

    /**
     * Any sector other than NONE counts, so a null or unrecognised sector code makes this false.
     */
    fun isKospi200(): Boolean = StockplusTradeKospi200Sector.NONE != kospi200Sector()
}
