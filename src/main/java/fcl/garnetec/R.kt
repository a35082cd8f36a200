/*
 * Groups fixed integer constants by kind in nested holders, alongside small mutable holders for
 * order rows, order selection, stock order info and screen flags. R itself cannot be built because
 * its constructor is private, so callers use the nested types directly, as R.drawable.btn_horizon
 * or R.OrderItem(). The drawable, id and layout groups also carry instance fields with is-methods,
 * and those exist only on objects created separately from their companion constants. The styleable
 * object pairs each int array with index constants, so an entry is read as the array element at
 * its index. Apart from isBrowserReady, which asks recentStockData whether it is disconnected,
 * each method only returns a field.
 */
package fcl.garnetec

import com.torlavia.android.stock.model.StockplusTradeTradeData
import com.torlavia.trading.foreignstock.main.ForeignStockMainActivity
import com.torlavia.trading.tracker.Category
import com.torlavia.trading.tracker.Page
import common.AnimationStart
import common.BrowserImplBase
import o.ExtendedBeanAdapter
import common.ItemReceiver
import common.ReceiveResult
import o.RecentStockData
import o.MarketData
import o.ShuffleMode

class R private constructor() {
    /** One option row of an order setting: its title and subtitle, and whether it shows, is enabled, checked, selected, highlighted. */
    class OrderItem {
        @JvmField var title: String? = null
        @JvmField var subtitle: String? = null
        /**
         * For an is-prefixed property Kotlin names the accessors isEnabled() and setEnabled(), so
         * Java callers use those. This flag starts true, as does isVisible, while the other three
         * start false.
         */
        var isEnabled = true
        var isVisible = true
        /**
         * isChecked and isSelected are separate flags, and nothing here keeps them in step, so
         * setting one leaves the other as it was.
         */
        var isChecked = false
        var isSelected = false
        var isHighlighted = false
    }

    /** An open order picked for a batch cancel: its number, open quantity, detail and condition. */
    class SelectStockItem {
        /**
         * This starts null and is never checked here, so an empty or null number passes through
         * unchanged.
         */
        @JvmField var orderNumber: String? = null
        /**
         * This Long starts at 0 and has no bounds, so zero or negative quantities are stored as
         * given.
         */
        @JvmField var quantity: Long = 0
        @JvmField var orderDetail: String? = null
        /**
         * This is typed as o.OrderCondition and is null by default. Like the other three fields,
         * it is a public JVM field with no accessor.
         */
        @JvmField var condition: o.OrderCondition? = null
    }

    /**
     * The order-info strip's stock: the stock, its price (a raw market value, read through a hidden
     * class, or a computed one), its last trade, and whether the order is a buy.
     */
    class StockOrderItem {
        /**
         * All four object fields start null and are independent: rawPrice and priceResult may both
         * be set, and nothing here chooses between them.
         */
        @JvmField var stock: o.StockInfo? = null
        @JvmField var rawPrice: app.RawPrice? = null
        @JvmField var priceResult: app.PriceResult? = null
        @JvmField var recentStock: app.RecentStock? = null
        /**
         * This is false until a caller sets it, and Java sees it as isBuySide() and setBuySide().
         */
        var isBuySide = false
    }

    /** The user-id row that the user-id select binding shows; nothing in the tree reads its members. */
    class cancelAll

    /** The foreign-stock screen's state: whether its request went out and succeeded, and its check ran and passed. */
    class ForeignStockViewState {
        /**
         * All four start false, and nothing links a flag to its partner, so requestSucceeded and
         * checkPassed hold whatever was last written whether or not requested or checked is set.
         */
        var requested = false
        var requestSucceeded = false
        var checked = false
        var checkPassed = false
    }

