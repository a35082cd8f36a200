package o

import android.content.Context
import android.content.Intent
import app.TradeMainActivity
import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry

/**
 * Builds the intent that opens the trading screen for an account, a market and a firm. The extra
 * names are written here: the code does not show the ones the screen reads.
 */
object TradingIntentFactory {
    const val EXTRA_ACCOUNT_ID = "account_id"
    const val EXTRA_COUNTRY = "exchange_country"
    const val EXTRA_FIRM_CODE = "firm_code"

    @JvmStatic
    fun createIntent(
        context: Context,
        accountId: String?,
        country: StockplusTradeExchangeCountry,
        firmCode: String?
    ): Intent = Intent(context, TradeMainActivity::class.java)
        .putExtra(EXTRA_ACCOUNT_ID, accountId)
        .putExtra(EXTRA_COUNTRY, country.name)
        .putExtra(EXTRA_FIRM_CODE, firmCode)
}
