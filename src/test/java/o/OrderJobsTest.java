package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.ForeignStockOrder;
import com.torlavia.trading.manager.order.OrderManager;
import com.torlavia.trading.manager.order.OrderTypeOption;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Page;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.Observable;
import order.ApiResponse;
import order.ForeignOrder;
import order.OrderRequestData;
import order.TradingApplyActivity;

/** Order jobs: the order screen's apply popup, a foreign modify order, the order history list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderJobsTest {

    private static <T extends androidx.fragment.app.Fragment> FragmentActivity host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        return activity;
    }

    @Test
    public void orderScreenApplyPopupOpensTheApplyScreen() {
        TradeFragment fragment = new TradeFragment();
        FragmentActivity activity = host(fragment);

        new ApplyPopupLambda(fragment).invoke();
        ConfirmDialog dialog = fragment.getApplyDialog();
        assertTrue(dialog.isShowing());
        // message, spanned message and check box rows, then the apply notice
        assertEquals(4, dialog.bodyLayout.getChildCount());
        dialog.findViewById(R.id.dialog_submit).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradingApplyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(TradingApplyActivity.extraValue(), started.getStringExtra(TradingApplyActivity.extraKey()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unansweredModifyOrderIsReportedAndNotCountedAsModified() {
        OrderModifyViewModel viewModel = new OrderModifyViewModel(RuntimeEnvironment.getApplication(), new OrderModifyViewModel.ScreenInfo(
                RuntimeEnvironment.getApplication(), Page.FOREIGN_ORDER, Category.ORDER));
        List<String> toasts = new ArrayList<>();
        List<OrderRequest> modified = new ArrayList<>();
        viewModel.getToastSubject().subscribe(toasts::add);
        viewModel.getModifiedOrders().subscribe(modified::add);

        OrderRequest request = new OrderRequest();
        request.orderKind = ForeignStockOrder.MODIFY;
        OrderSubmitter.submit(viewModel, RuntimeEnvironment.getApplication(), request, new OrderModifyCallback(viewModel));

        assertEquals(Arrays.asList(RuntimeEnvironment.getApplication().getString(R.string.stockplus_trade_order_failed)), toasts);
        assertTrue(modified.isEmpty());
        new OrderModifyCallback(viewModel).onSuccess(request);
        assertEquals(Arrays.asList(request), modified);
    }

    @Test
    public void modifyAnswerIsPublishedUnlessItCarriesAnError() {
        io.reactivex.subjects.PublishSubject<OrderResponse> results = io.reactivex.subjects.PublishSubject.create();
        io.reactivex.subjects.PublishSubject<ApiResponse> errors = io.reactivex.subjects.PublishSubject.create();
        List<OrderResponse> published = new ArrayList<>();
        List<ApiResponse> failed = new ArrayList<>();
        results.subscribe(published::add);
        errors.subscribe(failed::add);
        ForeignOrder.Companion.ResultObserver observer = new ForeignOrder.Companion.ResultObserver(
                new OrderRequestData("AAPL", ForeignStockOrder.BUY, null, 1), results, errors);

        observer.onNext(new ApiResponse(new ApiResponse.Header("E01"),
                new ApiResponse.Body("rejected", null, new ApiResponse.Description(null, null))));
        assertTrue(published.isEmpty());
        assertEquals("E01", failed.get(0).INotificationSideChannel.cancel);

        observer.onNext(new ApiResponse(new ApiResponse.Header("0000"),
                new ApiResponse.Body(null, null, new ApiResponse.Description("정정 완료", "1주"))));
        OrderResponse response = published.get(0);
        assertEquals(ForeignStockOrder.MODIFY, response.foreignStockOrder);
        assertEquals("AAPL", response.symbol);
        assertEquals("정정 완료", response.description);
        assertEquals("1주", response.descriptionDetail);
        assertEquals(1, failed.size());
    }

    @Test
    public void historyRefreshLoadsTheRowsOfItsRequest() {
        OrderDetailFragment fragment = new OrderDetailFragment();
        host(fragment);
        fragment.getViewModel().setRequest(Observable.<Object>just(Arrays.asList("a", "b")));

        // the request runs at once on the test thread; its answer waits on the main looper
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
        try {
            OrderDetailFragment.refresh(fragment);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
        assertTrue(fragment.getLoading());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.getLoading());
        assertEquals(Arrays.asList("a", "b"), fragment.getRows());
    }

    @Test
    public void orderTypeBoxOpensItsListAndPicksTheTappedType() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        PairDataComboBox box = new PairDataComboBox(activity, Robolectric.buildAttributeSet().build());
        OrderTypeOption.Item limit = new OrderTypeOption.Item("00", "지정가", OrderTypeOption.SectionType.MODIFY,
                OrderTypeOption.WithPriceType.WITH_PRICE, OrderTypeOption.TradeType.NORMAL, null);
        OrderTypeOption.Item market = new OrderTypeOption.Item("03", "시장가", OrderTypeOption.SectionType.MODIFY,
                OrderTypeOption.WithPriceType.WITHOUT_PRICE, OrderTypeOption.TradeType.NORMAL, null);
        box.getItems().addAll(Arrays.asList(limit, market));
        box.setItem(new String[]{limit.name, market.name}, 0);
        List<String> picked = new ArrayList<>();
        box.setOnComboBoxSelectedListener((v, position, label) -> picked.add(position + " " + label));

        box.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup rows = dialog.findViewById(R.id.layout);
        assertEquals(2, rows.getChildCount());
        // each row's layout gets its binding from the app's mapper, which shows the type's name
        android.view.ViewGroup row = (android.view.ViewGroup) rows.getChildAt(1);
        assertTrue(androidx.databinding.DataBindingUtil.getBinding(row) instanceof OrderTypeOptionBinding);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("시장가", ((android.widget.TextView) row.getChildAt(0)).getText().toString());
        row.performClick();

        assertEquals(market, box.selectedItem());
        assertEquals(Arrays.asList("1 시장가"), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void foreignOrderFormShowsTheSideAndOrderKindAndStepsTheQuantity() {
        app.ForeignStockOrderDetailSellBuyView view = new app.ForeignStockOrderDetailSellBuyView(RuntimeEnvironment.getApplication());
        o.ForeignStockOrder.ViewModel viewModel = new o.ForeignStockOrder.ViewModel();
        viewModel.getOrderState().setRateInfo(new o.ForeignStockOrder.RateInfo(1000));
        view.setOrderViewModel(viewModel);
        app.ForeignStockOrderDetailSellBuyBinding form = view.binding;

        // sell side, ordinary order
        view.setBuyOrder(false);
        form.executePendingBindings();
        assertEquals(android.view.View.GONE, form.buyOrderOption.getVisibility());
        assertEquals(android.view.View.VISIBLE, form.sellOrderOption.getVisibility());
        assertEquals(android.view.View.VISIBLE, form.sellButton.getVisibility());
        assertEquals(android.view.View.GONE, form.reservationSellButton.getVisibility());

        // a reserved order swaps the buttons
        view.setReservation(true);
        form.executePendingBindings();
        assertEquals(android.view.View.GONE, form.sellButton.getVisibility());
        assertEquals(android.view.View.VISIBLE, form.reservationSellButton.getVisibility());

        view.setOrderPrice(new BigDecimal("2.5"));
        view.setQuantity(3);
        form.quantityEditText.getBinding().plusButton.performClick();
        form.quantityEditText.getBinding().plusButton.performClick();
        form.quantityEditText.getBinding().minusButton.performClick();
        assertEquals(4, form.quantityEditText.getValue().intValue());
        view.updateTotalPrice();
        // 4 x 2.5, and in won at 1000 a unit
        assertEquals("10.00", form.textTotalPrice.getText().toString());
        assertEquals("10,000", form.textExchangedTotalPrice.getText().toString());
        assertEquals("2,500", form.textExchangedPrice.getText().toString());
    }

    @Test
    public void modifyCancelPanelResetsWithNoPickAndItsModifyTapStopsAtTheHiddenTracker() {
        // its orders come in through hidden reply fields (setUnsignOrderList), and picking one stops at the hidden tracker
        ModifyCancelOrderView view = new ModifyCancelOrderView(RuntimeEnvironment.getApplication());
        o.ForeignStockOrder.ViewModel viewModel = new o.ForeignStockOrder.ViewModel();
        view.setOrderViewModel(viewModel);

        view.reset();
        assertEquals(0, view.adapter.getCount());
        assertFalse(view.binding.modify.isEnabled());
        assertFalse(view.binding.cancel.isEnabled());
        assertFalse(viewModel.getOrderState().isOrderInProgress());
        try {
            view.binding.modify.performClick();
            org.junit.Assert.fail("the tracker is hidden");
        } catch (IllegalStateException e) {
            assertEquals("core.ClassResolver", e.getStackTrace()[0].getClassName());
            assertEquals("core.EventTracker.getInstance", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
            assertEquals(ModifyCancelOrderView.class.getName(), e.getStackTrace()[4].getClassName());
        }
    }

    @Test
    public void foreignMainMarketSwitchStopsAtTheHiddenTrackerAndStaysOpen() {
        com.torlavia.trading.foreignstock.main.ForeignStockMainActivity activity = Robolectric.buildActivity(
                com.torlavia.trading.foreignstock.main.ForeignStockMainActivity.class).setup().get();
        android.view.View button = activity.findViewById(R.id.market_switch_button);
        assertTrue(shadowOf(button).getOnClickListener() instanceof ForeignStockClickListener);

        button.performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void feeAndExchangeChoicesFollowTheStateAndOnlyTheFeeChoiceIsLocked() {
        common.FeesExchangeBinding binding = new common.FeesExchangeBinding(null, android.view.View.inflate(
                RuntimeEnvironment.getApplication(), R.layout.stockplus_trade_popup_foreignstock_balance_settings, null));
        common.FeesExchangeOptions.State state = new common.FeesExchangeOptions.State();
        state.firstChoice = 1;
        state.secondChoice = 2;
        binding.setState(state);
        binding.executePendingBindings();
        assertTrue(binding.firstChoiceButton1.isChecked());
        assertFalse(binding.firstChoiceButton1.isEnabled());
        // a choice other than 0 or 1 ticks neither button; the exchange-rate buttons stay enabled
        assertFalse(binding.secondChoiceButton0.isChecked() || binding.secondChoiceButton1.isChecked());
        assertTrue(binding.secondChoiceButton0.isEnabled());

        state.enabled = 1;
        binding.setState(state);
        binding.executePendingBindings();
        assertTrue(binding.firstChoiceButton0.isEnabled());
    }

    @Test
    public void orderPanelCancelGoesOutBusyAndAnUnansweredCancelIsAnError() {
        app.OrderActionPanel panel = new app.OrderActionPanel();
        host(panel);
        // the panel's own cancel path stops at the hidden session lookup
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> app.OrderActionPanel.cancelTransaction(panel, 1L, 2L));
        assertEquals("app.ClassResolver", e.getStackTrace()[0].getClassName());
        assertEquals("app.OrderActionPanel$Companion.cancelTransaction", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());

        boolean[] failed = {false};
        panel.prepareCancel();
        assertTrue(panel.isBusy());
        panel.sendCancelRequest("100", 2, 1L, new ArrayList<>(), new OrderManager.OrderListener() {
            @Override public void onOrder(common.Order order) {}
            @Override public void onError() { failed[0] = true; }
        });
        assertFalse(panel.isBusy());
        assertTrue(failed[0]);
    }

    @Test
    public void orderFormPanelsStopAtHiddenLookups() {
        trade.OrderFragment orderFragment = new trade.OrderFragment();
        host(orderFragment);
        IllegalStateException buy = assertThrows(IllegalStateException.class, () -> trade.OrderFragment.placeBuy(orderFragment, 1000L));
        assertEquals("trade.ClassResolver", buy.getStackTrace()[0].getClassName());
        assertEquals("trade.OrderFragment$Companion.placeBuy", buy.getStackTrace()[1].getClassName() + "." + buy.getStackTrace()[1].getMethodName());
        IllegalStateException sell = assertThrows(IllegalStateException.class, () -> trade.OrderFragment.placeSell(orderFragment, 1000L));
        assertEquals("trade.ClassResolver", sell.getStackTrace()[0].getClassName());
        assertEquals("trade.OrderFragment$Companion.placeSell", sell.getStackTrace()[1].getClassName() + "." + sell.getStackTrace()[1].getMethodName());

        trade.AskPriceOrderPanel askPricePanel = new trade.AskPriceOrderPanel();
        host(askPricePanel);
        assertTrue(askPricePanel.getHostActivity() != null);
        // letting go of the panel first reads its hidden notification names
        IllegalStateException release = assertThrows(IllegalStateException.class, askPricePanel::release);
        assertEquals("trade.AskPriceOrderPanel.decode", release.getStackTrace()[0].getClassName() + "." + release.getStackTrace()[0].getMethodName());
        assertEquals("trade.AskPriceOrderPanel.release", release.getStackTrace()[1].getClassName() + "." + release.getStackTrace()[1].getMethodName());

        // the order book drops packets and the ask-price order panel notifications while not shown (nothing shows them)
        trade.OrderBookScreen bookScreen = new trade.OrderBookScreen();
        host(bookScreen);
        bookScreen.onPacket("notice", new Object());
        trade.OrderActionsPanel actionsPanel = new trade.OrderActionsPanel();
        host(actionsPanel);
        actionsPanel.onNotification("notice", null);

        // the foreign unfilled-order table stops in its constructor at the hidden order-type holder
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new TradeOrderTableAdapter(actionsPanel.requireContext(),
                new o.ForeignStockOrder.ViewModel()));
        assertEquals("o.HiddenClasses", e.getStackTrace()[0].getClassName());
        assertEquals("o.TradeOrderTableAdapter.<init>", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
    }

    /** A table whose second column holds sortable prices. */
    private static SortableTableAdapter<String> priceTable() {
        return new SortableTableAdapter<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public Cell[][] buildCells() {
                Cell[][] rows = new Cell[getItems().size()][];
                for (int i = 0; i < rows.length; i++) {
                    Cell price = new Cell();
                    price.text = getItems().get(i);
                    price.sortable = true;
                    price.stripChars = new char[] {','};
                    rows[i] = new Cell[] {new Cell(), price};
                }
                return rows;
            }

            @Override
            public Cell[] buildHeaders() {
                return new Cell[] {new Cell(), new Cell()};
            }
        };
    }

    @Test
    public void sortableTableSortsAPriceColumnByNumberAndFlipsOnASecondTap() {
        SortableTableAdapter<String> table = priceTable();
        table.setItems(Arrays.asList("900", "1,200", "50"));
        android.view.MotionEvent up = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0);
        android.view.View header = table.getCellView(-1, 0, null, null);
        header.dispatchTouchEvent(up);
        assertEquals(Arrays.asList("50", "900", "1,200"), table.getItems());
        header.dispatchTouchEvent(up);
        assertEquals(Arrays.asList("1,200", "900", "50"), table.getItems());
    }

    @Test
    public void sortableTableSortsTwoEmptyCellsDescendingWithoutSwappingThemForever() throws InterruptedException {
        SortableTableAdapter<String> table = priceTable();
        table.setItems(Arrays.asList("900", null, null, "50"));
        android.view.MotionEvent up = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0);
        android.view.View header = table.getCellView(-1, 0, null, null);
        header.dispatchTouchEvent(up);
        assertEquals(Arrays.asList(null, null, "50", "900"), table.getItems());
        Thread descending = new Thread(() -> header.dispatchTouchEvent(up));
        descending.setDaemon(true);
        descending.start();
        descending.join(10000);
        assertFalse("the descending sort never ends", descending.isAlive());
        assertEquals(Arrays.asList("900", "50", null, null), table.getItems());
    }

    @Test
    public void orderTableKeepsTheSelectedOrderSelectedWhenItsHeaderSortsTheRows() {
        trade.BaseTableAdapter<String> table = new trade.BaseTableAdapter<String>(RuntimeEnvironment.getApplication()) {
            public android.view.View getView(int row, int col, android.view.View convertView, android.view.ViewGroup parent) { return convertView; }
            public int getColumnCount() { return 1; }
            public int columnWidth(int col) { return 0; }
            public int rowHeight(int col) { return 0; }
            public void setSortKeys(int col, long viewId, java.util.ArrayList<trade.BaseTableAdapter.ItemWrapper<String>> list) {
                for (trade.BaseTableAdapter.ItemWrapper<String> row : list) {
                    row.setSortKey(row.getItem());
                }
            }
        };
        table.setItems(Arrays.asList("b", "c", "a"));
        android.view.MotionEvent up = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0);
        android.view.View cell = new android.view.View(RuntimeEnvironment.getApplication());
        table.new CellTouchListener(0, 0).onTouch(cell, up);
        table.new HeaderTouchListener(0).onTouch(cell, up);
        // "b" moves from the first row to the second, and the selection with it
        assertEquals("b", table.getData(1));
        assertTrue(table.isRowSelected(1));
        assertFalse(table.isRowSelected(0));
    }

    @Test
    public void priceStepDownSnapsAnOffGridPriceToTheFixedTick() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        android.view.View field = android.view.LayoutInflater.from(context).inflate(R.layout.stockplus_trade_view_increment_decrement_edittext, null);
        QuantityInput price = new QuantityInput(context, field);
        // a price (mode 51) on the fixed tick of 5, typed off the grid
        price.setValues(12, 0, 0, 51, true, false, false);
        android.view.View down = field.findViewById(R.id.view_increment_decrement_edittext_button_decrement);
        down.performClick();
        assertEquals("10", price.input.getText().toString());
        down.performClick();
        assertEquals("5", price.input.getText().toString());
    }

    @Test
    public void reservedOrderRowShowsTheBuyOrSellTitle() {
        ReservationOrderBinding row = androidx.databinding.DataBindingUtil.inflate(
                android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.stockplus_trade_list_item_foreignstock_reservation_order, null, false);
        row.setChecked(true);
        row.bind(null);
        row.executePendingBindings();
        assertEquals("\uc608\uc57d\ub9e4\uc218", row.mTextTitle.getText().toString());
        row.setChecked(false);
        row.executePendingBindings();
        assertEquals("\uc608\uc57d\ub9e4\ub3c4", row.mTextTitle.getText().toString());
    }

    @Test
    public void askPriceTabBuildsInTheTradingScreenJoinsItsListenersAndStopsAtTheHiddenNotificationNames() {
        app.TradingActivity screen = Robolectric.buildActivity(app.TradingActivity.class).create().start().get();
        trading.AskPriceTradingFragment tab = new trading.AskPriceTradingFragment();
        IllegalStateException stop = assertThrows(IllegalStateException.class, () -> screen.getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, tab).commitNow());
        // the views are all built: the first hidden name is the first notification it registers for
        assertEquals("trading.BaseTradingFragment.decryptString", stop.getStackTrace()[0].getClassName() + "." + stop.getStackTrace()[0].getMethodName());
        assertEquals("trading.AskPriceTradingFragment.onCreateView", stop.getStackTrace()[1].getClassName() + "." + stop.getStackTrace()[1].getMethodName());
        assertTrue(screen.tabListeners.contains(tab) && screen.dispatcherListeners.contains(tab));
        // its notifications (moved in from the twin OrderActionsPanel) are ignored while the tab is not selected (nothing selects it)
        tab.onNotification("notice", null);
    }

    @Test
    public void askPriceLadderStepsByTickAndHandsRowTapsToThePriceRowActions() {
        List<String> actions = new ArrayList<>();
        TradeAdapters.AskPriceAdapter.Listener rowActions = new TradeAdapters.AskPriceAdapter.Listener() {
            public void onCancelOrders(long price) { actions.add("cancel " + price); }
            public void onModify(long from, long to) { actions.add("move " + from + ">" + to); }
            public void onNewOrder(long price) { actions.add("order " + price); }
        };
        android.content.Context context = RuntimeEnvironment.getApplication();
        TradeAdapters.AskPriceAdapter adapter = new TradeAdapters.AskPriceAdapter(context,
                R.layout.stockplus_trade_list_item_askprice, new FocusChangedData("A", 2010, 1990, 0, false), rowActions);
        java.util.HashMap<Long, ArrayList<app.PendingOrder>> orders = new java.util.HashMap<>();
        orders.put(2000L, new ArrayList<>(Arrays.asList(new app.PendingOrder(4, "1", "100", 4))));
        adapter.update(new FocusChangedData("A", 2010, 1990, 0, false), 2000, 2000, orders);
        // a tick of 5 from 2000 up, of 1 below it
        assertEquals(Arrays.asList(2010L, 2005L, 2000L, 1999L), adapter.getPrices().subList(0, 4));
        assertEquals(13, adapter.getCount());
        assertEquals(2, adapter.getMatchIndex());

        adapter.getView(0, null, null).findViewById(R.id.list_select_price_trading).performClick();
        android.view.View withOrders = adapter.getView(2, null, null);
        assertEquals("4(1)", ((android.widget.Button) withOrders.findViewById(R.id.list_select_price_trading)).getText().toString());
        android.view.View price = withOrders.findViewById(R.id.list_select_price_trading);
        price.performClick();
        adapter.getView(0, null, null).findViewById(R.id.list_select_price_modify).performClick();
        // a second tap on the selected row is a new order; the selected row's cancel button cancels
        price.performClick();
        price.performClick();
        price.performClick();
        adapter.getView(2, null, null).findViewById(R.id.list_select_price_cancel).performClick();
        assertEquals(Arrays.asList("order 2010", "move 2000>2010", "order 2000", "cancel 2000"), actions);
    }

    @Test
    public void askPriceLadderHidesTheModifyButtonsOnceAMoveIsChosen() {
        List<String> actions = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TradeAdapters.AskPriceAdapter adapter = new TradeAdapters.AskPriceAdapter(activity,
                R.layout.stockplus_trade_list_item_askprice, new FocusChangedData("A", 2010, 1990, 0, false), new TradeAdapters.AskPriceAdapter.Listener() {
                    public void onCancelOrders(long price) { }
                    public void onModify(long from, long to) { actions.add("move " + from + ">" + to); }
                    public void onNewOrder(long price) { }
                });
        java.util.HashMap<Long, ArrayList<app.PendingOrder>> orders = new java.util.HashMap<>();
        orders.put(2000L, new ArrayList<>(Arrays.asList(new app.PendingOrder(4, "1", "100", 4))));
        adapter.update(new FocusChangedData("A", 2010, 1990, 0, false), 2000, 2000, orders);
        android.widget.ListView ladder = new android.widget.ListView(activity);
        ladder.setAdapter(adapter);
        activity.setContentView(ladder);
        shadowOf(Looper.getMainLooper()).idle();
        ladder.getChildAt(2).findViewById(R.id.list_select_price_trading).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ladder.getChildAt(0).findViewById(R.id.list_select_price_modify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("move 2000>2010"), actions);
        assertEquals(android.view.View.GONE, ladder.getChildAt(1).findViewById(R.id.list_select_price_modify).getVisibility());
        // a second tap on the chosen price lets go of it
        ladder.getChildAt(2).findViewById(R.id.list_select_price_trading).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ladder.getChildAt(2).findViewById(R.id.list_select_price_trading).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.GONE, ladder.getChildAt(1).findViewById(R.id.list_select_price_modify).getVisibility());
    }

    @Test
    public void otherAskPricePopupHidesTheAccountRowWithoutAnAccountPage() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        FocusChangedData range = new FocusChangedData("A", 2010, 1990, 0, false);
        TradeAdapters.AskPriceAdapter adapter = new TradeAdapters.AskPriceAdapter(context,
                R.layout.stockplus_trade_list_item_askprice, range, new TradeAdapters.AskPriceAdapter.Listener() {
                    public void onCancelOrders(long price) { }
                    public void onModify(long from, long to) { }
                    public void onNewOrder(long price) { }
                });
        AskPriceOtherPopup popup = new AskPriceOtherPopup(context);
        android.view.View anchor = new android.view.View(context);
        anchor.setTag("SELL_OTHER");
        popup.show(anchor, adapter, range);
        org.junit.Assert.assertTrue(popup.isShowing());
        android.view.View content = popup.getContentView();
        assertEquals(android.view.View.GONE, content.findViewById(R.id.popup_askprice_view_item).getVisibility());

        // its clicks stop at the hidden tracker lookup
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> content.findViewById(R.id.popup_askprice_view_item2_request).performClick());
        assertEquals("core.ClassResolver", e.getStackTrace()[0].getClassName());
        assertEquals("o.AskPriceOtherPopup.onClick", e.getStackTrace()[3].getClassName() + "." + e.getStackTrace()[3].getMethodName());
    }

    @Test
    public void foreignOrderLayoutsAskPriceModeButtonsSwitchTheListAndAccountModeStopsAtTheHiddenLogin() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StockOrderAskPriceBinding order = androidx.databinding.DataBindingUtil.inflate(activity.getLayoutInflater(),
                R.layout.stockplus_trade_fragment_foreign_stock_order, null, false);
        com.torlavia.trading.foreignstock.main.order.view.ForeignStockOrderAskPriceView view = order.askPriceView;
        view.getBinding().executePendingBindings();
        view.getBinding().tradeModeButton.performClick();
        assertEquals(com.torlavia.trading.foreignstock.main.order.view.ForeignStockOrderAskPriceView.Mode.Trade, view.getMode());
        assertEquals(android.view.View.VISIBLE, view.getBinding().tickContainerView.getVisibility());
        view.getBinding().defaultModeButton.performClick();
        assertEquals(android.view.View.GONE, view.getBinding().tickContainerView.getVisibility());
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> view.getBinding().accountModeButton.performClick());
        assertEquals("common.ClassRegistry", e.getStackTrace()[0].getClassName());
        assertEquals("common.ForeignStockOrderAskPriceBinding$ModeClickListener.onClick", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
    }

    @Test
    public void simpleAskPriceRowBindsThroughTheMapperAndHidesItsIndicator() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.torlavia.trading.foreignstock.main.order.view.ForeignStockOrderAskPriceItemView row =
                (com.torlavia.trading.foreignstock.main.order.view.ForeignStockOrderAskPriceItemView)
                        new AskPriceAdapter(new AskPriceView(activity)).getView(0, null, null);
        assertTrue(row.getBinding() instanceof app.AskPriceBindingImpl);
        row.getBinding().executePendingBindings();
        assertEquals(android.view.View.GONE, row.getBinding().indicatorView.getVisibility());
    }

    @Test
    public void foreignAskPriceViewShowsPricesWithTheirCents() {
        AskPriceView view = new AskPriceView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        view.setPriceRange(new PriceRange(null, new PriceRange.Quote(10.25, 10.0), null, null));
        view.updatePrices();
        // fifty ticks of 0.01 each way from the current price, which sits in the middle row
        assertEquals("10.75", ((android.widget.TextView) view.findViewById(R.id.askprice_top_textview)).getText().toString());
        assertEquals("9.75", ((android.widget.TextView) view.findViewById(R.id.askprice_bottom_textview)).getText().toString());
        android.widget.ListView list = view.findViewById(R.id.ask_price_listview);
        com.torlavia.trading.foreignstock.main.order.view.ForeignStockOrderAskPriceItemView row =
                (com.torlavia.trading.foreignstock.main.order.view.ForeignStockOrderAskPriceItemView) list.getAdapter().getView(50, null, list);
        assertEquals("10.25", row.getBinding().valueText.getText().toString());
    }

    @Test
    public void fillsScreenStopsAtTheHiddenFirmLookup() {
        // creating the fills screen's view reads the firm's tab names through a hidden lookup
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> host(new ConclusionFragment()));
        assertEquals("o.ReflectionLoader", e.getStackTrace()[0].getClassName());
        assertEquals("o.ConclusionFragment.onCreateView", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
    }

    @Test
    public void cancelDialogStopsAtTheHiddenSessionAndAnUnansweredStockLookupShowsTheFailureAlert() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CancelOrderDialog cancel = new CancelOrderDialog(activity, Page.CONCLUSION);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> cancel.cancel(new ArrayList<>(), null));
        assertEquals("o.ReflectiveLoader", e.getStackTrace()[0].getClassName());
        assertEquals("o.CancelOrderDialog.cancel", e.getStackTrace()[1].getClassName() + "." + e.getStackTrace()[1].getMethodName());
        android.app.AlertDialog confirm = OrderConfirmDialog.show(activity, new ArrayList<>(Arrays.asList("101", "102")), cancel);
        assertEquals("101\n102", shadowOf(confirm).getMessage().toString());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.stockplus_trade_get_fail_stock_info),
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