    /**
     * This holds companion int constants, read statically as R.drawable.name, and per-instance
     * references that exist only on an object made with R.drawable(). Every instance field starts
     * null or false except page and category.
     */
    class drawable {
        var extendedBeanAdapter: ExtendedBeanAdapter? = null
        var receiveResult: ReceiveResult? = null
        var shuffleMode: ShuffleMode? = null
        var animationStart: AnimationStart? = null
        var remoteAction = false
        var itemReceiver: ItemReceiver? = null
        var mainActivity: ForeignStockMainActivity? = null
        var tradeData: StockplusTradeTradeData? = null
        var browserImplBase: BrowserImplBase? = null
        /**
         * Because the type is a nullable Double, a missing price is null rather than 0.0.
         */
        var price: Double? = null
        var recentStockData: RecentStockData? = null
        /**
         * page and category start at their DEFAULT members rather than null and are declared
         * non-null, so they can never hold null.
         */
        var page: Page = Page.DEFAULT
        var category: Category = Category.DEFAULT
        /**
         * This returns true only when recentStockData is set and not disconnected. Null data gives
         * false, isDisconnected() true gives false, and false gives true.
         */
        fun isBrowserReady(): Boolean {
            // recentStockData is used through its realtime-data base: ready while not disconnected.
            val impl: MarketData? = recentStockData
            // The assignment to a MarketData? local compiles only because RecentStockData is a
            // MarketData subtype. The elvis turns a null anywhere in the safe-call chain into
            // false.
            return impl?.isDisconnected()?.not() ?: false
        }

        /**
         * This returns remoteAction as stored, which starts false and is never set here.
         */
        fun isRemote(): Boolean {
            return remoteAction
        }

        /**
         * These are compile-time ints inlined at each use, so a changed value reaches a caller
         * only after that caller is rebuilt.
         */
        companion object {
            const val action_layout_button_bg = 2131230816
            const val ambilwarna_alphacheckered = 2131230817
            const val ambilwarna_alphacheckered_tiled = 2131230818
            const val ambilwarna_arrow_down = 2131230819
            const val ambilwarna_arrow_right = 2131230820
            /**
             * ambilwarna_cursor also appears in id with a different value, 2131296525. The two
             * never clash because each is reached through its own group.
             */
            const val ambilwarna_cursor = 2131230821
            const val ambilwarna_hue = 2131230822
            const val ambilwarna_target = 2131230823
            /**
             * Values follow the names sorted as strings, not by tool number. btn_chart_tool_1 is
             * 2131230826, btn_chart_tool_10 through _12_selectable take 2131230827 to 2131230835,
             * and only then does btn_chart_tool_1_pressed take 2131230836, because '1' sorts
             * before '_'.
             */
            const val btn_chart_tool_1 = 2131230826
            const val btn_chart_tool_1_pressed = 2131230836
            const val btn_chart_tool_1_selectable = 2131230837
            const val btn_chart_tool_10 = 2131230827
            const val btn_chart_tool_10_pressed = 2131230828
            const val btn_chart_tool_10_selectable = 2131230829
            const val btn_chart_tool_11 = 2131230830
            const val btn_chart_tool_11_pressed = 2131230831
            const val btn_chart_tool_11_selectable = 2131230832
            const val btn_chart_tool_12 = 2131230833
            const val btn_chart_tool_12_pressed = 2131230834
            const val btn_chart_tool_12_selectable = 2131230835
            const val btn_chart_tool_2 = 2131230838
            const val btn_chart_tool_2_pressed = 2131230839
            const val btn_chart_tool_2_selectable = 2131230840
            const val btn_chart_tool_3 = 2131230841
            const val btn_chart_tool_3_pressed = 2131230842
            const val btn_chart_tool_3_selectable = 2131230843
            const val btn_chart_tool_4 = 2131230844
            const val btn_chart_tool_4_pressed = 2131230845
            const val btn_chart_tool_4_selectable = 2131230846
            const val btn_chart_tool_5 = 2131230847
            const val btn_chart_tool_5_pressed = 2131230848
            const val btn_chart_tool_5_selectable = 2131230849
            const val btn_chart_tool_6 = 2131230850
            const val btn_chart_tool_6_pressed = 2131230851
            const val btn_chart_tool_6_selectable = 2131230852
            const val btn_chart_tool_7 = 2131230853
            const val btn_chart_tool_7_pressed = 2131230854
            const val btn_chart_tool_7_selectable = 2131230855
            const val btn_chart_tool_8 = 2131230856
            const val btn_chart_tool_8_pressed = 2131230857
            const val btn_chart_tool_8_selectable = 2131230858
            const val btn_chart_tool_9 = 2131230859
            const val btn_chart_tool_9_pressed = 2131230860
            const val btn_chart_tool_9_selectable = 2131230861
            /**
             * The run skips from 2131230861 to 2131230868 here, so values are not contiguous and
             * cannot be worked out from their neighbours.
             */
            const val btn_horizon = 2131230868
            const val btn_stock_chart_edit = 2131230873
            const val chart_arrow_down_big = 2131230874
            const val chart_arrow_up_big = 2131230875
            const val chart_price_info_layout_bg = 2131230876
            const val chart_radio_button_bg = 2131230877
            const val chart_setting_item_edit_text = 2131230878
            const val chart_tool_box_layout_bg = 2131230879
            const val icon_add_table_chart_detail_pop = 2131230918
            const val icon_chartanalysis_adjust = 2131230919
            const val icon_close_chart_detail_pop = 2131230920
            const val icon_hide_table_chart_detail_pop = 2131230921
        }
    }

