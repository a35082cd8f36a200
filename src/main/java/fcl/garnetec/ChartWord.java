package fcl.garnetec;

/** The chart's display words: each has its local text and, where it differs, its English text. */
public enum ChartWord {
    ACCELERATION_MAX("Acceleration Max"),
    ACCELERATION_STEP("Acceleration Step"),
    AROON("Aroon"),
    AR_BR("AR/BR"),
    AVERAGE_TRUE_RANGE("Average True Range"),
    BAR_COUNT("Bar Count"),
    BAR_INDICATOR_TITLE("Bar Indicator Title"),
    BASE_LINE("Base Line"),
    BEAR_POWER("Bear Power"),
    BOLLINGER("Bollinger"),
    BULL_POWER("Bull Power"),
    CANDLE("Candle"),
    CCI("CCI"),
    CANDLE_COLOR("Candle Color"),
    CONVERSION_LINE("Conversion Line"),
    ELDER_RAY("Elder Ray"),
    EXPONENTIAL("Exponential"),
    EXPONENTIAL_LABEL("Exponential Label"),
    FIRST_LINE_LABEL("First Line Label"),
    HIGH_LOW("High/Low"),
    HIGH_PRICE("High Price"),
    HISTOGRAM("Histogram"),
    HOLLOW_CANDLE("Hollow Candle"),
    INSTANCE("Standard"),
    ICHIMOKU("Ichimoku"),
    INDICATOR_TITLE("Indicator Title"),
    LAGGING_SPAN("Lagging Span"),
    LEADING_SPAN("Leading Span"),
    LINE_INDICATOR_LINE_NAME("Line Indicator Line Name"),
    LINE_INDICATOR_TITLE("Line Indicator Title"),
    LONG_PERIOD("Long Period"),
    LOWER("Lower"),
    LOWER_LINE("Lower Line"),
    LOW_PRICE("Low Price"),
    MA_INDICATOR("Ma Indicator"),
    MA_LEGEND_EXPONENTIAL("Ma Legend Exponential"),
    MA_LEGEND_SIMPLE("Ma Legend Simple"),
    MA_LEGEND_SMOOTHED("Ma Legend Smoothed"),
    MA_LEGEND_WEIGHTED("Ma Legend Weighted"),
    MA_TYPE("Ma Type"),
    MA_TYPE_EXPONENTIAL("Ma Type Exponential"),
    MA_TYPE_SIMPLE("Ma Type Simple"),
    MA_TYPE_SMOOTHED("Ma Type Smoothed"),
    MA_TYPE_WEIGHTED("Ma Type Weighted"),
    MIDDLE("Middle"),
    MOMENTUM("Momentum"),
    MOVING_AVERAGE("Moving Average"),
    MediaBrowserCompat$MediaBrowserImplApi21$4("Period"),
    PERIOD("Period"),
    PIVOT("Pivot"),
    PIVOT_POINTS("Pivot Points"),
    PROFILE("Profile"),
    RANGE_PATTERN("Range Pattern"),
    RATE_OF_CHANGE("Rate Of Change"),
    RESISTANCE("Resistance"),
    RSI("RSI"),
    RSI_TITLE("Rsi Title"),
    SECOND_LINE_LABEL("Second Line Label"),
    SET_BACKGROUND("Price Chart"),
    SET_BACKGROUND_COLOR("Set Background Color"),
    SET_BACKGROUND_DRAWABLE("Set Background Drawable"),
    SET_BACKGROUND_RESOURCE("Set Background Resource"),
    SET_BACKGROUND_TINT_LIST("Set Background Tint List"),
    SET_BACKGROUND_TINT_MODE("Set Background Tint Mode"),
    SET_BORDER_COLOR("Set Border Color"),
    SET_BORDER_WIDTH("Set Border Width"),
    SET_BOUNDARY_CALLBACK("Set Boundary Callback"),
    SET_EMPTY_VIEW("Set Empty View"),
    SET_IS_SCROLL_CONTAINER("Set Is Scroll Container"),
    SET_ITEM_SELECTED("Set Item Selected"),
    SET_ITEM_VIEW_TYPE("Set Item View Type"),
    SHORT_PERIOD("Short Period"),
    SHOW_HIGH_LOW("Show High Low"),
    SIGNAL("Signal"),
    SIGNAL_PERIOD("Signal Period"),
    SIMPLE("Simple"),
    SIMPLE_LABEL("Simple Label"),
    SMOOTHED("Smoothed"),
    SMOOTHED_LABEL("Smoothed Label"),
    SPIN("Spin"),
    SPIN_DOT("Spin Dot"),
    STOCHASTIC("Stochastic"),
    SUPPORT("Support"),
    THIRD_LINE_LABEL("Third Line Label"),
    TRIX("TRIX"),
    UPPER("Upper"),
    UPPER_LINE("Upper Line"),
    VOLUME("Volume"),
    VOLUME_INDEX("Volume Index"),
    VOLUME_RATIO("Volume Ratio"),
    WEIGHTED("Weighted"),
    WEIGHTED_LABEL("Weighted Label"),
    WILLIAMS_R("Williams R"),
    addSubscription("Multiplier"),
    asBinder("Aroon Oscillator"),
    breadthName("Breadth Name"),
    breadthPeriod("Breadth Period"),
    changeRate("Change Rate"),
    countWord("Count Word"),
    fromMediaItemList("From Media Item List"),
    getFlags("Period"),
    histogram("Histogram"),
    labelWord("Label Word"),
    longPeriod("Long Period"),
    macd("MACD"),
    onConnectionFailed("On Connection Failed"),
    period("Period"),
    postOrRun("Moving Average"),
    priceLine("Price Line"),
    registerCallbackMessenger("Register Callback Messenger"),
    rsiName("Rsi Name"),
    rsiSettingName("Rsi Setting Name"),
    setDefaultImpl("Set Default Impl"),
    shortPeriod("Short Period"),
    signal("Signal"),
    threeLineBreak("Three Line Break"),
    titleWord("Title Word"),
    valueWord("Value Word");

    public final String defaultText;
    public final String text;
    public final String localText;
    public final String localized;
    public final String englishText;
    public final String english;
    public final String localName;
    public final String englishName;
    public final String themeTitle;
    public final String themeTitleEn;
    public final String defaultName;
    public final String onConnected;
    public final String MediaBrowserCompat$ItemReceiver;

    ChartWord(String text) {
        this(text, text);
    }

    ChartWord(String local, String english) {
        this.defaultText = local;
        this.text = local;
        this.localText = local;
        this.localized = local;
        this.englishText = english;
        this.english = english;
        this.localName = local;
        this.englishName = english;
        this.themeTitle = local;
        this.themeTitleEn = english;
        this.defaultName = local;
        this.onConnected = english;
        this.MediaBrowserCompat$ItemReceiver = local;
    }
}
