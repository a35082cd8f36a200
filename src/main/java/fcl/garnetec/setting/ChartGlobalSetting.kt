package fcl.garnetec.setting

/** Settings shared by every chart of the app: language, theme, the layouts its dialogs inflate, default indicator settings by key. */
object ChartGlobalSetting {
    enum class Language { LOCAL, ENGLISH }

    @JvmStatic
    var currentLanguage: Language = Language.LOCAL

    var darkMode: Boolean = false

    /** Default indicator settings (or whole chart settings) by key; a chart copies them when it has none of its own. */
    val defaultSettings: HashMap<Any, Any?> = HashMap()

    var chartToolPopupResourceId: Int = 0
    var subChartPopupResourceId: Int = 0
    var subChartSettingItemViewResourceId: Int = 0
    var chartColorPopupResourceId: Int = com.torlavia.trading.R.layout.futurewiz_chart_dialog_color_setting
    var actionLayoutToolboxResourceId: Int = com.torlavia.trading.R.layout.futurewiz_chart_layout_toolbox
    var textSpinnerItemViewResourceId: Int = android.R.layout.simple_spinner_item
    var textSpinnerDropDownViewResourceId: Int = android.R.layout.simple_spinner_dropdown_item

    /** Bars loaded before the first one shown, so the indicators have their history. */
    var loadingStartIndex: Int = 0
    var enableCrosshairBoxStateHide: Boolean = false
    var reverseLeadingIndicatorCount: Int = 0
}
