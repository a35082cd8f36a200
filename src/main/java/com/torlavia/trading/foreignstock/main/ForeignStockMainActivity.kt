package com.torlavia.trading.foreignstock.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torlavia.trading.R
import o.ForeignStockClickListener

/** The foreign-stock main screen; its market switch goes to the domestic trading screen. */
class ForeignStockMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.stockplus_trade_activity_foreign_stock_main)
        findViewById<View>(R.id.market_switch_button)!!.setOnClickListener(ForeignStockClickListener(this))
    }
}
