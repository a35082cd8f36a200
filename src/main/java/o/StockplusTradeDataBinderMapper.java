/*
 * Supplies the data binding library with the generated binding for each layout in this module,
 * keyed by layout resource id. The static layoutIndexes table turns an R.layout id into a local
 * index from 1 to 70. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the matching binding. InnerLayoutIdLookup gives the
 * reverse map, from tag string to layout id, and InnerBrLookup maps binding-property ids to their
 * names. All of these tables are static and are filled once, when each class is first loaded.
 * Layouts this module does not know produce null or 0, so the library can ask the mappers returned
 * by collectDependencies instead.
 */
package o;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's 70 data-binding layouts. Its only state is the static lookup tables,
 * which are written once during class initialisation and only read after that.
 */
public final class StockplusTradeDataBinderMapper extends DataBinderMapper {
  /**
   * Key is an R.layout id and value is a local index from 1 to 70. SparseIntArray.get returns 0
   * for a missing key, so 0 means "not one of ours". The 70 is only an initial capacity.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(70);
  
  static {
    // Indexes follow the layout names in alphabetical order, starting at 1. Each index must match
    // the case label in getDataBinder that builds the binding for that layout. Renumbering one
    // side without the other returns the wrong binding class, or the wrong "invalid tag" error.
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_actionbar_search_history_item, 1);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_auth_phone_number, 2);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_balance_sync, 3);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_foreign_stock_main, 4);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_notice, 5);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_setting, 6);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_setting_foreign_stock, 7);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_setting_local, 8);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_trade_password, 9);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_agreement, 10);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_agreement_allowed, 11);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_agreement_notice, 12);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_apply, 13);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_balance, 14);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_balance_setting, 15);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_select_account, 16);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_sync_balance, 17);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_user_verification, 18);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_activity_webview, 19);
    // The dialog layouts take indexes 20 to 29. They are all handled by the first switch in
    // getDataBinder.
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_dialog_foreign_stock_calculator_detail_quantity, 20);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_dialog_foreign_stock_calculator_simple_price, 21);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_dialog_foreign_stock_calculator_simple_quantity, 22);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_dialog_foreign_stock_order_complete, 23);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_dialog_foreign_stock_order_modify, 24);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_dialog_foreign_stock_order_request, 25);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_dialog_pairdata_combobox, 26);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_dialog_pairdata_combobox_item, 27);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_dialog_select_account_popup, 28);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_dialog_webview_fullscreen_popup, 29);
    // The fragment layouts take indexes 30 to 38.
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_fragment_foreign_stock_balance, 30);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_fragment_foreign_stock_chart, 31);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_fragment_foreign_stock_conclusion, 32);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_fragment_foreign_stock_order, 33);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_fragment_ustock_apply, 34);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_fragment_ustock_balance, 35);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_fragment_ustock_conclusion, 36);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_fragment_ustock_depository, 37);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_fragment_ustock_verification, 38);
    // The list-item layouts take indexes 39 to 42, and the popup layouts that follow take 43 to
    // 47.
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_list_item_foreignstock_order, 39);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_list_item_foreignstock_reservation_order, 40);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_list_item_ustock_balance, 41);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_list_item_ustock_select_account, 42);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_popup_balance_sync, 43);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_popup_foreignstock_balance_settings, 44);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_popup_foreignstock_trade_time_info2, 45);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_popup_order_input_bottom, 46);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_popup_ustock_conclusion_detail, 47);
    // The view layouts take 48 to 70, so they straddle the split at 50. Indexes 48 to 50 go
    // through the first switch and 51 to 70 through the second.
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_black_label_label_with_border_line, 48);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_common_date_layout, 49);
    // The common date layout and its "_binding" variant are separate resources. They have separate
    // indexes (49 and 50) and are built by different binding classes.
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_common_date_layout_binding, 50);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_label_with_border_line, 51);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_calculator_edit_text, 52);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_calculator_key_pad, 53);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_increment_decrement_edittext, 54);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_main_stock_info, 55);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_ask_price, 56);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_ask_price_item, 57);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_detail, 58);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_detail_sell_buy, 59);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_info, 60);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_modify_cancel, 61);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_reservation_cancel, 62);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_simple_ask_price, 63);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_tick_item, 64);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_fragment_ustock_apply_body_item, 65);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_increment_decrement_edittext, 66);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_label_label_with_border_line, 67);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_main_account_info, 68);
    // As with the date layouts, the main account info layout and its "_binding" variant get
    // separate indexes (68 and 69) and separate bindings.
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_main_account_info_binding, 69);
    layoutIndexes.put(com.torlavia.trading.R.layout.stockplus_trade_view_ustock_order_popup, 70);
  }

  /**
   * Builds the binding for a single-root layout. It looks up the local index, requires a non-null
   * tag on the root view, and compares the tag with the one string expected for that layout. A
   * match constructs the binding from the component and view, and a mismatch throws. It returns
   * null only when the layout id is not in layoutIndexes.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
      int layoutId) {
    // For example, the notice activity layout id yields 5. Any id outside this module's table
    // yields 0 and skips straight to the final return.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Data binding stores a "layout/<name>_0" string as the root view's tag. This tag is the
      // only check that the view really was inflated from the layout the caller named.
      final Object tag = view.getTag();
      // A null tag means the view did not come from a processed data-binding layout, or its tag
      // was cleared. Either way no binding can be chosen, so the method fails rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch covers indexes 1 to 50, and each of those cases either returns or throws. It
      // has no default, so indexes 51 to 70 fall through it to the second switch below.
      switch(localizedLayoutId) {
        case 1:
          // equals is called on the literal, so a tag that is not a String, or any other string,
          // just fails the comparison and falls to the throw. It never throws a ClassCastException
          // or NullPointerException.
          if ("layout/stockplus_trade_actionbar_search_history_item_0".equals(tag)) {
            return new HistoryRowBinding(mapperComponent, view);
          }
          // The message includes the tag that was received. This makes it easy to see which layout
          // the view really came from when the caller passed a mismatched layout id.
          throw new IllegalArgumentException("The tag for stockplus_trade_actionbar_search_history_item is invalid. Received: " + tag);
        case 2:
          if ("layout/stockplus_trade_activity_auth_phone_number_0".equals(tag)) {
            return new IdentityVerificationBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_auth_phone_number is invalid. Received: " + tag);
        case 3:
          if ("layout/stockplus_trade_activity_balance_sync_0".equals(tag)) {
            return new app.EnabledCallbackBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_balance_sync is invalid. Received: " + tag);
        case 4:
          if ("layout/stockplus_trade_activity_foreign_stock_main_0".equals(tag)) {
            return new ActivityForeignStockMainBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_foreign_stock_main is invalid. Received: " + tag);
        case 5:
          if ("layout/stockplus_trade_activity_notice_0".equals(tag)) {
            return new NoticeWebViewBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_notice is invalid. Received: " + tag);
        case 6:
          if ("layout/stockplus_trade_activity_setting_0".equals(tag)) {
            return new app.SettingCertBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_setting is invalid. Received: " + tag);
        case 7:
          if ("layout/stockplus_trade_activity_setting_foreign_stock_0".equals(tag)) {
            return new app.SettingFeesBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_setting_foreign_stock is invalid. Received: " + tag);
        case 8:
          if ("layout/stockplus_trade_activity_setting_local_0".equals(tag)) {
            return new ActivitySettingLocalBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_setting_local is invalid. Received: " + tag);
        case 9:
          if ("layout/stockplus_trade_activity_trade_password_0".equals(tag)) {
            return new app.PasswordDialogBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_trade_password is invalid. Received: " + tag);
        case 10:
          if ("layout/stockplus_trade_activity_ustock_agreement_0".equals(tag)) {
            return new app.ActivityUstockAgreementBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_ustock_agreement is invalid. Received: " + tag);
        case 11:
          if ("layout/stockplus_trade_activity_ustock_agreement_allowed_0".equals(tag)) {
            return new app.WebSubmitLayoutBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_ustock_agreement_allowed is invalid. Received: " + tag);
        case 12:
          if ("layout/stockplus_trade_activity_ustock_agreement_notice_0".equals(tag)) {
            return new app.WebSubmitStyleBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_ustock_agreement_notice is invalid. Received: " + tag);
        case 13:
          if ("layout/stockplus_trade_activity_ustock_apply_0".equals(tag)) {
            return new core.AccountInfoLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_ustock_apply is invalid. Received: " + tag);
        case 14:
          if ("layout/stockplus_trade_activity_ustock_balance_0".equals(tag)) {
            return new app.UstockBalanceBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_ustock_balance is invalid. Received: " + tag);
        case 15:
          if ("layout/stockplus_trade_activity_ustock_balance_setting_0".equals(tag)) {
            return new ActivityUstockBalanceSettingBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_ustock_balance_setting is invalid. Received: " + tag);
        case 16:
          if ("layout/stockplus_trade_activity_ustock_select_account_0".equals(tag)) {
            return new app.SelectAccountBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_ustock_select_account is invalid. Received: " + tag);
        case 17:
          if ("layout/stockplus_trade_activity_ustock_sync_balance_0".equals(tag)) {
            return new ActivityUstockSyncBalanceBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_ustock_sync_balance is invalid. Received: " + tag);
        case 18:
          if ("layout/stockplus_trade_activity_ustock_user_verification_0".equals(tag)) {
            return new AgreeButtonsBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_ustock_user_verification is invalid. Received: " + tag);
        case 19:
          if ("layout/stockplus_trade_activity_webview_0".equals(tag)) {
            return new WebViewLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_activity_webview is invalid. Received: " + tag);
        case 20:
          if ("layout/stockplus_trade_dialog_foreign_stock_calculator_detail_quantity_0".equals(tag)) {
            return new MultiCalculatorBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_dialog_foreign_stock_calculator_detail_quantity is invalid. Received: " + tag);
        case 21:
          if ("layout/stockplus_trade_dialog_foreign_stock_calculator_simple_price_0".equals(tag)) {
            return new CalculatorBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_dialog_foreign_stock_calculator_simple_price is invalid. Received: " + tag);
        case 22:
          if ("layout/stockplus_trade_dialog_foreign_stock_calculator_simple_quantity_0".equals(tag)) {
            return new ForeignStockCalculatorBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_dialog_foreign_stock_calculator_simple_quantity is invalid. Received: " + tag);
        case 23:
          if ("layout/stockplus_trade_dialog_foreign_stock_order_complete_0".equals(tag)) {
            return new app.OrderCompleteDialogBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_dialog_foreign_stock_order_complete is invalid. Received: " + tag);
        case 24:
          if ("layout/stockplus_trade_dialog_foreign_stock_order_modify_0".equals(tag)) {
            return new OrderModifyBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_dialog_foreign_stock_order_modify is invalid. Received: " + tag);
        case 25:
          if ("layout/stockplus_trade_dialog_foreign_stock_order_request_0".equals(tag)) {
            return new core.ForeignStockOrderDialogBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_dialog_foreign_stock_order_request is invalid. Received: " + tag);
        case 26:
          if ("layout/stockplus_trade_dialog_pairdata_combobox_0".equals(tag)) {
            return new FooterLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_dialog_pairdata_combobox is invalid. Received: " + tag);
        case 27:
          if ("layout/stockplus_trade_dialog_pairdata_combobox_item_0".equals(tag)) {
            return new OrderTypeOptionBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_dialog_pairdata_combobox_item is invalid. Received: " + tag);
        case 28:
          if ("layout/stockplus_trade_dialog_select_account_popup_0".equals(tag)) {
            return new DialogSelectAccountPopupBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_dialog_select_account_popup is invalid. Received: " + tag);
        case 29:
          if ("layout/stockplus_trade_dialog_webview_fullscreen_popup_0".equals(tag)) {
            return new HeaderWebViewBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_dialog_webview_fullscreen_popup is invalid. Received: " + tag);
        case 30:
          if ("layout/stockplus_trade_fragment_foreign_stock_balance_0".equals(tag)) {
            return new app.BalanceFragmentBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_fragment_foreign_stock_balance is invalid. Received: " + tag);
        case 31:
          if ("layout/stockplus_trade_fragment_foreign_stock_chart_0".equals(tag)) {
            return new FragmentForeignStockChartBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_fragment_foreign_stock_chart is invalid. Received: " + tag);
        case 32:
          if ("layout/stockplus_trade_fragment_foreign_stock_conclusion_0".equals(tag)) {
            return new TotalsBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_fragment_foreign_stock_conclusion is invalid. Received: " + tag);
        case 33:
          if ("layout/stockplus_trade_fragment_foreign_stock_order_0".equals(tag)) {
            return new StockOrderAskPriceBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_fragment_foreign_stock_order is invalid. Received: " + tag);
        case 34:
          if ("layout/stockplus_trade_fragment_ustock_apply_0".equals(tag)) {
            return new StockOrderFormBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_fragment_ustock_apply is invalid. Received: " + tag);
        case 35:
          if ("layout/stockplus_trade_fragment_ustock_balance_0".equals(tag)) {
            return new BalanceTableBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_fragment_ustock_balance is invalid. Received: " + tag);
        case 36:
          if ("layout/stockplus_trade_fragment_ustock_conclusion_0".equals(tag)) {
            return new TradeViewBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_fragment_ustock_conclusion is invalid. Received: " + tag);
        case 37:
          if ("layout/stockplus_trade_fragment_ustock_depository_0".equals(tag)) {
            return new OrderListBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_fragment_ustock_depository is invalid. Received: " + tag);
        case 38:
          if ("layout/stockplus_trade_fragment_ustock_verification_0".equals(tag)) {
            // The class built for this layout lacks the usual "Binding" suffix. It is still
            // returned as a ViewDataBinding, so it must extend that type for this line to compile.
            return new NavigationRes(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_fragment_ustock_verification is invalid. Received: " + tag);
        case 39:
          if ("layout/stockplus_trade_list_item_foreignstock_order_0".equals(tag)) {
            return new TradeOrderBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_list_item_foreignstock_order is invalid. Received: " + tag);
        case 40:
          if ("layout/stockplus_trade_list_item_foreignstock_reservation_order_0".equals(tag)) {
            return new app.TradeCellBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_list_item_foreignstock_reservation_order is invalid. Received: " + tag);
        case 41:
          if ("layout/stockplus_trade_list_item_ustock_balance_0".equals(tag)) {
            return new app.HeaderBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_list_item_ustock_balance is invalid. Received: " + tag);
        case 42:
          if ("layout/stockplus_trade_list_item_ustock_select_account_0".equals(tag)) {
            return new CertificationStepBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_list_item_ustock_select_account is invalid. Received: " + tag);
        case 43:
          if ("layout/stockplus_trade_popup_balance_sync_0".equals(tag)) {
            return new BalanceSyncBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_popup_balance_sync is invalid. Received: " + tag);
        case 44:
          if ("layout/stockplus_trade_popup_foreignstock_balance_settings_0".equals(tag)) {
            return new common.FeesExchangeBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_popup_foreignstock_balance_settings is invalid. Received: " + tag);
        case 45:
          if ("layout/stockplus_trade_popup_foreignstock_trade_time_info2_0".equals(tag)) {
            return new PopupForeignstockTradeTimeInfo2Binding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_popup_foreignstock_trade_time_info2 is invalid. Received: " + tag);
        case 46:
          if ("layout/stockplus_trade_popup_order_input_bottom_0".equals(tag)) {
            return new DialogPopupBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_popup_order_input_bottom is invalid. Received: " + tag);
        case 47:
          if ("layout/stockplus_trade_popup_ustock_conclusion_detail_0".equals(tag)) {
            return new PopupUstockConclusionDetailBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_popup_ustock_conclusion_detail is invalid. Received: " + tag);
        case 48:
          if ("layout/stockplus_trade_view_black_label_label_with_border_line_0".equals(tag)) {
            return new LabelBorderLineLayoutBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_view_black_label_label_with_border_line is invalid. Received: " + tag);
        case 49:
          if ("layout/stockplus_trade_view_common_date_layout_0".equals(tag)) {
            return new TitleDateBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_view_common_date_layout is invalid. Received: " + tag);
        case 50:
          if ("layout/stockplus_trade_view_common_date_layout_binding_0".equals(tag)) {
            // The "_binding" variant of the date layout gets its own binding class, which differs
            // from the one in case 49.
            return new CommonDateLayoutBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for stockplus_trade_view_common_date_layout_binding is invalid. Received: " + tag);
      }
      // Only indexes 51 to 70 can reach this point, because every index from 1 to 50 has already
      // returned or thrown above.
      if(localizedLayoutId > 50) {
        switch(localizedLayoutId) {
          case 51:
            if ("layout/stockplus_trade_view_foreign_label_with_border_line_0".equals(tag)) {
              // The cases from here to 70 follow the same pattern as the first switch: an exact
              // tag match constructs the binding, and anything else throws
              // IllegalArgumentException with the tag.
              return new ViewForeignLabelWithBorderLineBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_label_with_border_line is invalid. Received: " + tag);
          case 52:
            if ("layout/stockplus_trade_view_foreign_stock_calculator_edit_text_0".equals(tag)) {
              return new ViewForeignStockCalculatorEditTextBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_stock_calculator_edit_text is invalid. Received: " + tag);
          case 53:
            if ("layout/stockplus_trade_view_foreign_stock_calculator_key_pad_0".equals(tag)) {
              return new ViewForeignStockCalculatorKeyPadBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_stock_calculator_key_pad is invalid. Received: " + tag);
          case 54:
            if ("layout/stockplus_trade_view_foreign_stock_increment_decrement_edittext_0".equals(tag)) {
              return new ViewForeignStockIncrementDecrementEdittextBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_stock_increment_decrement_edittext is invalid. Received: " + tag);
          case 55:
            if ("layout/stockplus_trade_view_foreign_stock_main_stock_info_0".equals(tag)) {
              return new app.StockInfoBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_stock_main_stock_info is invalid. Received: " + tag);
          case 56:
            if ("layout/stockplus_trade_view_foreign_stock_order_ask_price_0".equals(tag)) {
              return new common.ForeignStockOrderAskPriceBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_stock_order_ask_price is invalid. Received: " + tag);
          case 57:
            if ("layout/stockplus_trade_view_foreign_stock_order_ask_price_item_0".equals(tag)) {
              return new app.AskPriceBindingImpl(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_stock_order_ask_price_item is invalid. Received: " + tag);
          case 58:
            if ("layout/stockplus_trade_view_foreign_stock_order_detail_0".equals(tag)) {
              return new app.OrderDetailRadioGroupBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_stock_order_detail is invalid. Received: " + tag);
          case 59:
            if ("layout/stockplus_trade_view_foreign_stock_order_detail_sell_buy_0".equals(tag)) {
              return new ForeignStockTradeBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_stock_order_detail_sell_buy is invalid. Received: " + tag);
          case 60:
            if ("layout/stockplus_trade_view_foreign_stock_order_info_0".equals(tag)) {
              return new app.OrderInfoBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_stock_order_info is invalid. Received: " + tag);
          case 61:
            if ("layout/stockplus_trade_view_foreign_stock_order_modify_cancel_0".equals(tag)) {
              return new ButtonListBindingImpl(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_stock_order_modify_cancel is invalid. Received: " + tag);
          case 62:
            if ("layout/stockplus_trade_view_foreign_stock_order_reservation_cancel_0".equals(tag)) {
              return new ReservationBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_stock_order_reservation_cancel is invalid. Received: " + tag);
          case 63:
            if ("layout/stockplus_trade_view_foreign_stock_order_simple_ask_price_0".equals(tag)) {
              return new AskPriceBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_stock_order_simple_ask_price is invalid. Received: " + tag);
          case 64:
            if ("layout/stockplus_trade_view_foreign_stock_order_tick_item_0".equals(tag)) {
              return new TradeSummaryBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_foreign_stock_order_tick_item is invalid. Received: " + tag);
          case 65:
            if ("layout/stockplus_trade_view_fragment_ustock_apply_body_item_0".equals(tag)) {
              return new ViewFragmentUstockApplyBodyItemBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_fragment_ustock_apply_body_item is invalid. Received: " + tag);
          case 66:
            if ("layout/stockplus_trade_view_increment_decrement_edittext_0".equals(tag)) {
              return new ViewIncrementDecrementEdittextBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_increment_decrement_edittext is invalid. Received: " + tag);
          case 67:
            if ("layout/stockplus_trade_view_label_label_with_border_line_0".equals(tag)) {
              return new LabelWithBorderLineBindingImpl(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_label_label_with_border_line is invalid. Received: " + tag);
          case 68:
            if ("layout/stockplus_trade_view_main_account_info_0".equals(tag)) {
              return new ViewMainAccountInfoBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_main_account_info is invalid. Received: " + tag);
          case 69:
            if ("layout/stockplus_trade_view_main_account_info_binding_0".equals(tag)) {
              return new AccountInfoBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for stockplus_trade_view_main_account_info_binding is invalid. Received: " + tag);
          case 70:
            if ("layout/stockplus_trade_view_ustock_order_popup_0".equals(tag)) {
              return new ViewUstockOrderPopupBinding(mapperComponent, view);
            }
            // This is the last index in layoutIndexes. A new layout added with index 71 needs a
            // case of its own, or it will fall through to return null despite being registered.
            throw new IllegalArgumentException("The tag for stockplus_trade_view_ustock_order_popup is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id was not in layoutIndexes, because every registered
    // index returns or throws above. Returning null here lets the data binding library try its
    // other mappers.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. It returns null for an empty or
   * null array. For a registered layout it still requires the first view to carry a tag, and
   * throws if that tag is null. Every path that does not throw returns null, so no layout here is
   * bound through this overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. A null tag, or a tag not among
   * the 70 known strings, gives 0. For example, "layout/stockplus_trade_activity_notice_0" returns
   * the notice activity's layout id, and layoutIndexes maps that id to 5.
   */
  @Override
  public final int getLayoutId(String tag) {
    // This check is needed because a HashMap lookup with a null key would just miss. Returning
    // early makes null mean 0 explicitly.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded: a missing key gives 0 instead of a NullPointerException from unboxing
    // null.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Maps a binding-property id to its name. SparseArray.get returns null for any id outside 0 to
   * 52.
   */
  @Override
  public final String convertBrIdToString(int localizedId) {
    return InnerBrLookup.sKeys.get(localizedId);
  }

  /**
   * Lists the mappers consulted for what this one does not handle: the base adapters mapper and
   * the common module's mapper (LayoutlessDataBinderMapper). A new list and new instances are
   * created on every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity is 2 because exactly two mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutlessDataBinderMapper());
    return result;
  }

  /**
   * Holds the table of binding-property names, indexed 0 to 52. Two of the names, at ids 30 and
   * 40, are not literals. They are rebuilt at class load by decodeString from encodedChars,
   * decodeKey and a per-call mask.
   */
  static final class InnerBrLookup {
    /**
     * This counter is written by decodeString on each step, and the static initialiser reads it
     * once at the end.
     */
    private static int decodeCounter;
    /**
     * This is the long factor that decodeString multiplies by each character index. It is set only
     * by initEncodedChars.
     */
    private static long decodeKey;
    /**
     * This array holds the twelve source characters that decodeString reads by offset. It stays
     * null until initEncodedChars runs.
     */
    private static char[] encodedChars;
    /**
     * decodeString reads this field to choose which character formula it applies. The value is
     * assigned in the static initialiser before and after the decoding calls.
     */
    private static int decodeState;
    /**
     * The capacity of 53 matches the 53 ids, 0 to 52, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(53);
    static {
      // This must be set before decodeString runs. With decodeState at 1, the branch value inside
      // decodeString is 1 + 9 = 10, which is even, so every character of both decoded names goes
      // through the XOR formula.
      decodeState = 1;
      // This must run before the two decodeString calls. Otherwise encodedChars is still null and
      // the first call throws NullPointerException during class initialisation.
      initEncodedChars();
      // Id 0, "_all", is the data binding library's id for "every property changed", which is why
      // it sits at 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "accountAdapter");
      sKeys.put(3, "adapter");
      sKeys.put(4, "begin_date");
      sKeys.put(5, "checkagreement");
      sKeys.put(6, "checknotice");
      sKeys.put(7, "conclusion_adapter");
      sKeys.put(8, "deposit_adapter");
      sKeys.put(9, "depository_adapter");
      sKeys.put(10, "desc");
      sKeys.put(11, "desc_message");
      sKeys.put(12, "desc_message2");
      sKeys.put(13, "desc_message3");
      sKeys.put(14, "disable_account_password");
      sKeys.put(15, "enableForeignStock");
      sKeys.put(16, "end_date");
      sKeys.put(17, "handler");
      sKeys.put(18, "holdstock_adapter");
      sKeys.put(19, "inputs");
      sKeys.put(20, "isBuy");
      sKeys.put(21, "isBuyOrder");
      sKeys.put(22, "isDisabled");
      sKeys.put(23, "isReservation");
      sKeys.put(24, "isSimple");
      sKeys.put(25, "isWithoutPrice");
      sKeys.put(26, "is_login");
      sKeys.put(27, "item");
      sKeys.put(28, "login_text");
      sKeys.put(29, "logo_image");
      // This uses 7 characters of encodedChars starting at offset 0, so indexes 0 to 6. intern()
      // returns the pooled instance, so the name is the same object as an equal string literal
      // elsewhere.
      sKeys.put(30, decodeString(7, '\u446b', 0).intern());
      sKeys.put(31, "order");
      sKeys.put(32, "pair_data");
      sKeys.put(33, "price_string");
      sKeys.put(34, "quantity");
      sKeys.put(35, "quantity_string");
      sKeys.put(36, "selected");
      sKeys.put(37, "stock_code");
      sKeys.put(38, "stock_name");
      sKeys.put(39, "sync_adapter");
      // This uses 5 characters from offset 7, so indexes 7 to 11. Together with the call for id
      // 30, it consumes all 12 entries of encodedChars and leaves none unused.
      sKeys.put(40, decodeString(5, '\u2dc3', 7).intern());
      sKeys.put(41, "title_image");
      sKeys.put(42, "total_price");
      sKeys.put(43, "unlistStockAllowd");
      sKeys.put(44, "use_account");
      sKeys.put(45, "use_desc");
      sKeys.put(46, "use_desc2");
      sKeys.put(47, "use_desc3");
      sKeys.put(48, "use_total");
      sKeys.put(49, "versionName");
      // The names are case-sensitive, so "viewState" here and "viewstate" on the next line are
      // distinct properties with distinct ids, 50 and 51.
      sKeys.put(50, "viewState");
      sKeys.put(51, "viewstate");
      sKeys.put(52, "visiable");
      // After the two decodeString calls, decodeCounter holds 10, the last branch value set. So
      // next is 101 and decodeState becomes 101. A later call would compute a branch value of 110,
      // which is still even and still selects the XOR formula.
      int next = decodeCounter + 91;
      decodeState = next % 128;
      int parity = next % 2;
    }

    // Decodes a string stored in encodedChars, starting at offset.
    private static String decodeString(int length, char mask, int offset) {
      // With decodeState at 1, step is 42 and decodeCounter is set to 42. The loop below
      // overwrites it again.
      int step = decodeState + 41;
      decodeCounter = step % 128;
      int parity = step % 2;
      // The result has exactly length characters. The caller must keep offset + length at or below
      // 12, or the read from encodedChars throws ArrayIndexOutOfBoundsException.
      char[] chars = new char[length];
      int index = 0;
      while (index < length) {
        // decodeState is not changed inside this loop, so branch has the same value, and takes the
        // same path, for every index in one call.
        int branch = decodeState + 9;
        decodeCounter = branch % 128;
        if (branch % 2 != 0) {
          chars[index] = (char) (int) ((encodedChars[offset << index] | index + decodeKey) / mask);
          index += 12;
          continue;
        }
        // The index is multiplied by decodeKey as a long. That product is XORed with the source
        // character and the mask, and the result is narrowed to int and then to char, which keeps
        // only the low 16 bits. At index 0 the product is 0, so the first character is just the
        // source character XOR the mask.
        chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
        // Each pass of this path writes one character and moves to the next index. A call of
        // length 7 therefore runs 7 times.
        index++;
      }
      // The char array is copied into a new String and then discarded.
      return new String(chars);
    }

    static void initEncodedChars() {
      // These 12 characters are read only by decodeString. The offsets and lengths used by the two
      // calls above cover them exactly.
      encodedChars = new char[]{'\u4406', '\u41fe', '\u4ff8', '\u55c8', '\u53ca', '\u59bc', '\u67ae', '\u2db7',
          '\u285a', '\u2657', '\u3c7f', '\u3a66'};
      // The factor is multiplied by each character index in decodeString. It must be set here,
      // together with encodedChars, before any decoding runs.
      decodeKey = 2038275716785636848L;
    }
  }

  /**
   * Holds the reverse of layoutIndexes, keyed by the same tag strings that getDataBinder compares
   * against. Its contents must stay in step with that method. A layout registered there but
   * missing here makes getLayoutId return 0 for a valid tag.
   */
  static final class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 70 up to a table of 128 with a resize threshold of
     * 96, so all 70 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);
    static {
      // Each key is "layout/" + layout name + "_0", which is the exact tag string checked in
      // getDataBinder. Each value is the R.layout id that layoutIndexes uses as its key.
      sKeys.put("layout/stockplus_trade_actionbar_search_history_item_0", com.torlavia.trading.R.layout.stockplus_trade_actionbar_search_history_item);
      sKeys.put("layout/stockplus_trade_activity_auth_phone_number_0", com.torlavia.trading.R.layout.stockplus_trade_activity_auth_phone_number);
      sKeys.put("layout/stockplus_trade_activity_balance_sync_0", com.torlavia.trading.R.layout.stockplus_trade_activity_balance_sync);
      sKeys.put("layout/stockplus_trade_activity_foreign_stock_main_0", com.torlavia.trading.R.layout.stockplus_trade_activity_foreign_stock_main);
      sKeys.put("layout/stockplus_trade_activity_notice_0", com.torlavia.trading.R.layout.stockplus_trade_activity_notice);
      sKeys.put("layout/stockplus_trade_activity_setting_0", com.torlavia.trading.R.layout.stockplus_trade_activity_setting);
      sKeys.put("layout/stockplus_trade_activity_setting_foreign_stock_0", com.torlavia.trading.R.layout.stockplus_trade_activity_setting_foreign_stock);
      sKeys.put("layout/stockplus_trade_activity_setting_local_0", com.torlavia.trading.R.layout.stockplus_trade_activity_setting_local);
      sKeys.put("layout/stockplus_trade_activity_trade_password_0", com.torlavia.trading.R.layout.stockplus_trade_activity_trade_password);
      sKeys.put("layout/stockplus_trade_activity_ustock_agreement_0", com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_agreement);
      sKeys.put("layout/stockplus_trade_activity_ustock_agreement_allowed_0", com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_agreement_allowed);
      sKeys.put("layout/stockplus_trade_activity_ustock_agreement_notice_0", com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_agreement_notice);
      sKeys.put("layout/stockplus_trade_activity_ustock_apply_0", com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_apply);
      sKeys.put("layout/stockplus_trade_activity_ustock_balance_0", com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_balance);
      sKeys.put("layout/stockplus_trade_activity_ustock_balance_setting_0", com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_balance_setting);
      sKeys.put("layout/stockplus_trade_activity_ustock_select_account_0", com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_select_account);
      sKeys.put("layout/stockplus_trade_activity_ustock_sync_balance_0", com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_sync_balance);
      sKeys.put("layout/stockplus_trade_activity_ustock_user_verification_0", com.torlavia.trading.R.layout.stockplus_trade_activity_ustock_user_verification);
      sKeys.put("layout/stockplus_trade_activity_webview_0", com.torlavia.trading.R.layout.stockplus_trade_activity_webview);
      sKeys.put("layout/stockplus_trade_dialog_foreign_stock_calculator_detail_quantity_0", com.torlavia.trading.R.layout.stockplus_trade_dialog_foreign_stock_calculator_detail_quantity);
      sKeys.put("layout/stockplus_trade_dialog_foreign_stock_calculator_simple_price_0", com.torlavia.trading.R.layout.stockplus_trade_dialog_foreign_stock_calculator_simple_price);
      sKeys.put("layout/stockplus_trade_dialog_foreign_stock_calculator_simple_quantity_0", com.torlavia.trading.R.layout.stockplus_trade_dialog_foreign_stock_calculator_simple_quantity);
      sKeys.put("layout/stockplus_trade_dialog_foreign_stock_order_complete_0", com.torlavia.trading.R.layout.stockplus_trade_dialog_foreign_stock_order_complete);
      sKeys.put("layout/stockplus_trade_dialog_foreign_stock_order_modify_0", com.torlavia.trading.R.layout.stockplus_trade_dialog_foreign_stock_order_modify);
      sKeys.put("layout/stockplus_trade_dialog_foreign_stock_order_request_0", com.torlavia.trading.R.layout.stockplus_trade_dialog_foreign_stock_order_request);
      sKeys.put("layout/stockplus_trade_dialog_pairdata_combobox_0", com.torlavia.trading.R.layout.stockplus_trade_dialog_pairdata_combobox);
      sKeys.put("layout/stockplus_trade_dialog_pairdata_combobox_item_0", com.torlavia.trading.R.layout.stockplus_trade_dialog_pairdata_combobox_item);
      sKeys.put("layout/stockplus_trade_dialog_select_account_popup_0", com.torlavia.trading.R.layout.stockplus_trade_dialog_select_account_popup);
      sKeys.put("layout/stockplus_trade_dialog_webview_fullscreen_popup_0", com.torlavia.trading.R.layout.stockplus_trade_dialog_webview_fullscreen_popup);
      sKeys.put("layout/stockplus_trade_fragment_foreign_stock_balance_0", com.torlavia.trading.R.layout.stockplus_trade_fragment_foreign_stock_balance);
      sKeys.put("layout/stockplus_trade_fragment_foreign_stock_chart_0", com.torlavia.trading.R.layout.stockplus_trade_fragment_foreign_stock_chart);
      sKeys.put("layout/stockplus_trade_fragment_foreign_stock_conclusion_0", com.torlavia.trading.R.layout.stockplus_trade_fragment_foreign_stock_conclusion);
      sKeys.put("layout/stockplus_trade_fragment_foreign_stock_order_0", com.torlavia.trading.R.layout.stockplus_trade_fragment_foreign_stock_order);
      sKeys.put("layout/stockplus_trade_fragment_ustock_apply_0", com.torlavia.trading.R.layout.stockplus_trade_fragment_ustock_apply);
      sKeys.put("layout/stockplus_trade_fragment_ustock_balance_0", com.torlavia.trading.R.layout.stockplus_trade_fragment_ustock_balance);
      sKeys.put("layout/stockplus_trade_fragment_ustock_conclusion_0", com.torlavia.trading.R.layout.stockplus_trade_fragment_ustock_conclusion);
      sKeys.put("layout/stockplus_trade_fragment_ustock_depository_0", com.torlavia.trading.R.layout.stockplus_trade_fragment_ustock_depository);
      sKeys.put("layout/stockplus_trade_fragment_ustock_verification_0", com.torlavia.trading.R.layout.stockplus_trade_fragment_ustock_verification);
      sKeys.put("layout/stockplus_trade_list_item_foreignstock_order_0", com.torlavia.trading.R.layout.stockplus_trade_list_item_foreignstock_order);
      sKeys.put("layout/stockplus_trade_list_item_foreignstock_reservation_order_0", com.torlavia.trading.R.layout.stockplus_trade_list_item_foreignstock_reservation_order);
      sKeys.put("layout/stockplus_trade_list_item_ustock_balance_0", com.torlavia.trading.R.layout.stockplus_trade_list_item_ustock_balance);
      sKeys.put("layout/stockplus_trade_list_item_ustock_select_account_0", com.torlavia.trading.R.layout.stockplus_trade_list_item_ustock_select_account);
      sKeys.put("layout/stockplus_trade_popup_balance_sync_0", com.torlavia.trading.R.layout.stockplus_trade_popup_balance_sync);
      sKeys.put("layout/stockplus_trade_popup_foreignstock_balance_settings_0", com.torlavia.trading.R.layout.stockplus_trade_popup_foreignstock_balance_settings);
      sKeys.put("layout/stockplus_trade_popup_foreignstock_trade_time_info2_0", com.torlavia.trading.R.layout.stockplus_trade_popup_foreignstock_trade_time_info2);
      sKeys.put("layout/stockplus_trade_popup_order_input_bottom_0", com.torlavia.trading.R.layout.stockplus_trade_popup_order_input_bottom);
      sKeys.put("layout/stockplus_trade_popup_ustock_conclusion_detail_0", com.torlavia.trading.R.layout.stockplus_trade_popup_ustock_conclusion_detail);
      sKeys.put("layout/stockplus_trade_view_black_label_label_with_border_line_0", com.torlavia.trading.R.layout.stockplus_trade_view_black_label_label_with_border_line);
      sKeys.put("layout/stockplus_trade_view_common_date_layout_0", com.torlavia.trading.R.layout.stockplus_trade_view_common_date_layout);
      sKeys.put("layout/stockplus_trade_view_common_date_layout_binding_0", com.torlavia.trading.R.layout.stockplus_trade_view_common_date_layout_binding);
      sKeys.put("layout/stockplus_trade_view_foreign_label_with_border_line_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_label_with_border_line);
      sKeys.put("layout/stockplus_trade_view_foreign_stock_calculator_edit_text_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_calculator_edit_text);
      sKeys.put("layout/stockplus_trade_view_foreign_stock_calculator_key_pad_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_calculator_key_pad);
      sKeys.put("layout/stockplus_trade_view_foreign_stock_increment_decrement_edittext_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_increment_decrement_edittext);
      sKeys.put("layout/stockplus_trade_view_foreign_stock_main_stock_info_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_main_stock_info);
      sKeys.put("layout/stockplus_trade_view_foreign_stock_order_ask_price_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_ask_price);
      sKeys.put("layout/stockplus_trade_view_foreign_stock_order_ask_price_item_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_ask_price_item);
      sKeys.put("layout/stockplus_trade_view_foreign_stock_order_detail_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_detail);
      sKeys.put("layout/stockplus_trade_view_foreign_stock_order_detail_sell_buy_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_detail_sell_buy);
      sKeys.put("layout/stockplus_trade_view_foreign_stock_order_info_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_info);
      sKeys.put("layout/stockplus_trade_view_foreign_stock_order_modify_cancel_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_modify_cancel);
      sKeys.put("layout/stockplus_trade_view_foreign_stock_order_reservation_cancel_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_reservation_cancel);
      sKeys.put("layout/stockplus_trade_view_foreign_stock_order_simple_ask_price_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_simple_ask_price);
      sKeys.put("layout/stockplus_trade_view_foreign_stock_order_tick_item_0", com.torlavia.trading.R.layout.stockplus_trade_view_foreign_stock_order_tick_item);
      sKeys.put("layout/stockplus_trade_view_fragment_ustock_apply_body_item_0", com.torlavia.trading.R.layout.stockplus_trade_view_fragment_ustock_apply_body_item);
      sKeys.put("layout/stockplus_trade_view_increment_decrement_edittext_0", com.torlavia.trading.R.layout.stockplus_trade_view_increment_decrement_edittext);
      sKeys.put("layout/stockplus_trade_view_label_label_with_border_line_0", com.torlavia.trading.R.layout.stockplus_trade_view_label_label_with_border_line);
      sKeys.put("layout/stockplus_trade_view_main_account_info_0", com.torlavia.trading.R.layout.stockplus_trade_view_main_account_info);
      sKeys.put("layout/stockplus_trade_view_main_account_info_binding_0", com.torlavia.trading.R.layout.stockplus_trade_view_main_account_info_binding);
      // This is the 70th and last entry, matching index 70 in layoutIndexes and the final case of
      // the second switch.
      sKeys.put("layout/stockplus_trade_view_ustock_order_popup_0", com.torlavia.trading.R.layout.stockplus_trade_view_ustock_order_popup);
    }
  }
}