    /**
     * Like drawable, this mixes static int constants with five instance flags. Each flag is a
     * public property that starts false, with an is-method that returns it unchanged.
     */
    class id {
        var enabled = false
        var defaultEnabled = false
        var cancelled = false
        var allCancelled = false
        var notified = false
        /**
         * This reads cancelled, so its result changes whenever cancelled is written. allCancelled
         * is a separate field, read only through isAllCancelled.
         */
        fun isDefaultCancelled(): Boolean {
            return cancelled
        }

        fun isEnabled(): Boolean {
            return enabled
        }

        /**
         * This returns defaultEnabled, which is independent of enabled, so setting one leaves the
         * other as it was.
         */
        fun isDefaultEnabled(): Boolean {
            return defaultEnabled
        }

        fun isNotified(): Boolean {
            return notified
        }

        fun isAllCancelled(): Boolean {
            return allCancelled
        }

        companion object {
            /**
             * The action_layout values run without a gap from 2131296321 to 2131296352, all 32 in
             * a row, then jump to 2131296523 at ambilwarna_alphaCheckered.
             */
            const val action_layout_bottom_list_view = 2131296321
            const val action_layout_button_alarm_1 = 2131296322
            const val action_layout_button_alarm_2 = 2131296323
            const val action_layout_button_copy = 2131296324
            const val action_layout_button_delete = 2131296325
            const val action_layout_button_edit = 2131296326
            const val action_layout_button_group_edit = 2131296327
            const val action_layout_button_group_save = 2131296328
            const val action_layout_button_group_standard_1 = 2131296329
            const val action_layout_button_group_standard_2 = 2131296330
            const val action_layout_button_group_standard_3 = 2131296331
            const val action_layout_button_save = 2131296332
            const val action_layout_button_tool_1 = 2131296333
            const val action_layout_button_tool_2 = 2131296334
            const val action_layout_candle_info = 2131296335
            const val action_layout_icon_state_collapsed = 2131296336
            const val action_layout_icon_state_normal = 2131296337
            const val action_layout_price_info = 2131296338
            const val action_layout_price_info_close_gap = 2131296339
            const val action_layout_price_info_close_value = 2131296340
            const val action_layout_price_info_high_gap = 2131296341
            const val action_layout_price_info_high_title = 2131296342
            const val action_layout_price_info_high_value = 2131296343
            const val action_layout_price_info_low_gap = 2131296344
            const val action_layout_price_info_low_title = 2131296345
            const val action_layout_price_info_low_value = 2131296346
            const val action_layout_price_info_open_gap = 2131296347
            const val action_layout_price_info_open_value = 2131296348
            const val action_layout_price_info_time = 2131296349
            const val action_layout_price_info_trans = 2131296350
            const val action_layout_toggle_button_touch_area = 2131296351
            const val action_layout_toggle_button_touch_area2 = 2131296352
            const val ambilwarna_alphaCheckered = 2131296523
            const val ambilwarna_alphaCursor = 2131296524
            const val ambilwarna_cursor = 2131296525
            const val ambilwarna_dialogView = 2131296526
            const val ambilwarna_newColor = 2131296527
            const val ambilwarna_oldColor = 2131296528
            const val ambilwarna_overlay = 2131296529
            const val ambilwarna_pref_widget_box = 2131296530
            const val ambilwarna_state = 2131296531
            const val ambilwarna_target = 2131296532
            const val ambilwarna_viewContainer = 2131296533
            const val ambilwarna_viewHue = 2131296534
            const val ambilwarna_viewSatBri = 2131296535
            const val chart_color_setting_btn_negative = 2131296711
            const val chart_color_setting_btn_positive = 2131296712
            const val chart_color_setting_picker = 2131296713
            const val chart_setting_sub_btn_negative = 2131296715
            const val chart_setting_sub_btn_positive = 2131296716
            const val chart_setting_sub_btn_reset = 2131296717
            const val chart_setting_sub_content_view = 2131296718
            const val chart_setting_sub_item_check = 2131296719
            const val chart_setting_sub_item_color = 2131296720
            const val chart_setting_sub_item_color_fill = 2131296721
            const val chart_setting_sub_item_color_text = 2131296722
            const val chart_setting_sub_item_mode = 2131296723
            const val chart_setting_sub_item_radio_1 = 2131296724
            const val chart_setting_sub_item_radio_2 = 2131296725
            const val chart_setting_sub_item_radio_3 = 2131296726
            const val chart_setting_sub_item_radio_group = 2131296727
            const val chart_setting_sub_item_title = 2131296728
            const val chart_setting_sub_item_value = 2131296729
            const val chart_setting_sub_item_value_hint = 2131296730
            const val chart_setting_sub_item_view_check = 2131296731
            const val chart_setting_sub_item_view_line = 2131296732
            const val chart_setting_sub_item_view_line_check = 2131296733
            const val chart_setting_sub_item_view_mode = 2131296734
            const val chart_setting_sub_item_view_text = 2131296735
            const val chart_setting_sub_item_view_value = 2131296736
            const val chart_setting_sub_item_view_value_line = 2131296737
            const val chart_setting_sub_item_width = 2131296738
            const val chart_setting_sub_title = 2131296739
            const val chart_setting_tool_btn_negative = 2131296740
            const val chart_setting_tool_btn_positive = 2131296741
            const val chart_setting_tool_btn_reset = 2131296742
            const val chart_setting_tool_content_view = 2131296743
            const val chart_setting_tool_title = 2131296744
            const val layout_chart_progressBar = 2131297144
            const val layout_chart_progressText = 2131297145
            const val layout_tool_box = 2131297146
            const val layout_tool_box_empty = 2131297147
            const val list_chart_add_btn = 2131297164
            const val list_chart_checkBox = 2131297165
            const val list_chart_remove_btn = 2131297166
            const val list_chart_setting_btn = 2131297167
            const val list_item_divider = 2131297181
            const val list_item_layout = 2131297182
            const val list_item_margin = 2131297183
            const val list_item_rate = 2131297184
            const val list_item_text = 2131297198
            const val list_item_title = 2131297214
            const val list_item_value = 2131297215
            const val popup_chart_setting_listview = 2131297355
            const val popup_chart_setting_ok = 2131297356
            const val title = 2131297553
            /**
             * The tool_button values run contiguously from 2131297558 to 2131297569 in the names'
             * string order, which is why undo_all comes before undo_one.
             */
            const val tool_button_diagonal_line = 2131297558
            const val tool_button_divide_3 = 2131297559
            const val tool_button_divide_4 = 2131297560
            const val tool_button_horizontal_line = 2131297561
            const val tool_button_oval = 2131297562
            const val tool_button_rate = 2131297563
            const val tool_button_rectangle = 2131297564
            const val tool_button_text = 2131297565
            const val tool_button_trend_line = 2131297566
            const val tool_button_triangle = 2131297567
            const val tool_button_undo_all = 2131297568
            const val tool_button_undo_one = 2131297569
        }
    }

