package common

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry

class CountrySwitchMaps {
    companion object {
        @JvmField
        val `$SwitchMap$com$torlavia$assetmaster$data$model$stock$StockplusTradeExchangeCountry`: IntArray =
            IntArray(StockplusTradeExchangeCountry.values().size)

        @JvmField
        val `$SwitchMap$com$torlavia$assetmaster$data$model$stock$StockplusTradeExchangeCountry$`: IntArray

        init {
            `$SwitchMap$com$torlavia$assetmaster$data$model$stock$StockplusTradeExchangeCountry`[StockplusTradeExchangeCountry.KR.ordinal] = 1
            `$SwitchMap$com$torlavia$assetmaster$data$model$stock$StockplusTradeExchangeCountry`[StockplusTradeExchangeCountry.US.ordinal] = 2
            `$SwitchMap$com$torlavia$assetmaster$data$model$stock$StockplusTradeExchangeCountry$` =
                IntArray(StockplusTradeExchangeCountry.values().size)
            `$SwitchMap$com$torlavia$assetmaster$data$model$stock$StockplusTradeExchangeCountry$`[StockplusTradeExchangeCountry.KR.ordinal] = 1
            `$SwitchMap$com$torlavia$assetmaster$data$model$stock$StockplusTradeExchangeCountry$`[StockplusTradeExchangeCountry.US.ordinal] = 2
        }
    }
}
