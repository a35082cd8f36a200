package com.torlavia.trading.main.menupopup;

import o.BaseActivity;

/** The foreign-stock settings screen of the common menu; its content is not in this tree, so it opens empty. */
public class CommonSettingForeignStockActivity extends BaseActivity {
}
