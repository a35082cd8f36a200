/*
 * Hosts a ChartView with a row of period buttons, a popup of minute intervals and a settings
 * button, and supplies the chart with candles. The button listeners change chartView.chartType or
 * minuteInterval and reload the chart. The chart calls requestData back through its delegate,
 * which picks the minute or period API, parses the JSON reply into ChartCandle objects and passes
 * them to setChartData. applySettings sets the symbol and the price-limit labels, setRealtimeValue
 * pushes live ticks, and setDataType switches formatting and the setting delegate between data
 * type 2 and the others. initViews runs from both constructors and must come first, since it
 * creates the views and, through setDataType(0), the setting delegate that updateViews and the
 * settings button read.
 */
package o;

import app.StockItem;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.torlavia.trading.R;
import com.torlavia.trading.chart.ChartSettingActivity;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;
import com.google.gson.JsonSyntaxException;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.ChartGlobalSetting;
import fcl.garnetec.setting.StandardChartSettingDelegate;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ChartTopLayout extends LinearLayout implements ChartView.DataRequestDelegate {
    private static final String TAG = ChartTopLayout.class
            .getSimpleName();
    /**
     * Parses the date field of each candle in a chart response.
     */
    private static final SimpleDateFormat fullFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss.S", Locale.getDefault ());
    /**
     * Parses a realtime tick's date and time strings joined together, for example an eight-digit
     * date followed by a six-digit time.
     */
    private static final SimpleDateFormat compactFormat = new SimpleDateFormat ("yyyyMMddHHmmss", Locale.getDefault ());
    /**
     * These three formats build candle and realtime labels: month charts use year-month, minute
     * and type 4 charts use month-day with the time, and the other types use the full date.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd", Locale.getDefault ());
    private static final SimpleDateFormat monthFormat = new SimpleDateFormat ("yyyy-MM", Locale.getDefault ());
    private static final SimpleDateFormat shortFormat = new SimpleDateFormat ("MM-dd (HH:mm)", Locale.getDefault ());
    ChartView chartView;
    ChartRadioGroup periodRadioGroup;
    /**
     * Flag that setStock passes on to StockChartInfo; it is separate from chartView.bundleFlag,
     * which setDataType sets.
     */
    String bundleFlag;
    private String symbol;
    /**
     * Starts at -1 so that the no-change check in setDataType does not skip the first
     * setDataType(0) call in initViews.
     */
    private int dataType = -1;
    private TradeChartSettingDelegate settingDelegate;
    private ImageView settingButton;
    private RadioButton minuteButton;
    private ChartRadioGroup minuteRadioGroup;
    private android.widget.PopupWindow minutePopup;
    /**
     * PopupDismissHandler writes this when the minute popup closes; the next minute-button tap
     * compares it with the clock.
     */
    private long lastDismissTime;
    /**
     * Handles the period buttons. The minute button opens or bypasses the interval popup and
     * returns early. Day, week and month map to chart types 1, 2 and 3 and go through
     * changeChartType, and any other id falls back to 1.
     */
    private View.OnClickListener periodClickListener = new View.OnClickListener() {
        @Override public final void onClick(View view) {
            int id = view.getId ();
            int i = 3;
            if (id == R.id.page_chart_button_minutes) {
                if (dataType == 2) {
                    EventTracker.getInstance().track(Page.FOREIGN_STOCK_DETAIL, Category.FOREIGN_CHART, Objects.toString(Event.MINUTE_CHART, null), null, new HashMap<String, Object> ());
                }
                else {
                    EventTracker.getInstance().track(Page.STOCK_DETAIL, Category.CHART, Objects.toString(Event.MINUTE_CHART, null), null, new HashMap<String, Object> ());
                }
                // A tap within 150 ms of the popup closing is ignored, so a touch on this button
                // that closed the popup from outside does not reopen it at once.
                if (System.currentTimeMillis () - lastDismissTime < 150) {
                    return;
                }
                // When the minute chart is already showing, the current interval is checked in the
                // popup before the popup opens; an interval outside the six listed leaves the
                // previous check in place.
                if (chartView.chartType == 0) {
                    switch (chartView.minuteInterval) {
                        case 1:
                            minuteRadioGroup.check(R.id.popup_chart_radio_1);
                            break;
                        case 3:
                            minuteRadioGroup.check(R.id.popup_chart_radio_3);
                            break;
                        case 5:
                            minuteRadioGroup.check(R.id.popup_chart_radio_5);
                            break;
                        case 10:
                            minuteRadioGroup.check(R.id.popup_chart_radio_10);
                            break;
                        case 30:
                            minuteRadioGroup.check(R.id.popup_chart_radio_30);
                            break;
                        case 60:
                            minuteRadioGroup.check(R.id.popup_chart_radio_60);
                            break;
                    }
                    minutePopup.showAsDropDown(view, 0, 0);
                }
                else {
                    // On any other chart type the popup is skipped and the interval checked last
                    // is clicked again; that click goes through minuteClickListener and switches
                    // to the minute chart at that interval.
                    minuteRadioGroup.findViewById(minuteRadioGroup.getCheckedRadioButtonId ()).performClick();
                }
                return;
            }
            // Leaving minute mode removes the interval number from the minute button, which shows
            // only the bare suffix again.
            minuteButton.setText("분");
            if (id == R.id.page_chart_button_day) {
                if (dataType == 2) {
                    EventTracker.getInstance().track(Page.FOREIGN_STOCK_DETAIL, Category.FOREIGN_CHART, Objects.toString(Event.DAY_CHART, null), null, new HashMap<String, Object> ());
                }
                else {
                    EventTracker.getInstance().track(Page.STOCK_DETAIL, Category.CHART, Objects.toString(Event.DAY_CHART, null), null, new HashMap<String, Object> ());
                }
                i = 1;
            }
            else if (id == R.id.page_chart_button_week) {
                if (dataType == 2) {
                    EventTracker.getInstance().track(Page.FOREIGN_STOCK_DETAIL, Category.FOREIGN_CHART, Objects.toString(Event.WEEK_CHART, null), null, new HashMap<String, Object> ());
                }
                else {
                    EventTracker.getInstance().track(Page.STOCK_DETAIL, Category.CHART, Objects.toString(Event.WEEK_CHART, null), null, new HashMap<String, Object> ());
                }
                i = 2;
            }
            else if (id == R.id.page_chart_button_month) {
                // Month keeps the initial chart type 3
                if (dataType == 2) {
                    EventTracker.getInstance().track(Page.FOREIGN_STOCK_DETAIL, Category.FOREIGN_CHART, Objects.toString(Event.MONTH_CHART, null), null, new HashMap<String, Object> ());
                }
                else {
                    EventTracker.getInstance().track(Page.STOCK_DETAIL, Category.CHART, Objects.toString(Event.MONTH_CHART, null), null, new HashMap<String, Object> ());
                }
            }
            else {
                i = 1;
            }
            chartView.changeChartType(i, 1);
        }
    };
    /**
     * Handles an interval picked in the popup. It maps the radio id to minutes (an unmatched id
     * falls back to 1) and labels the minute button with that number. It then sets the chart to
     * type 0, reloads it and closes the popup.
     */
    private View.OnClickListener minuteClickListener = new View.OnClickListener() {
        @Override public final void onClick(View view) {
            int id = view.getId ();
            int interval = 1;
            if (id == R.id.popup_chart_radio_1) {
                minuteButton.setText("1분");
            }
            else if (id == R.id.popup_chart_radio_3) {
                interval = 3;
                minuteButton.setText("3분");
            }
            else if (id == R.id.popup_chart_radio_5) {
                interval = 5;
                minuteButton.setText("5분");
            }
            else if (id == R.id.popup_chart_radio_10) {
                interval = 10;
                minuteButton.setText("10분");
            }
            else if (id == R.id.popup_chart_radio_30) {
                interval = 30;
                minuteButton.setText("30분");
            }
            else if (id == R.id.popup_chart_radio_60) {
                interval = 60;
                minuteButton.setText("60분");
            }
            ChartView chart = chartView;
            // Set on the view's fields directly, not through changeChartType as the period buttons
            // do.
            chart.chartType = 0;
            chart.minuteInterval = interval;
            chart.reloadChart();
            // Closing the popup fires PopupDismissHandler, which stamps lastDismissTime and later
            // re-checks the period button.
            minutePopup.dismiss();
        }
    };
    private PopupWindow.OnDismissListener dismissListener = new PopupDismissHandler(this);
    /**
     * Opens ChartSettingActivity with three extras: the current setting key serialized to JSON (a
     * JSON null when there is no key), the chart's bundle flag and its chart type. The tracking
     * event is logged only for data type 2.
     */
    private View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            if (dataType == 2) {
                EventTracker.getInstance().track(Page.FOREIGN_STOCK_DETAIL, Category.FOREIGN_CHART, Objects.toString(Event.CHART_SETTING, null), null, new HashMap<String, Object> ());
            }
            Intent intent = new Intent (getContext (), ChartSettingActivity.class);
            JsonConverter converter = JsonProvider.getConverter ();
            StandardChartSettingDelegate.ChartSettingKey key = settingDelegate.getSettingKey ();
            intent.putExtra ("ChartSettingKey",
                    key == null ? converter.toJson (NullElement.INSTANCE) : converter.toJson (key, key.getClass ()));
            intent.putExtra ("ChartBundleFlag", chartView.bundleFlag);
            intent.putExtra ("ChartType", chartView.chartType);
            getContext ().startActivity (intent);
        }
    };

    public ChartTopLayout(Context context, AttributeSet attributeSet) {
        super (context, attributeSet);
        initViews ();
    }

    public ChartTopLayout(Context context) {
        super (context);
        initViews ();
    }

    /**
     * Lets PopupDismissHandler set the private dismiss time.
     */
    static void setLastDismissTime(ChartTopLayout layout, long time) {
        layout.lastDismissTime = time;
    }

    /**
     * Builds the views in a fixed order: the inflated layout, then listeners on every child of
     * both radio groups, then the minute popup, then the chart. The chart's delegate is set to
     * this layout, so its data requests arrive here. setDataType(0) runs last because it
     * configures chartView.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext ().getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added, so the root's layout params are generated
        // from this LinearLayout.
        View rootView = inflater.inflate (R.layout.stockplus_trade_page_chart_top, this, false);
        addView (rootView);
        ImageView imageView = rootView.findViewById (R.id.page_chart_setting_button);
        settingButton = imageView;
        imageView.setOnClickListener (settingClickListener);
        periodRadioGroup = findViewById (R.id.page_chart_button_group);
        for (int i = 0; i < periodRadioGroup.getChildCount (); i++) {
            periodRadioGroup.getChildAt (i).setOnClickListener (periodClickListener);
        }
        minuteButton = findViewById (R.id.page_chart_button_minutes);
        // The popup content has no parent, so its radio group is looked up in popupView, not in
        // this layout.
        ViewGroup popupView = (ViewGroup) inflater.inflate (R.layout.stockplus_trade_popup_chart_radio_horizontal, null);
        minuteRadioGroup = popupView.findViewById (R.id.popup_chart_radio_group_minutes);
        for (int i2 = 0; i2 < minuteRadioGroup.getChildCount (); i2++) {
            minuteRadioGroup.getChildAt (i2).setOnClickListener (minuteClickListener);
        }
        minuteRadioGroup.setButtonBackgroundColor (R.color.stockplus_trade_chart_popup_radiobutton_background_color);
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT.
        PopupWindow popupWindow = new PopupWindow (popupView, -1, -2);
        minutePopup = popupWindow;
        // The background drawable is set along with outside touchability so that a touch outside
        // the popup dismisses it and reaches the dismiss listener.
        popupWindow.setBackgroundDrawable (new BitmapDrawable ());
        minutePopup.setOutsideTouchable (true);
        minutePopup.setOnDismissListener (dismissListener);
        ChartView chartView = rootView.findViewById (R.id.page_price_chart);
        this.chartView = chartView;
        chartView.setDelegate (this);
        setDataType (0);
    }

    public void setPushPriceDelegate(PushPriceDelegate delegate) {
    }

    /**
     * Removes the upper and lower limit labels (ids 0 and 1) so that a stock without limits does
     * not keep labels from an earlier stock. The flag and symbol are stored before the reload
     * because requestData reads symbol.
     */
    public final void applySettings(StockChartInfo info) {
        chartView.priceLabels.removeLabels (new int[] {0, 1});
        bundleFlag = info.bundleFlag;
        symbol = info.symbol;
        chartView.reloadChart ();
        updateViews ();
    }

    public final void applySettings(LimitStockChartInfo info) {
        chartView.priceLabels.removeLabels (new int[] {0, 1});
        // Replaces limit labels 0 and 1 with the new upper and lower limit prices.
        chartView.priceLabels.addLabels (new PriceLabelSet.Label[] {
                new PriceLabelSet.Label (0, "상한", info.upperLimitPrice),
                new PriceLabelSet.Label (1, "하한", info.lowerLimitPrice)});
        bundleFlag = info.bundleFlag;
        symbol = info.symbol;
        chartView.reloadChart ();
        updateViews ();
    }

    /** Shows the stock's chart: its code is the symbol the candles are asked for. */
    public void setStock(StockItem stock) {
        // Reuses this layout's current bundleFlag field, which stays null until some applySettings
        // call has set it.
        applySettings(new StockChartInfo(stock.code, bundleFlag));
    }

    /**
     * Brings the period buttons and chart options in line with the chart's state. The minute
     * button shows the interval only on chart type 0; for example, interval 30 gives 30 followed
     * by the suffix, and other types show the bare suffix. The reverse leading indicator count is
     * written to the global ChartGlobalSetting: 5 when the option is enabled, otherwise 0.
     */
    private void updateViews() {
        minuteButton.setText("분");
        switch (chartView.chartType) {
            case 0:
                periodRadioGroup.check(R.id.page_chart_button_minutes);
                minuteButton.setText (new StringBuilder ("").append (chartView.minuteInterval).append ("분").toString ());
                break;
            case 1:
                periodRadioGroup.check(R.id.page_chart_button_day);
                break;
            case 2:
                periodRadioGroup.check(R.id.page_chart_button_week);
                break;
            case 3:
                periodRadioGroup.check(R.id.page_chart_button_month);
                break;
        }
        chartView.setHideSubChartLabel (settingDelegate.isSubChartLabelHidden ());
        chartView.setMagneticToolMode (settingDelegate.getMagneticToolMode ());
        ChartGlobalSetting.INSTANCE.setReverseLeadingIndicatorCount (settingDelegate.isReverseLeadingIndicator () ? 5 : 0);
    }

    /**
     * Switches between data type 2 and the other types. Type 2 gets four overlay fraction digits,
     * a variable-digit listener and chart bundle flag 0; the others get zero digits and flag 6. A
     * new TradeChartSettingDelegate is built on each switch, keyed by the host context's class
     * name plus a _FOREIGN suffix for type 2, so each side keeps its own saved settings. Passing
     * the current type does nothing.
     */
    public void setDataType(int i) {
        if (dataType == i) {
            return;
        }
        dataType = i;
        String str;
        if (dataType != 2) {
            chartView.setOverlayNumberFractionDigit (0);
            chartView.setVariableOverlayNumberFractionListener (null);
            chartView.bundleFlag = 6;
            str = getContext ().getClass ().getSimpleName ();
        }
        else {
            chartView.setOverlayNumberFractionDigit (4);
            chartView.setVariableOverlayNumberFractionListener (PriceFractionListener.INSTANCE);
            chartView.bundleFlag = 0;
            str = getContext ().getClass ().getSimpleName () + "_FOREIGN";
        }
        StandardChartSettingDelegate.ChartSettingKey key = new StandardChartSettingDelegate.ChartSettingKey (str, TAG, TAG);
        settingDelegate = new TradeChartSettingDelegate (chartView, key);
        settingDelegate.enableToolSaveLoad (new ChartToolSaveLoadListener (this));
        chartView.setChartSettingDelegate (settingDelegate);
    }

    /**
     * Pushes a live tick. The open, high, low and current price labels (ids 2 to 5) are replaced
     * first. Then the joined date and time are parsed, and the price, the volume and a label
     * formatted like the candles' dateLabel for the current chart type go to the chart.
     */
    public void setRealtimeValue(Float openPrice, Float currentPrice, Float highPrice, Float lowPrice, Integer volume, String dateText, String timeText) {
        chartView.priceLabels.removeLabels (2, 3, 4, 5);
        chartView.priceLabels.addLabels (new PriceLabelSet.Label[] {
                new PriceLabelSet.Label (2, "시가", openPrice.floatValue ()),
                new PriceLabelSet.Label (3, "고가", highPrice.floatValue ()),
                new PriceLabelSet.Label (4, "저가", lowPrice.floatValue ()),
                new PriceLabelSet.Label (5, "현재가", currentPrice.floatValue ())});
        try {
            // Any failure here, such as an unparseable date, is swallowed: the labels stay updated
            // but the chart gets no realtime value.
            Date date = compactFormat.parse (dateText + timeText);
            String label;
            switch (chartView.chartType) {
                case 0:
                case 4:
                    label = shortFormat.format (date);
                    break;
                case 3:
                    label = monthFormat.format (date);
                    break;
                default:
                    label = dateFormat.format (date);
                    break;
            }
            chartView.setRealtimeValue (currentPrice.floatValue (), volume.intValue (), label, date.getTime ());
        } catch (Exception unused) {
        }
    }

    public void setToolBoxButtonEnabled(boolean enabled) {
        chartView.setToolBoxButtonEnabled (enabled);
    }

    /**
     * Closes the minute popup before the view leaves its window; the dismiss still posts
     * PopupDismissHandler on this view.
     */
    @Override
    protected void onDetachedFromWindow() {
        minutePopup.dismiss ();
        super.onDetachedFromWindow ();
    }

    /**
     * Called by ChartView to load a page of candles from a cursor. Chart type 0 uses the minute
     * API with the current interval. Other types use the period API with days, weeks or months for
     * types 1 to 3, and an empty period for any other type. Both callbacks parse and convert the
     * reply the same way.
     */
    @Override
    public final void requestData(String cursor) {
        String period;
        switch (chartView.chartType) {
            case 1:
                period = "days";
                break;
            case 2:
                period = "weeks";
                break;
            case 3:
                period = "months";
                break;
            default:
                period = "";
                break;
        }
        // Captured so that a reply arriving after the user has changed chart type is dropped
        // instead of being parsed as the wrong period.
        final int requestType = chartView.chartType;
        if (chartView.chartType != 0) {
            ChartApi.requestPeriodChart (period, symbol, 300, cursor, new ResponseCallback () {
                @Override
                public final void onResponse(Object obj) {
                    List<JsonBeanAdapter> list;
                    String response = (String) obj;
                    // A reply is also dropped when the layout no longer has a parent or the body
                    // is null or empty; in those cases the loading flag is left as it is.
                    if (getParent () != null && response != null && response.length () != 0 && chartView.chartType == requestType) {
                        Type type;
                        // A response for an earlier chart type is dropped above, so the element
                        // type matches the type when the request was sent.
                        switch (chartView.chartType) {
                            case 0:
                                type = new MinuteChartListType ().type;
                                break;
                            case 1:
                                type = new DayChartListType ().type;
                                break;
                            case 2:
                                type = new WeekChartListType ().type;
                                break;
                            case 3:
                                type = new MonthChartListType ().type;
                                break;
                            case 4:
                                type = new IntradayChartListType ().type;
                                break;
                            default:
                                return;
                        }
                        // Malformed JSON yields a null list, which is then handled like an empty
                        // page.
                        try {
                            JsonConverter converter = JsonProvider.getConverter ();
                            list = response == null ? null : (List<JsonBeanAdapter>) converter.fromJson (new StringReader (response), type);
                        } catch (JsonSyntaxException unused) {
                            list = null;
                        }
                        if (list != null && list.size () != 0) {
                            ArrayList<ChartCandle> arrayList = new ArrayList ();
                            try {
                                for (JsonBeanAdapter jsonBeanAdapter : list) {
                                    ChartCandle candle = new ChartCandle ();
                                    candle.open = (float) jsonBeanAdapter.openPrice;
                                    candle.close = (float) jsonBeanAdapter.closePrice;
                                    candle.high = (float) jsonBeanAdapter.highPrice;
                                    candle.low = (float) jsonBeanAdapter.lowPrice;
                                    candle.volume = jsonBeanAdapter.volume;
                                    // One unparseable date drops the whole page and returns
                                    // after clearing the loading flag.
                                    Date date = fullFormat.parse (jsonBeanAdapter.date);
                                    switch (chartView.chartType) {
                                        case 0:
                                        case 4:
                                            candle.dateLabel = shortFormat.format (date);
                                            break;
                                        case 3:
                                            candle.dateLabel = monthFormat.format (date);
                                            break;
                                        default:
                                            candle.dateLabel = dateFormat.format (date);
                                            break;
                                    }
                                    candle.timeCode = jsonBeanAdapter.timeCode;
                                    // The key joins the label and the time code; for a day candle
                                    // it is the yyyy-MM-dd label, a colon, then the timeCode.
                                    candle.indexKey = candle.dateLabel + ":" + jsonBeanAdapter.timeCode;
                                    // Ownership and investor fields are copied only for data type
                                    // 0 and only from ExtendedBeanAdapter elements, which the
                                    // day-chart list type produces. A missing investor block
                                    // leaves Long.MIN_VALUE in all five volumes.
                                    if (dataType == 0 && (jsonBeanAdapter instanceof ExtendedBeanAdapter)) {
                                        ExtendedBeanAdapter extendedBeanAdapter = (ExtendedBeanAdapter) jsonBeanAdapter;
                                        candle.foreignOwnershipRate = extendedBeanAdapter.foreignOwnershipRate;
                                        candle.foreignOwnedShares = extendedBeanAdapter.foreignOwnedShares;
                                        ExtendedBeanAdapter.Investor investor = extendedBeanAdapter.investor;
                                        if (investor != null) {
                                            candle.individualVolume = investor.individualVolume;
                                            candle.foreignVolume = investor.foreignVolume;
                                            candle.institutionVolume = investor.institutionVolume;
                                            candle.corporateVolume = investor.corporateVolume;
                                            candle.programVolume = investor.programVolume;
                                        }
                                        else {
                                            candle.programVolume = Long.MIN_VALUE;
                                            candle.corporateVolume = Long.MIN_VALUE;
                                            candle.institutionVolume = Long.MIN_VALUE;
                                            candle.foreignVolume = Long.MIN_VALUE;
                                            candle.individualVolume = Long.MIN_VALUE;
                                        }
                                    }
                                    arrayList.add (candle);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace ();
                                if (chartView.progressView != null) {
                                    chartView.progressView.setVisibility (View.GONE);
                                }
                                chartView.loading = false;
                                return;
                            }
                            // The candle list is reversed from the reply's order before it goes to
                            // the chart, while lastDate is taken from the last element in the
                            // reply's own order.
                            Collections.reverse (arrayList);
                            boolean firstLoad = chartView.lastDate == null;
                            String lastDate = list.get (list.size () - 1).date;
                            // A page whose last date equals the one the chart already holds is not
                            // passed to setChartData; on the first load it always is.
                            if (firstLoad || !chartView.lastDate.equals (lastDate)) {
                                chartView.setChartData (arrayList, lastDate);
                            }
                        }
                        else {
                            // An empty or unparseable page ends paging: the progress view is
                            // hidden, loading is cleared and noMoreData is set.
                            ChartView chart = chartView;
                            if (chart.progressView != null) {
                                chart.progressView.setVisibility (View.GONE);
                            }
                            chart.loading = false;
                            chart.noMoreData = true;
                        }
                    }
                }
            });
        }
        else {
            // Minute branch: only chart type 0 reaches here, so the type switch below resolves to
            // MinuteChartListType, and the conversion matches the period branch above.
            ChartApi.requestMinuteChart (chartView.minuteInterval, symbol, cursor, new ResponseCallback () {
                @Override
                public final void onResponse(Object obj) {
                    List<JsonBeanAdapter> list;
                    String response = (String) obj;
                    if (getParent () != null && response != null && response.length () != 0 && chartView.chartType == requestType) {
                        Type type;
                        switch (chartView.chartType) {
                            case 0:
                                type = new MinuteChartListType ().type;
                                break;
                            case 1:
                                type = new DayChartListType ().type;
                                break;
                            case 2:
                                type = new WeekChartListType ().type;
                                break;
                            case 3:
                                type = new MonthChartListType ().type;
                                break;
                            case 4:
                                type = new IntradayChartListType ().type;
                                break;
                            default:
                                return;
                        }
                        try {
                            JsonConverter converter = JsonProvider.getConverter ();
                            list = response == null ? null : (List<JsonBeanAdapter>) converter.fromJson (new StringReader (response), type);
                        } catch (JsonSyntaxException unused) {
                            list = null;
                        }
                        if (list != null && list.size () != 0) {
                            ArrayList<ChartCandle> arrayList = new ArrayList ();
                            try {
                                for (JsonBeanAdapter jsonBeanAdapter : list) {
                                    ChartCandle candle = new ChartCandle ();
                                    candle.open = (float) jsonBeanAdapter.openPrice;
                                    candle.close = (float) jsonBeanAdapter.closePrice;
                                    candle.high = (float) jsonBeanAdapter.highPrice;
                                    candle.low = (float) jsonBeanAdapter.lowPrice;
                                    candle.volume = jsonBeanAdapter.volume;
                                    Date date = fullFormat.parse (jsonBeanAdapter.date);
                                    switch (chartView.chartType) {
                                        case 0:
                                        case 4:
                                            candle.dateLabel = shortFormat.format (date);
                                            break;
                                        case 3:
                                            candle.dateLabel = monthFormat.format (date);
                                            break;
                                        default:
                                            candle.dateLabel = dateFormat.format (date);
                                            break;
                                    }
                                    candle.timeCode = jsonBeanAdapter.timeCode;
                                    candle.indexKey = candle.dateLabel + ":" + jsonBeanAdapter.timeCode;
                                    if (dataType == 0 && (jsonBeanAdapter instanceof ExtendedBeanAdapter)) {
                                        ExtendedBeanAdapter extendedBeanAdapter = (ExtendedBeanAdapter) jsonBeanAdapter;
                                        candle.foreignOwnershipRate = extendedBeanAdapter.foreignOwnershipRate;
                                        candle.foreignOwnedShares = extendedBeanAdapter.foreignOwnedShares;
                                        ExtendedBeanAdapter.Investor investor = extendedBeanAdapter.investor;
                                        if (investor != null) {
                                            candle.individualVolume = investor.individualVolume;
                                            candle.foreignVolume = investor.foreignVolume;
                                            candle.institutionVolume = investor.institutionVolume;
                                            candle.corporateVolume = investor.corporateVolume;
                                            candle.programVolume = investor.programVolume;
                                        }
                                        else {
                                            candle.programVolume = Long.MIN_VALUE;
                                            candle.corporateVolume = Long.MIN_VALUE;
                                            candle.institutionVolume = Long.MIN_VALUE;
                                            candle.foreignVolume = Long.MIN_VALUE;
                                            candle.individualVolume = Long.MIN_VALUE;
                                        }
                                    }
                                    arrayList.add (candle);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace ();
                                if (chartView.progressView != null) {
                                    chartView.progressView.setVisibility (View.GONE);
                                }
                                chartView.loading = false;
                                return;
                            }
                            Collections.reverse (arrayList);
                            boolean firstLoad = chartView.lastDate == null;
                            String lastDate = list.get (list.size () - 1).date;
                            if (firstLoad || !chartView.lastDate.equals (lastDate)) {
                                chartView.setChartData (arrayList, lastDate);
                            }
                        }
                        else {
                            ChartView chart = chartView;
                            if (chart.progressView != null) {
                                chart.progressView.setVisibility (View.GONE);
                            }
                            chart.loading = false;
                            chart.noMoreData = true;
                        }
                    }
                }
            });
        }
    }

    // Fraction digits for an overlay price: two at or above 1, four below
    static int getFractionDigits(double value) {
        // For example, 1.0 gives 2 digits and 0.5 gives 4.
        if (value >= 1.0) {
            return 2;
        }
        return 4;
    }

    public interface PushPriceDelegate {
    }
}