    /**
     * This holds two nullable text fields and five false-starting flags. label and cancelLabel
     * have no is-method and are read through their property accessors, while each flag's is-method
     * returns it as stored.
     */
    class layout {
        var enabled = false
        var label: String? = null
        var stubEnabled = false
        var cancelled = false
        var cancelLabel: String? = null
        var notified = false
        var defaultImplSet = false
        fun isEnabled(): Boolean {
            return enabled
        }

        fun isCancelled(): Boolean {
            return cancelled
        }

        fun isNotified(): Boolean {
            return notified
        }

        fun isStubEnabled(): Boolean {
            return stubEnabled
        }

        /**
         * This returns defaultImplSet, which starts false and is never set here.
         */
        fun isDefaultImplSet(): Boolean {
            return defaultImplSet
        }

        companion object {
            const val ambilwarna_dialog = 2131492893
            const val ambilwarna_pref_widget = 2131492894
            /**
             * The futurewiz_chart entries from 2131492911 to 2131492923 are contiguous, while the
             * two ambilwarna entries sit lower at 2131492893 and 2131492894.
             */
            const val futurewiz_chart_dialog_setting_color_popup = 2131492911
            const val futurewiz_chart_dialog_setting_sub_item_view = 2131492912
            const val futurewiz_chart_dialog_setting_sub_popup = 2131492913
            const val futurewiz_chart_dialog_setting_tool_popup = 2131492914
            const val futurewiz_chart_layout_custom_action = 2131492915
            const val futurewiz_chart_layout_setting = 2131492916
            const val futurewiz_chart_layout_tool_box = 2131492917
            const val futurewiz_chart_list_checkbox = 2131492918
            const val futurewiz_chart_list_crosshair_layout = 2131492919
            const val futurewiz_chart_list_header = 2131492920
            const val futurewiz_chart_list_spinner = 2131492921
            const val futurewiz_chart_list_spinner_dropdown = 2131492922
            const val futurewiz_chart_progress_dialog = 2131492923
        }
    }

    /**
     * Each index constant is a position in the array named by its prefix. For example,
     * GarneTec_roundValue = 2 selects GarneTec[2]. The two must change together, or
     * attribute reads pick the wrong slot.
     */
    object styleable {
        /**
         * This is index 0 into the one-entry AmbilWarnaPreference array, the only valid index
         * there. Any higher index would throw ArrayIndexOutOfBoundsException on read.
         */
        const val AmbilWarnaPreference_supportsAlpha = 0
        /**
         * The four GarneTec indices run from 0 to 3 with no gaps, matching the four entries
         * in the array below.
         */
        const val GarneTec_lineColor = 0
        const val GarneTec_linePadding = 1
        const val GarneTec_roundValue = 2
        const val GarneTec_spinnerColor = 3
        /**
         * val fixes only the reference: any caller can still write IntArray elements, and a write
         * changes what every index constant into that array reads.
         */
        val AmbilWarnaPreference = intArrayOf(
            2130969300
        )
        /**
         * The entries are in ascending order, and their positions are what the GarneTec_
         * constants refer to. Inserting or reordering an entry requires renumbering those
         * constants.
         */
        val GarneTec = intArrayOf(
            2130969083,
            2130969085,
            2130969225,
            2130969263
        )
    }
}
