/*
 * Shows one account's orders and results in four tabs chosen by a radio group: ok, cancel, log and
 * profit. All four tabs share one TableView, and each tab has its own adapter. A tab click
 * disables the buttons and schedules refreshTable through a 200 ms debounce. refreshTable swaps
 * the adapter and visible layouts, then asks loadOrders, loadTransactions or cancelAllLoad for the
 * first page. The session, account and firm objects come from classes that ReflectionLoader
 * returns, and are read through the invoke helpers. The shared currentFilter page key drives "next
 * page" loads. onCreateView must run before any listener fires, and onPageShown and onPageHidden
 * add and remove the message listener in pairs.
 */
package o;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlavia.assetmaster.data.model.stock.StockplusTradeExchangeCountry;
import com.torlavia.trading.R;
import com.torlavia.trading.conclusion.ConclusionEnum;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.manager.order.OrderManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import app.ChartLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ConclusionFragment extends BaseFragment
{
	/**
	 * XOR key for decode, assigned only by initKey.
	 */
	private static long KEY;

	/**
	 * The static block runs when the class is loaded, so KEY is set before any decode call.
	 */
	static
	{
		initKey();
	}

	/** 조회 종류를 고르는 radio group */
	private RadioGroup radioGroup;
	/** 다음 페이지 조회에 쓰는 조건 */
	private PageKey currentFilter;
	/** 조회 결과 테이블 */
	private TableView table;
	/** 조회 기간 선택 layout */
	private RelativeLayout dateLayout;
	/** 직전에 선택된 radio button id */
	private int lastCheckedId = R.id.conclusion_radio_button_ok;
	/** 디바운싱을 위한 Handler */
	private Handler handler = new Handler();
	/** radio button 들을 다시 누를 수 있게 한다 */
	private Runnable scrollEnableRunnable = new Runnable()
	{
		// Undoes checkableClickListener by making every radio child clickable again. refreshTable
		// posts it 700 ms after a refresh starts.
		public final void run()
		{
			for (int i = 0; i < radioGroup.getChildCount(); i++)
				radioGroup.getChildAt(i).setClickable(true);
		}
	};
	/** 빠른 클릭에 대한 디바운싱을 위한 Runnable */
	private Runnable refreshRunnable = new Runnable()
	{
		// scheduleRefresh and onPageShown post this with a 200 ms delay after removing any pending
		// copy. A burst of taps or notifications therefore ends in a single refreshTable call.
		public final void run()
		{
			ConclusionFragment.refreshTable(ConclusionFragment.this);
		}
	};
	/**
	 * Reacts to the notifications registered in onPageShown and ignores both name and data. It
	 * re-reads the session and firm state and refreshes or clears according to a firm flag that
	 * depends on the tab.
	 */
	private MessageSender.Listener messageListener = new MessageSender.Listener()
	{
		@Override
		public final void onNotification(String name, Object data)
		{
			try
			{
				// Notifications that arrive while the fragment is not visible are dropped, so no
				// refresh is queued behind a hidden page.
				if (!isVisible())
					return;

				// The first object comes from the static field cancelAll of the loaded class
				// (get(null)). Its "cancel" method then supplies the session object used below.
				Object core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
				Object session = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "cancel", core);

				// If the session's "search" result is false, or "disconnect" returns null, control
				// falls through to clearViews at the end.
				if ((Boolean) invoke(ReflectionLoader.load(45, 6140, '\0'), "search", session))
				{
					core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
					Object accounts = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel", core);

					if (invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts) != null)
					{
						int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();

						// The ok and cancel tabs share the getInterfaceDescriptor check further
						// down. Log and profit each test their own flag.
						if (checkedRadioButtonId != R.id.conclusion_radio_button_ok
								&& checkedRadioButtonId != R.id.conclusion_radio_button_cancel)
						{
							if (checkedRadioButtonId == R.id.conclusion_radio_button_log)
							{
								core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
								accounts = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel", core);
								Object firm = invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts);

								// For the log tab a true getDefaultImpl flag refreshes and false
								// empties the table. loadTransactions uses the same flag.
								if (((Class) ReflectionLoader.load(65, 430, '\uef33')).getField("getDefaultImpl").getBoolean(firm))
									ConclusionFragment.scheduleRefresh(ConclusionFragment.this);
								else
									clearViews();
								return;
							}
							if (checkedRadioButtonId == R.id.conclusion_radio_button_profit)
							{
								core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
								accounts = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel", core);
								Object firm = invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts);

								// The profit tab tests IconCompatParcelizer, the flag that
								// cancelAllLoad checks.
								if (((Class) ReflectionLoader.load(65, 430, '\uef33')).getField("IconCompatParcelizer").getBoolean(firm))
									ConclusionFragment.scheduleRefresh(ConclusionFragment.this);
								else
									clearViews();
							}
							// When no tab is checked, the id is -1, so the method returns here and
							// leaves the views unchanged.
							return;
						}

						core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
						accounts = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel", core);
						Object firm = invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts);

						// The ok and cancel tabs refresh when getInterfaceDescriptor is true,
						// matching the check in loadOrders.
						if (((Class) ReflectionLoader.load(65, 430, '\uef33')).getField("getInterfaceDescriptor").getBoolean(firm))
							ConclusionFragment.scheduleRefresh(ConclusionFragment.this);
						else
							clearViews();
						return;
					}
				}
				clearViews();
			}
			catch (Throwable e)
			{
				// sneakyThrow rethrows checked reflection exceptions unchanged, even though
				// onNotification declares none.
				throw sneakyThrow(e);
			}
		}
	};
	/**
	 * Blocks further tab taps until scrollEnableRunnable runs. That is about 200 ms for the
	 * debounce plus 700 ms in refreshTable, so roughly 900 ms after the tap.
	 */
	private View.OnClickListener checkableClickListener = new View.OnClickListener()
	{
		@Override
		public final void onClick(View v)
		{
			for (int i = 0; i < radioGroup.getChildCount(); i++)
			{
				radioGroup.getChildAt(i).setClickable(false);
			}
			ConclusionFragment.scheduleRefresh(ConclusionFragment.this);
		}
	};
	/** 테이블 끝까지 스크롤하면 다음 페이지를 조회한다 */
	private TableView.ScrollEndListener tableScrollListener = new TableView.ScrollEndListener()
	{
		// Loads the next page for the checked tab with the "first page" flag false. Each loader
		// returns at once when currentFilter holds no key, so reaching the end without more pages
		// does nothing.
		@Override
		public final void onVerticalScrollEnd()
		{
			int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
			if (checkedRadioButtonId == R.id.conclusion_radio_button_ok)
				loadOrders(false, false);
			else if (checkedRadioButtonId == R.id.conclusion_radio_button_cancel)
				loadOrders(true, false);
			else if (checkedRadioButtonId == R.id.conclusion_radio_button_log)
				loadTransactions(false);
			else if (checkedRadioButtonId == R.id.conclusion_radio_button_profit)
				cancelAllLoad(false);
		}
	};
	/** conclusion_radio_button_ok 탭의 adapter */
	private TableAdapter adapterOne;
	/** conclusion_radio_button_profit 탭의 adapter */
	private DetailAdapter nonConfigAdapter;
	/** conclusion_radio_button_log 탭의 adapter */
	private TitledTableAdapter adapterTwo;
	/** 합계 layout */
	private LinearLayout totalLayout;
	/**
	 * Given to the cancel-tab adapter as its row click listener in onCreateView.
	 */
	private TableAdapter.OnItemClickListener trackerCache = new PageViewTracker();

	/** conclusion_radio_button_cancel 탭의 adapter */
	private app.TradeTableAdapter backCallback;
	/** 다음 페이지 조회 button */
	private TextView nextKeyButton;
	/** 선택취소 button */
	private TextView cancelSelectedButton;
	/** 합계 TextView */
	private TextView profitView, chargeView;
	/**
	 * rateView and taxView, like profitView and chargeView, are filled only by the profit-tab
	 * response and blanked by clearViews.
	 */
	private TextView rateView;
	private TextView taxView;
	/** 조회 기간을 고르는 DatePickerDialog */
	private DatePickerDialog dialog;
	/** 기간 버튼 (최근1주일, 최근1개월) */
	private TextView weekButton, monthButton;
	/** 안내문 TextView */
	private TextView noticeView;
	/**
	 * Records the click, then opens a CancelOrderDialog for the rows selected in the cancel-tab
	 * adapter. orderCallback refreshes the table afterwards.
	 */
	private View.OnClickListener cancelSelectedClick = new View.OnClickListener()
	{
		@Override
		public final void onClick(View v)
		{
			Analytics.trackClick();
			CancelOrderDialog tracker = new CancelOrderDialog(activity, Page.CONCLUSION);
			tracker.cancel(ConclusionFragment.this.backCallback.mSelectedItems, ConclusionFragment.this.orderCallback);
		}
	};
	/**
	 * Every result, success or not, schedules a debounced refresh; state and msg are ignored.
	 */
	private OrderManager.OrderResultListener orderCallback = new OrderManager.OrderResultListener()
	{
		@Override
		public final void onResult(OrderManager.OrderResultState state, String msg)
		{
			ConclusionFragment.scheduleRefresh(ConclusionFragment.this);
		}
	};
	/** 시작일/종료일을 누르면 DatePickerDialog 를 띄운다 */
	private View.OnClickListener dateBeginClick = new View.OnClickListener()
	{
		// Shared by both date fields. A second tap while a dialog is showing is ignored, so two
		// pickers never stack.
		@Override
		public final void onClick(View v)
		{
			if (dialog != null && dialog.isShowing())
				return;

			// The tapped view is compared by identity. Any view other than beginDateView opens the
			// end-date picker with endCalendar's values.
			if (v == beginDateView)
			{
				dialog = new DatePickerDialog(activity, android.R.style.Theme_Dialog, beginDateSetListener,
						beginCalendar.get(Calendar.YEAR), beginCalendar.get(Calendar.MONTH),
						beginCalendar.get(Calendar.DAY_OF_MONTH));
			}
			else
			{
				dialog = new DatePickerDialog(activity, android.R.style.Theme_Dialog, endDateSetListener,
						endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
						endCalendar.get(Calendar.DAY_OF_MONTH));
			}
			dialog.show();
		}
	};
	/**
	 * Time of the last accepted date pick, shared by both date listeners.
	 */
	private long lastClickTime;
	/** 시작 날짜에 대한 DatePickerDialog Listener */
	private DatePickerDialog.OnDateSetListener beginDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			// A pick less than 500 ms after the previous accepted one is dropped. For example, if
			// the listener fires twice in 200 ms, only the first call runs.
			if (System.currentTimeMillis() - lastClickTime < 500)
				return;

			// A hand-picked date is no longer the week or month preset, so both preset buttons are
			// deselected.
			monthButton.setSelected(false);
			weekButton.setSelected(false);
			lastClickTime = System.currentTimeMillis();

			// 시작일이 종료일보다 뒤면 종료일을 시작일과 같게 한다
			beginCalendar.set(year, monthOfYear, dayOfMonth);

			// A future begin date is pulled back to the current moment, before the range is
			// checked against endCalendar.
			if (beginCalendar.getTimeInMillis() > System.currentTimeMillis())
				beginCalendar.setTimeInMillis(System.currentTimeMillis());
			if (beginCalendar.compareTo(endCalendar) > 0)
				endCalendar.setTimeInMillis(beginCalendar.getTimeInMillis());
			// Calendar.MONTH is zero-based, so 1 is added for display; March is stored as 2 and
			// shown as 3. Both fields are rewritten because the line above may have moved
			// endCalendar.
			beginDateView.setText(String.format("", beginCalendar.get(Calendar.YEAR),
					beginCalendar.get(Calendar.MONTH) + 1, beginCalendar.get(Calendar.DAY_OF_MONTH)));
			endDateView.setText(String.format("", endCalendar.get(Calendar.YEAR),
					endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH)));

			// Only the log and profit tabs use the date range, so the ok and cancel tabs do not
			// reload here.
			int id = radioGroup.getCheckedRadioButtonId();

			if (id == R.id.conclusion_radio_button_log)
			{
				trackEvent(Event.DATE_LOG);
				// true restarts from the first page with the new dates instead of continuing the
				// old paging key.
				loadTransactions(true);
			}
			else if (id == R.id.conclusion_radio_button_profit)
			{
				trackEvent(Event.DATE_PROFIT);
				cancelAllLoad(true);
			}
		}
	};
	/** 종료 날짜에 대한 DatePickerDialog Listener */
	private DatePickerDialog.OnDateSetListener endDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			// Same 500 ms guard as the begin listener, sharing lastClickTime, so a begin pick
			// blocks an end pick made within the window.
			if (System.currentTimeMillis() - lastClickTime < 500)
				return;

			monthButton.setSelected(false);
			weekButton.setSelected(false);
			lastClickTime = System.currentTimeMillis();

			// 종료일이 시작일보다 앞이면 시작일을 종료일과 같게 한다
			endCalendar.set(year, monthOfYear, dayOfMonth);

			// A future end date is clamped to now before the range check below.
			if (endCalendar.getTimeInMillis() > System.currentTimeMillis())
				endCalendar.setTimeInMillis(System.currentTimeMillis());
			if (endCalendar.compareTo(beginCalendar) < 0)
				beginCalendar.setTimeInMillis(endCalendar.getTimeInMillis());

			beginDateView.setText(String.format("", beginCalendar.get(Calendar.YEAR),
					beginCalendar.get(Calendar.MONTH) + 1, beginCalendar.get(Calendar.DAY_OF_MONTH)));
			endDateView.setText(String.format("", endCalendar.get(Calendar.YEAR),
					endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH)));

			// As with the begin date, a reload happens only on the log and profit tabs.
			int id = radioGroup.getCheckedRadioButtonId();

			if (id == R.id.conclusion_radio_button_log)
			{
				trackEvent(Event.DATE_LOG);
				loadTransactions(true);
			}
			else if (id == R.id.conclusion_radio_button_profit)
			{
				trackEvent(Event.DATE_PROFIT);
				cancelAllLoad(true);
			}
		}
	};
	/** 최근1주일/최근1개월 버튼에 대한 Listener */
	private View.OnClickListener periodClick = new View.OnClickListener()
	{
		// Sets the range to end now and begin 7 days earlier for the week button, or 30 days for
		// any other view. Then it reloads the first page of the log or profit tab.
		@Override
		public final void onClick(View v)
		{
			monthButton.setSelected(v == monthButton);
			weekButton.setSelected(v == weekButton);

			// Stays null on the ok and cancel tabs, and trackEvent then sends an event with a null
			// action.
			Event event = null;
			int id;

			if (v == weekButton)
			{
				endCalendar.setTimeInMillis(System.currentTimeMillis());
				beginCalendar.setTimeInMillis(System.currentTimeMillis());
				// add rolls across month boundaries; with now on day 3 of a month, begin lands 7
				// days back in the previous month.
				beginCalendar.add(Calendar.DAY_OF_MONTH, -7);
			}
			else
			{
				// Any view other than weekButton counts as the month preset, which is 30 days, not
				// one calendar month.
				endCalendar.setTimeInMillis(System.currentTimeMillis());
				beginCalendar.setTimeInMillis(System.currentTimeMillis());
				beginCalendar.add(Calendar.DAY_OF_MONTH, -30);
			}
			beginDateView.setText(String.format("", beginCalendar.get(Calendar.YEAR),
					beginCalendar.get(Calendar.MONTH) + 1, beginCalendar.get(Calendar.DAY_OF_MONTH)));
			endDateView.setText(String.format("", endCalendar.get(Calendar.YEAR),
					endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH)));

			id = radioGroup.getCheckedRadioButtonId();

			if (id == R.id.conclusion_radio_button_log)
			{
				if (v == weekButton)
					event = Event.WEEK_LOG;
				else
					event = Event.MONTH_LOG;
				loadTransactions(true);
			}
			else if (id == R.id.conclusion_radio_button_profit)
			{
				if (v == weekButton)
					event = Event.WEEK_PROFIT;
				else
					event = Event.MONTH_PROFIT;
				cancelAllLoad(true);
			}
			// Tracking runs even when nothing was reloaded.
			trackEvent(event);
		}
	};
	/** 조회 시작일, 종료일 */
	private TextView beginDateView, endDateView;
	/**
	 * Used by daysBetween and shiftDate to parse and write the text shown in the date fields.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("");
	/** 조회 시작일, 종료일에 대한 Calendar */
	private Calendar beginCalendar, endCalendar;

	/**
	 * Attached to the results table in onCreateView.
	 */
	private View.OnTouchListener touchListener = new ScrollInterceptListener();

	/**
	 * This page shows no back, search, edit or close buttons in the toolbar.
	 */
	@Override
	public final void setupToolbar()
	{
		setBackButtonVisible(false);
		hideSearchButton();
		hideEditButton();
		hideCloseButton();
	}

	/**
	 * Builds the view tree, wires every listener and creates the four adapters. It also sets a
	 * default one-month range and restores the saved tab. Data is not loaded here; onPageShown
	 * schedules the first refresh.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
	{
		try
		{
			View row = inflater.inflate(R.layout.stockplus_trade_fragment_conclusion, container, false);
			radioGroup = (RadioGroup) row.findViewById(R.id.conclusion_radio_group);

			// Each tab button gets checkableClickListener, so a tap, even on the already checked
			// tab, starts a refresh.
			for (int i = 0; i < radioGroup.getChildCount(); i++)
				radioGroup.getChildAt(i).setOnClickListener(checkableClickListener);

			// The firm manager supplies optional tab labels. Labels are replaced only when exactly
			// four names exist; otherwise the layout's own texts stay.
			Object core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			SecurityFirmManager manager = (SecurityFirmManager) invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "setDefaultImpl", core);
			if ((manager != null) && (manager.firmInfo != null) &&
					(manager.firmInfo.tabNames != null) && (manager.firmInfo.tabNames.length == 4))
			{
				RadioButton button1 = (RadioButton) row.findViewById(R.id.conclusion_radio_button_ok);
				RadioButton button2 = (RadioButton) row.findViewById(R.id.conclusion_radio_button_cancel);
				RadioButton button3 = (RadioButton) row.findViewById(R.id.conclusion_radio_button_log);
				RadioButton button4 = (RadioButton) row.findViewById(R.id.conclusion_radio_button_profit);

				button1.setText(manager.firmInfo.tabNames[0]);
				button2.setText(manager.firmInfo.tabNames[1]);
				button3.setText(manager.firmInfo.tabNames[2]);
				button4.setText(manager.firmInfo.tabNames[3]);
			}

			// One TableView serves all tabs; refreshTable swaps its adapter.
			table = (TableView) row.findViewById(R.id.conclusion_table);

			table.setOnTouchListener(touchListener);
			table.setVerticalScrollEndListener(tableScrollListener);

			// ok-tab adapter. The cancel, log and profit adapters follow, and clearViews empties
			// all four together.
			adapterOne = new app.OrderTableAdapter(activity);

			(backCallback = new app.TradeTableAdapter(activity)).setOnItemClickListener(trackerCache);

			adapterTwo = new TitledTableAdapter(activity);
			nonConfigAdapter = new DetailAdapter(activity);
			nextKeyButton = (TextView) row.findViewById(R.id.balance_table_next_key);
			// Same dispatch as tableScrollListener, so the button and scrolling to the end both
			// load the next page.
			nextKeyButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public final void onClick(View v)
				{
					int id = radioGroup.getCheckedRadioButtonId();

					if (id == R.id.conclusion_radio_button_ok)
						loadOrders(false, false);
					else if (id == R.id.conclusion_radio_button_cancel)
						loadOrders(true, false);
					else if (id == R.id.conclusion_radio_button_log)
						loadTransactions(false);
					else if (id == R.id.conclusion_radio_button_profit)
						cancelAllLoad(false);
				}
			});
			// Stays hidden until a response carries a non-empty page key.
			nextKeyButton.setVisibility(View.GONE);
			cancelSelectedButton = (TextView) row.findViewById(R.id.conclusion_btn_cancel_selected);
			cancelSelectedButton.setOnClickListener(cancelSelectedClick);
			dateLayout = (RelativeLayout) row.findViewById(R.id.common_date_layout);
			beginDateView = (TextView) row.findViewById(R.id.common_date_layout_edit_begin_date);
			endDateView = (TextView) row.findViewById(R.id.common_date_layout_edit_end_date);
			weekButton = (TextView) row.findViewById(R.id.common_date_layout_btn_week);
			monthButton = (TextView) row.findViewById(R.id.common_date_layout_btn_month);
			noticeView = (TextView) row.findViewById(R.id.conclusion_notice);
			beginDateView.setOnClickListener(dateBeginClick);
			endDateView.setOnClickListener(dateBeginClick);
			weekButton.setOnClickListener(periodClick);
			monthButton.setOnClickListener(periodClick);
			// Default range: end is now, and begin is the same moment one calendar month earlier,
			// matching the preselected month button.
			beginCalendar = Calendar.getInstance();
			endCalendar = Calendar.getInstance();

			beginCalendar.add(Calendar.MONTH, -1);
			beginDateView.setText(String.format("", beginCalendar.get(Calendar.YEAR),
					beginCalendar.get(Calendar.MONTH) + 1, beginCalendar.get(Calendar.DAY_OF_MONTH)));
			endDateView.setText(String.format("", endCalendar.get(Calendar.YEAR),
					endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DAY_OF_MONTH)));
			monthButton.setSelected(true);

			totalLayout = (LinearLayout) row.findViewById(R.id.conclusion_total_layout);
			profitView = (TextView) row.findViewById(R.id.conclusion_total_profit);
			chargeView = (TextView) row.findViewById(R.id.conclusion_total_charge);
			rateView = (TextView) row.findViewById(R.id.conclusion_total_rate);
			taxView = (TextView) row.findViewById(R.id.conclusion_total_tax);

			core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			ChartLoader tabStore = (ChartLoader) invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel$Stub", core);
			// Saved tab code: 1 is cancel, 2 is log, 3 is profit, and any other value falls back
			// to ok.
			int stockplusStatus = ChartLoader.getSelectedTab(tabStore, ChartLoader.currentCountry());

			if (stockplusStatus == 1)
				radioGroup.check(R.id.conclusion_radio_button_cancel);
			else if (stockplusStatus == 2)
				radioGroup.check(R.id.conclusion_radio_button_log);
			else if (stockplusStatus == 3)
				radioGroup.check(R.id.conclusion_radio_button_profit);
			else
				radioGroup.check(R.id.conclusion_radio_button_ok);

			// The listener is added after the restoring check call, so restoring the tab neither
			// saves nor tracks anything.
			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
			{
				@Override
				public final void onCheckedChanged(RadioGroup group, int id)
				{
					// Persists the tab on every change, including changes made in code by
					// refreshTable. Refreshing itself is driven by the click listener, not this
					// one.
					saveSelectedTab();

					if (id == R.id.conclusion_radio_button_ok)
						trackEvent(Event.TAB_OK);
					else if (id == R.id.conclusion_radio_button_cancel)
						trackEvent(Event.TAB_CANCEL);
					else if (id == R.id.conclusion_radio_button_log)
						trackEvent(Event.TAB_LOG);
					else if (id == R.id.conclusion_radio_button_profit)
						trackEvent(Event.TAB_PROFIT);
				}
			});

			return row;
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	/**
	 * Runs each time the page becomes visible. It registers messageListener, schedules a debounced
	 * refresh, saves the tab, and posts a TrackerRunnable after 100 ms on the holder's handler.
	 */
	@Override
	public final void onPageShown()
	{
		try
		{
			super.onPageShown();

			// The listener is registered under two event names from decode. onPageHidden removes
			// it under the same two names.
			String eventName = decode(new char[] {}).intern();

			MessageSender.addListener(eventName, messageListener);
			eventName = decode(new char[] {}).intern();
			MessageSender.addListener(eventName, messageListener);
			// Removing before posting keeps at most one pending refresh, even if a tap just
			// scheduled one.
			handler.removeCallbacks(refreshRunnable);
			handler.postDelayed(refreshRunnable, 200);
			saveSelectedTab();
			Object core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			// The holder comes from the "cancelAll" method of the same core object, and its
			// handler delays the tracking by 100 ms.
			PrefsHolder holder = (PrefsHolder) invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "cancelAll", core);
			holder.handler.postDelayed(new TrackerRunnable(), 100);
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	/**
	 * Mirrors onPageShown so no notification reaches this page while it is hidden. removeListener
	 * takes the listener first and the name second.
	 */
	@Override
	public final void onPageHidden()
	{
		super.onPageHidden();

		String eventName = decode(new char[] {}).intern();

		// Hidden pages no longer get notifications; messageListener also checks isVisible for
		// calls already in flight.
		MessageSender.removeListener(messageListener, eventName);
		eventName = decode(new char[] {}).intern();
		MessageSender.removeListener(messageListener, eventName);
	}

	/**
	 * 선택된 탭을 저장한다.
	 */
	private void saveSelectedTab()
	{
		try
		{
			// Each tab stores its ConclusionEnum code under the DOMESTIC country. When no tab is
			// checked, nothing is stored.
			if (radioGroup.getCheckedRadioButtonId() == R.id.conclusion_radio_button_ok)
			{
				Object core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
				ChartLoader tabStore = (ChartLoader) invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel$Stub", core);
				tabStore.setSelectedTab(StockplusTradeExchangeCountry.DOMESTIC, ConclusionEnum.OK.code);
			}
			else if (radioGroup.getCheckedRadioButtonId() == R.id.conclusion_radio_button_cancel)
			{
				Object core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
				ChartLoader tabStore = (ChartLoader) invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel$Stub", core);
				tabStore.setSelectedTab(StockplusTradeExchangeCountry.DOMESTIC, ConclusionEnum.CANCEL.code);
			}
			else if (radioGroup.getCheckedRadioButtonId() == R.id.conclusion_radio_button_log)
			{
				Object core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
				ChartLoader tabStore = (ChartLoader) invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel$Stub", core);
				tabStore.setSelectedTab(StockplusTradeExchangeCountry.DOMESTIC, ConclusionEnum.LOG.code);
			}
			else if (radioGroup.getCheckedRadioButtonId() == R.id.conclusion_radio_button_profit)
			{
				Object core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
				ChartLoader tabStore = (ChartLoader) invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel$Stub", core);
				tabStore.setSelectedTab(StockplusTradeExchangeCountry.DOMESTIC, ConclusionEnum.PROFIT.code);
			}
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	/**
	 * Empties all four adapters, not only the visible one, and drops the paging key so the next
	 * load starts at the first page. It also blanks the totals and hides the next button;
	 * noticeView is left as it is.
	 */
	private void clearViews()
	{
		adapterOne.clear();
		backCallback.clear();
		adapterTwo.clear();
		nonConfigAdapter.clear();
		currentFilter = null;
		table.scrollTo(0, 0);

		profitView.setText("");
		chargeView.setText("");
		rateView.setText("");
		taxView.setText("");
		nextKeyButton.setVisibility(View.GONE);
	}

	/**
	 * conclusion_radio_button_ok / conclusion_radio_button_cancel 탭의 목록을 조회한다.
	 *
	 * @param loadMore true 면 conclusion_radio_button_cancel 탭의 adapter 를 쓴다
	 * @param updateHeaders true 면 목록을 비우고 처음부터 조회한다
	 */
	private void loadOrders(final boolean loadMore, final boolean updateHeaders)
	{
		// Flow: skip when paging without a key, and clear when the session "search" check fails.
		// Prompt for a password when the firm flag is false and none is stored. Then look up the
		// account and request orders with type 0 for the ok tab and 1 otherwise.
		try
		{
			// A paging call without a stored key does nothing. A first-page call goes on, because
			// clearViews below resets the key anyway.
			if (!updateHeaders && PageKeys.isEmpty(currentFilter))
				return;

			Object core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			Object session = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "cancel", core);

			if (!(Boolean) invoke(ReflectionLoader.load(45, 6140, '\0'), "search", session))
			{
				clearViews();
				return;
			}

			core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			Object accounts = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel", core);
			Object firm = invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts);

			// The password is required only when the firm's getInterfaceDescriptor flag is false.
			// When it is true, the request goes on with whatever bytes the session holds.
			if (!((Class) ReflectionLoader.load(65, 430, '\uef33')).getField("getInterfaceDescriptor").getBoolean(firm))
			{
				byte[] password = (byte[]) invoke(ReflectionLoader.load(45, 6140, '\0'), "MediaBrowserCompat$CallbackHandler", session);

				if (password.length == 0)
				{
					core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
					SecurityFirmManager manager = (SecurityFirmManager) invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "setDefaultImpl", core);

					// The prompt wording depends on the firm's password type, and the table is
					// emptied so old rows are not shown without a password.
					if (manager.firmInfo.passwordType == SecurityFirmManager.TradePasswordType.ACCOUNT)
						showMessage("계좌 비밀번호를 입력하세요.");
					else
						showMessage("거래 비밀번호를 입력하세요");

					clearViews();

					return;
				}
			}

			// Clearing first makes currentFilter null, so the request below asks for the first
			// page.
			if (updateHeaders)
				clearViews();

			core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			accounts = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel", core);
			Object accountId = invoke(ReflectionLoader.load(45, 6140, '\0'), "unsubscribe", session);
			Object account = invoke(ReflectionLoader.load(16, 7446, '\0'), "cancel", new Class[] {String.class}, accounts, accountId);

			// Without a matching account no request is sent, and the views are left as they are.
			if (account == null)
				return;

			// The checked tab picks the list type: ok sends 0, and cancel (or anything else) sends
			// 1.
			int type = radioGroup.getCheckedRadioButtonId() == R.id.conclusion_radio_button_ok ? 0 : 1;
			String userId = (String) invoke(ReflectionLoader.load(45, 6140, '\0'), "unsubscribe", session);
			byte[] password = (byte[]) invoke(ReflectionLoader.load(45, 6140, '\0'), "MediaBrowserCompat$CallbackHandler", session);

			OrderApi.fetchPendingOrders(true, userId, password, null, type,
					currentFilter, activity, new ResultCallback()
					{
						@Override
						public final void onResult(Object resultState)
						{
							try
							{
								// The response can arrive after the fragment is detached; touching
								// views or resources then would fail, so it is ignored.
								if (!isAdded())
									return;

								// For a first-page load, only the adapter of the requesting tab is
								// emptied before the new rows go in.
								if (updateHeaders)
								{
									if (loadMore)
										backCallback.clear();
									else
										adapterOne.clear();
								}

								if (((Class) ReflectionLoader.load(16, 3895, '\0')).getField("cancelAll").get(resultState) != null)
								{
									// Stock names are trimmed in place before display.
									for (OrderData.ItemInfo item : (List<OrderData.ItemInfo>) ((Class) ReflectionLoader.load(16, 3895, '\0')).getField("cancelAll").get(resultState))
									if (item.stockName != null)
										item.stockName = item.stockName.trim();
								}

								// The next page key is stored before the empty check, so an empty
								// page still updates the key and the button.
								currentFilter = (PageKey) ((Class) ReflectionLoader.load(16, 3895, '\0')).getField("notify").get(resultState);

								if (PageKeys.isEmpty(currentFilter))
								{
									nextKeyButton.setVisibility(View.GONE);
								}
								else
								{
									nextKeyButton.setVisibility(View.VISIBLE);
								}

								// A null or empty list shows a toast and adds nothing, so rows
								// already shown stay.
								if (((Class) ReflectionLoader.load(16, 3895, '\0')).getField("cancelAll").get(resultState) == null
										|| ((List) ((Class) ReflectionLoader.load(16, 3895, '\0')).getField("cancelAll").get(resultState)).size() == 0)
								{
									Toast.makeText(activity,
											getString(R.string.stockplus_trade_empty_search_result),
											Toast.LENGTH_LONG).show();
									return;
								}

								// Rows are appended, so paging keeps earlier pages on screen.
								if (loadMore)
									backCallback.addItems((List) ((Class) ReflectionLoader.load(16, 3895, '\0')).getField("cancelAll").get(resultState));
								else
									adapterOne.addItems((List) ((Class) ReflectionLoader.load(16, 3895, '\0')).getField("cancelAll").get(resultState));
							}
							catch (Throwable e)
							{
								throw sneakyThrow(e);
							}
						}
					});

			// After a paging request the key is cleared, so the guard at the top finds no key
			// until the callback stores the next one. This keeps repeated scroll-end events from
			// asking for the same page twice.
			if (!updateHeaders)
				currentFilter = null;
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	/**
	 * conclusion_radio_button_log 탭의 목록을 조회한다.
	 *
	 * @param updateFlag true 면 목록을 비우고 처음부터 조회한다
	 */
	private void loadTransactions(final boolean updateFlag)
	{
		// Same guards as loadOrders, but the password check uses the firm's getDefaultImpl flag.
		// The request carries the begin and end texts shown in the date fields.
		try
		{
			if (!updateFlag && PageKeys.isEmpty(currentFilter))
				return;

			Object core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			Object session = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "cancel", core);

			if (!(Boolean) invoke(ReflectionLoader.load(45, 6140, '\0'), "search", session))
			{
				clearViews();
				return;
			}

			core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			Object accounts = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel", core);
			Object firm = invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts);

			// When getDefaultImpl is true, the empty-password check is skipped, and the request's
			// password field is blanked further down.
			if (!((Class) ReflectionLoader.load(65, 430, '\uef33')).getField("getDefaultImpl").getBoolean(firm))
			{
				byte[] password = (byte[]) invoke(ReflectionLoader.load(45, 6140, '\0'), "MediaBrowserCompat$CallbackHandler", session);

				if (password.length == 0)
				{
					core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
					SecurityFirmManager manager = (SecurityFirmManager) invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "setDefaultImpl", core);

					if (manager.firmInfo.passwordType == SecurityFirmManager.TradePasswordType.ACCOUNT)
						showMessage("계좌 비밀번호를 입력하세요.");
					else
						showMessage("거래 비밀번호를 입력하세요");
					clearViews();
					return;
				}
			}

			// Clearing also nulls currentFilter, so filter below is null for a first-page request.
			if (updateFlag)
				clearViews();

			Object accountId = invoke(ReflectionLoader.load(45, 6140, '\0'), "unsubscribe", session);
			byte[] password = (byte[]) invoke(ReflectionLoader.load(45, 6140, '\0'), "MediaBrowserCompat$CallbackHandler", session);

			// The dates and key are read now because the callback runs later, and currentFilter
			// may be nulled at the end of this method.
			String beginDate = beginDateView.getText()
					.toString();
			PageKey filter = currentFilter;
			String endDate = endDateView.getText()
					.toString();
			final Activity activity = this.activity;

			ResultCallback resultCallback = new ResultCallback()
			{
				@Override
				public final void onResult(Object resultState)
				{
					try
					{
						if (!isAdded())
							return;

						// Only a first-page load empties adapterTwo before new data arrives.
						if (updateFlag)
							adapterTwo.clear();

						// The paging key comes from a different field than in the order and profit
						// responses.
						currentFilter = (PageKey) ((Class) ReflectionLoader.load(11, 3990, '\0')).getField("INotificationSideChannel$Default").get(resultState);

						if (PageKeys.isEmpty(currentFilter))
						{
							nextKeyButton.setVisibility(View.GONE);
						}
						else
						{
							nextKeyButton.setVisibility(View.VISIBLE);
						}

						// Both lists must be present and non-empty; if either is missing, a toast
						// is shown and the adapter is not touched.
						if (((Class) ReflectionLoader.load(11, 3990, '\0')).getField("cancel").get(resultState) == null
								|| ((List) ((Class) ReflectionLoader.load(11, 3990, '\0')).getField("cancel").get(resultState)).size() == 0
								|| ((Class) ReflectionLoader.load(11, 3990, '\0')).getField("cancelAll").get(resultState) == null
								|| ((List) ((Class) ReflectionLoader.load(11, 3990, '\0')).getField("cancelAll").get(resultState)).size() == 0)
						{
							Toast.makeText(activity,
									getString(R.string.stockplus_trade_empty_search_result),
									Toast.LENGTH_LONG).show();
							return;
						}

						// Both lists from the response go to adapterTwo in one call.
						adapterTwo.setData((List) ((Class) ReflectionLoader.load(11, 3990, '\0')).getField("cancel").get(resultState), (List) ((Class) ReflectionLoader.load(11, 3990, '\0')).getField("cancelAll").get(resultState));
					}
					catch (Throwable e)
					{
						throw sneakyThrow(e);
					}
				}
			};

			core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			accounts = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel", core);

			// The request is built only when the account lookup for the session's id succeeds.
			// Otherwise nothing is sent and no callback runs.
			if (invoke(ReflectionLoader.load(16, 7446, '\0'), "cancel", new Class[] {String.class}, accounts, accountId) != null)
			{
				// The request object comes from a static method (null target) of the class
				// ReflectionHelper.load(46, ...) returns, and its fields are filled one by one.
				ReportRequest report = (ReportRequest) invoke(ReflectionHelper.load(46, '\0', 0), "INotificationSideChannel$Stub", null);

				Object userInfo = invoke(ReflectionLoader.load(16, 7446, '\0'), "getDefaultImpl", accounts);
				((Class) ReflectionHelper.load(46, '\0', 0)).getField("cancelAll").set(report, userInfo);
				((Class) ReflectionHelper.load(46, '\0', 0)).getField("INotificationSideChannel").set(report, accountId);
				Object account = invoke(ReflectionLoader.load(16, 7446, '\0'), "cancel", new Class[] {String.class}, accounts, accountId);
				Object accountCode = ((Class) ReflectionLoader.load(13, 2261, '\u97e1')).getField("setDefaultImpl").get(account);
				((Class) ReflectionHelper.load(46, '\0', 0)).getField("cancel").set(report, accountCode);
				((Class) ReflectionHelper.load(46, '\0', 0)).getField("INotificationSideChannel$Default").set(report, new String(password));

				// Overwrites the password field with an empty string when the getDefaultImpl flag
				// is true, matching the skipped check above.
				if (invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts) != null)
				{
					firm = invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts);
					if (((Class) ReflectionLoader.load(65, 430, '\uef33')).getField("getDefaultImpl").getBoolean(firm))
						((Class) ReflectionHelper.load(46, '\0', 0)).getField("INotificationSideChannel$Default").set(report, "");
				}
				((Class) ReflectionHelper.load(46, '\0', 0)).getField("notify").set(report, filter);
				((Class) ReflectionHelper.load(46, '\0', 0)).getField("asBinder").set(report, beginDate);
				((Class) ReflectionHelper.load(46, '\0', 0)).getField("INotificationSideChannel$Stub").set(report, endDate);

				// LogResponseHandler passes the parsed result to resultCallback.
				RequestSender.send(report, new LogResponseHandler(activity, resultCallback));
			}

			// Same paging guard as in loadOrders: the key stays null until the response stores the
			// next one.
			if (!updateFlag)
				currentFilter = null;
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	/**
	 * conclusion_radio_button_profit 탭의 목록과 합계를 조회한다.
	 *
	 * @param updateFlag true 면 목록을 비우고 처음부터 조회한다
	 */
	private void cancelAllLoad(final boolean updateFlag)
	{
		// Profit-tab loader. It follows loadTransactions but checks the IconCompatParcelizer flag,
		// uses another request class, and the response also fills the totals and notice.
		try
		{
			if (!updateFlag && PageKeys.isEmpty(currentFilter))
				return;

			Object core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			Object session = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "cancel", core);

			if (!(Boolean) invoke(ReflectionLoader.load(45, 6140, '\0'), "search", session))
			{
				clearViews();
				return;
			}

			core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			Object accounts = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel", core);
			Object firm = invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts);

			if (!((Class) ReflectionLoader.load(65, 430, '\uef33')).getField("IconCompatParcelizer").getBoolean(firm))
			{
				byte[] password = (byte[]) invoke(ReflectionLoader.load(45, 6140, '\0'), "MediaBrowserCompat$CallbackHandler", session);

				if (password.length == 0)
				{
					core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
					SecurityFirmManager manager = (SecurityFirmManager) invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "setDefaultImpl", core);

					// Same choice as in the other loaders, written with the condition reversed:
					// ACCOUNT type asks for the account password, and any other type asks for the
					// trade password.
					if (manager.firmInfo.passwordType != SecurityFirmManager.TradePasswordType.ACCOUNT)
						showMessage("거래 비밀번호를 입력하세요");
					else
						showMessage("계좌 비밀번호를 입력하세요.");
					clearViews();
					return;
				}
			}

			if (updateFlag)
				clearViews();

			Object accountId = invoke(ReflectionLoader.load(45, 6140, '\0'), "unsubscribe", session);
			byte[] password = (byte[]) invoke(ReflectionLoader.load(45, 6140, '\0'), "MediaBrowserCompat$CallbackHandler", session);

			String beginDate = beginDateView.getText()
					.toString();
			PageKey filter = currentFilter;
			String endDate = endDateView.getText()
					.toString();
			final Activity activity = this.activity;

			ResultCallback resultCallback = new ResultCallback()
			{
				@Override
				public final void onResult(Object resultState)
				{
					try
					{
						if (!isAdded())
							return;

						if (updateFlag)
							nonConfigAdapter.clear();

						// resultType is read once here, but most lines below load the same class
						// again.
						Class resultType = (Class) ReflectionLoader.load(22, 4001, '\ub1fc');

						// 합계 문자열의 앞뒤 공백을 없앤다
						if (((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("notify").get(resultState) != null)
						{
							String trimmed = ((String) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("notify").get(resultState)).trim();
							((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("notify").set(resultState, trimmed);
						}
						if (((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("cancelAll").get(resultState) != null)
						{
							String trimmed = ((String) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("cancelAll").get(resultState)).trim();
							((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("cancelAll").set(resultState, trimmed);
						}
						if (((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("cancel").get(resultState) != null)
						{
							String trimmed = ((String) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("cancel").get(resultState)).trim();
							((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("cancel").set(resultState, trimmed);
						}
						if (((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("INotificationSideChannel$Default").get(resultState) != null)
						{
							String trimmed = ((String) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("INotificationSideChannel$Default").get(resultState)).trim();
							((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("INotificationSideChannel$Default").set(resultState, trimmed);
						}
						// Every text field of each profit row is trimmed in place, skipping null
						// fields.
						if (resultType.getField("setDefaultImpl").get(resultState) != null)
						{
							for (ProfitData.ProfitItem item : (List<ProfitData.ProfitItem>) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("setDefaultImpl").get(resultState))
							{
								if (item.name != null)
									item.name = item.name.trim();
								if (item.code != null)
									item.code = item.code.trim();
								if (item.quantity != null)
									item.quantity = item.quantity.trim();
								if (item.buyAmount != null)
									item.buyAmount = item.buyAmount.trim();
								if (item.sellAmount != null)
									item.sellAmount = item.sellAmount.trim();
								if (item.profit != null)
									item.profit = item.profit.trim();
								if (item.profitRate != null)
									item.profitRate = item.profitRate.trim();
							}
						}

						// The paging key is read from the asInterface field.
						currentFilter = (PageKey) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("asInterface").get(resultState);

						if (PageKeys.isEmpty(currentFilter))
						{
							nextKeyButton.setVisibility(View.GONE);
						}
						else
						{
							nextKeyButton.setVisibility(View.VISIBLE);
						}

						// Rows are added only when the list is non-empty; otherwise a toast is
						// shown, but the totals below are still written.
						if (((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("setDefaultImpl").get(resultState) != null
								&& ((List) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("setDefaultImpl").get(resultState)).size() != 0)
						{
							// 증권사가 지원하는 최대 조회일수를 넘으면 시작일을 당긴다
							if (((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("INotificationSideChannel").getInt(resultState) > 0)
							{
								String begin = beginDateView.getText().toString();
								String end = endDateView.getText().toString();

								// Example: begin on day 1 and end on day 31 of a month gives
								// daysBetween 31. With a maximum of 30, a toast is shown and begin
								// becomes shiftDate(end, 30), which is day 2, an inclusive 30-day
								// range.
								if (daysBetween(begin, end) > ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("INotificationSideChannel").getInt(resultState))
								{
									Toast.makeText(activity,
											new StringBuilder("증권사에서 지원하는 최대 조회일수는\n")
													.append(((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("INotificationSideChannel").getInt(resultState))
													.append("").toString(), Toast.LENGTH_LONG).show();
									// Only the text in beginDateView is moved back into range. The
									// rows just received are still added below.
									beginDateView.setText(shiftDate(end, ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("INotificationSideChannel").getInt(resultState)));
								}
							}
							nonConfigAdapter.addItems((List) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("setDefaultImpl").get(resultState));
						}
						else
						{
							Toast.makeText(activity,
									getString(R.string.stockplus_trade_empty_search_result),
									Toast.LENGTH_LONG).show();
						}

						// The totals are set on every response. A null field leaves the view
						// empty.
						profitView.setText((CharSequence) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("notify").get(resultState));
						chargeView.setText((CharSequence) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("cancelAll").get(resultState));
						rateView.setText((CharSequence) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("cancel").get(resultState));
						taxView.setText((CharSequence) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("INotificationSideChannel$Default").get(resultState));

						// The notice view is shown only when the response has a non-empty notice
						// text, and hidden otherwise.
						if (!TextUtils.isEmpty((CharSequence) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("asBinder").get(resultState)))
						{
							noticeView.setVisibility(View.VISIBLE);
							noticeView.setText((CharSequence) ((Class) ReflectionLoader.load(22, 4001, '\ub1fc')).getField("asBinder").get(resultState));
						}
						else
						{
							noticeView.setVisibility(View.GONE);
						}

						// Profit and rate get a sign-dependent color after their text is set; the
						// helper works on the text already in the view.
						CellStyler.setSignColor(activity, profitView);
						CellStyler.setSignColor(activity, rateView);
					}
					catch (Throwable e)
					{
						throw sneakyThrow(e);
					}
				}
			};

			core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			accounts = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel", core);

			if (invoke(ReflectionLoader.load(16, 7446, '\0'), "cancel", new Class[] {String.class}, accounts, accountId) != null)
			{
				// The request comes from the static setDefaultImpl method of the class
				// ReflectionHelper.load(20, ...) returns. Its field names differ from the log
				// request, so each assignment is specific to this class.
				ReportRequest report = (ReportRequest) invoke(ReflectionHelper.load(20, '\0', 46), "setDefaultImpl", null);

				Object userInfo = invoke(ReflectionLoader.load(16, 7446, '\0'), "getDefaultImpl", accounts);
				((Class) ReflectionHelper.load(20, '\0', 46)).getField("cancel").set(report, userInfo);
				((Class) ReflectionHelper.load(20, '\0', 46)).getField("cancelAll").set(report, accountId);
				Object account = invoke(ReflectionLoader.load(16, 7446, '\0'), "cancel", new Class[] {String.class}, accounts, accountId);
				Object accountCode = ((Class) ReflectionLoader.load(13, 2261, '\u97e1')).getField("setDefaultImpl").get(account);
				((Class) ReflectionHelper.load(20, '\0', 46)).getField("INotificationSideChannel$Default").set(report, accountCode);
				((Class) ReflectionHelper.load(20, '\0', 46)).getField("INotificationSideChannel").set(report, new String(password));

				if (invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts) != null)
				{
					firm = invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts);
					// As in loadTransactions, the password field is blanked when the firm's
					// IconCompatParcelizer flag is true.
					if (((Class) ReflectionLoader.load(65, 430, '\uef33')).getField("IconCompatParcelizer").getBoolean(firm))
						((Class) ReflectionHelper.load(20, '\0', 46)).getField("INotificationSideChannel").set(report, "");
				}
				((Class) ReflectionHelper.load(20, '\0', 46)).getField("notify").set(report, filter);
				((Class) ReflectionHelper.load(20, '\0', 46)).getField("asBinder").set(report, beginDate);
				((Class) ReflectionHelper.load(20, '\0', 46)).getField("onTransact").set(report, endDate);

				// ProfitResponseHandler delivers the parsed result to resultCallback on
				// completion.
				RequestSender.send(report, new ProfitResponseHandler(activity, resultCallback));
			}

			if (!updateFlag)
				currentFilter = null;
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	/**
	 * Counts calendar days inclusively: the same day gives 0 plus 1, so 1, and day 1 to day 31
	 * gives 31. Text that cannot be parsed gives 0, which never exceeds a positive maximum, so no
	 * shift happens.
	 */
	private long daysBetween(String beginDate, String endDate)
	{
		long days;

		try
		{
			Date begin = dateFormat.parse(beginDate);
			Date end = dateFormat.parse(endDate);

			// Whole days by integer division of the millisecond difference; the increment below
			// makes both end dates count.
			days = (end.getTime() - begin.getTime()) / 1000 / 60 / 60 / 24;

			days++;
		}
		catch (ParseException e)
		{
			days = 0;
		}
		return days;
	}

	/**
	 * Returns the date shiftAmount minus 1 days before date. Shifting day 31 by 30 gives day 2, so
	 * the result and date span exactly shiftAmount days inclusive. Text that cannot be parsed
	 * yields today.
	 */
	private String shiftDate(String date, int shiftAmount)
	{
		String newDate;

		try
		{
			Date d = dateFormat.parse(date);
			// Date.setDate accepts values below 1 and rolls back into the previous month; for
			// example, day 5 shifted by 30 lands 24 days earlier.
			d.setDate(d.getDate() - shiftAmount + 1);
			newDate = dateFormat.format(d);
		}
		catch (ParseException e)
		{
			newDate = dateFormat.format(new Date());
		}
		return newDate;
	}

	/** 선택된 탭에 맞게 화면을 바꾸고 목록을 다시 조회한다 */
	private static void refreshTable(ConclusionFragment fragment)
	{
		try
		{
			// The radio buttons become clickable again 700 ms after each refresh starts, whichever
			// branch is taken below.
			fragment.handler.removeCallbacks(fragment.scrollEnableRunnable);
			fragment.handler.postDelayed(fragment.scrollEnableRunnable, 700);

			Object core = ((Class) ReflectionLoader.load(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			Object accounts = invoke(ReflectionLoader.load(9, 4295, '\u7e7a'), "INotificationSideChannel", core);
			int checkedRadioButtonId = fragment.radioGroup.getCheckedRadioButtonId();

			if (checkedRadioButtonId == R.id.conclusion_radio_button_ok)
			{
				if (invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts) != null)
				{
					String key = decode(new char[] {}).intern();
					Object firm = invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts);
					// Posts the same firm flag that messageListener and loadOrders test for this
					// tab, under a key from decode.
					MessageSender.post(key, Boolean.valueOf(((Class) ReflectionLoader.load(65, 430, '\uef33')).getField("getInterfaceDescriptor").getBoolean(firm)));
				}

				fragment.table.setAdapter(fragment.adapterOne);
				fragment.dateLayout.setVisibility(View.GONE);
				fragment.cancelSelectedButton.setVisibility(View.GONE);
				fragment.totalLayout.setVisibility(View.GONE);
				fragment.noticeView.setVisibility(View.GONE);
				fragment.loadOrders(false, true);
				// The ok branch returns early, so it records lastCheckedId here instead of at the
				// end.
				fragment.lastCheckedId = fragment.radioGroup.getCheckedRadioButtonId();
				return;
			}

			if (checkedRadioButtonId == R.id.conclusion_radio_button_cancel)
			{
				if (invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts) != null)
				{
					String key = decode(new char[] {}).intern();
					Object firm = invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts);
					MessageSender.post(key, Boolean.valueOf(((Class) ReflectionLoader.load(65, 430, '\uef33')).getField("getInterfaceDescriptor").getBoolean(firm)));
				}

				fragment.table.setAdapter(fragment.backCallback);
				fragment.dateLayout.setVisibility(View.GONE);
				fragment.cancelSelectedButton.setVisibility(View.VISIBLE);
				fragment.totalLayout.setVisibility(View.GONE);
				fragment.noticeView.setVisibility(View.GONE);
				// true makes loadOrders fill the cancel-tab adapter, the one set on the table just
				// above.
				fragment.loadOrders(true, true);
			}
			else if (checkedRadioButtonId == R.id.conclusion_radio_button_log)
			{
				Activity activity = fragment.activity;
				// Availability is asked with the activity and an empty string. If it is false, the
				// tab is not shown and the selection moves back.
				boolean available = (Boolean) invoke(ReflectionLoader.load(16, 7446, '\0'), "INotificationSideChannel$Default",
						new Class[] {Context.class, String.class}, accounts, activity, "");

				if (!available)
				{
					// When log was already the last shown tab and has become unavailable, going
					// back to it would loop, so ok is checked and refreshed instead.
					if (fragment.lastCheckedId == R.id.conclusion_radio_button_log)
					{
						fragment.radioGroup.check(R.id.conclusion_radio_button_ok);
						fragment.handler.removeCallbacks(fragment.refreshRunnable);
						fragment.handler.postDelayed(fragment.refreshRunnable, 200);
						return;
					}
					// Otherwise the previous tab is checked again. check fires onCheckedChanged,
					// which saves and tracks that tab, but no reload happens because its data is
					// still in place.
					fragment.radioGroup.check(fragment.lastCheckedId);
					return;
				}

				if (invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts) != null)
				{
					String key = decode(new char[] {}).intern();
					Object firm = invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts);
					MessageSender.post(key, Boolean.valueOf(((Class) ReflectionLoader.load(65, 430, '\uef33')).getField("getDefaultImpl").getBoolean(firm)));
				}

				fragment.table.setAdapter(fragment.adapterTwo);
				fragment.dateLayout.setVisibility(View.VISIBLE);
				fragment.cancelSelectedButton.setVisibility(View.GONE);
				fragment.totalLayout.setVisibility(View.GONE);
				fragment.noticeView.setVisibility(View.GONE);
				fragment.loadTransactions(true);
			}
			else if (checkedRadioButtonId == R.id.conclusion_radio_button_profit)
			{
				Activity activity = fragment.activity;
				// Same availability rule for the profit tab, using the INotificationSideChannel
				// method.
				boolean available = (Boolean) invoke(ReflectionLoader.load(16, 7446, '\0'), "INotificationSideChannel",
						new Class[] {Context.class, String.class}, accounts, activity, "");

				if (!available)
				{
					if (fragment.lastCheckedId == R.id.conclusion_radio_button_profit)
					{
						fragment.radioGroup.check(R.id.conclusion_radio_button_ok);
						fragment.handler.removeCallbacks(fragment.refreshRunnable);
						fragment.handler.postDelayed(fragment.refreshRunnable, 200);
						return;
					}
					fragment.radioGroup.check(fragment.lastCheckedId);
					return;
				}

				if (invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts) != null)
				{
					String key = decode(new char[] {}).intern();
					Object firm = invoke(ReflectionLoader.load(16, 7446, '\0'), "disconnect", accounts);
					MessageSender.post(key, Boolean.valueOf(((Class) ReflectionLoader.load(65, 430, '\uef33')).getField("IconCompatParcelizer").getBoolean(firm)));
				}

				fragment.table.setAdapter(fragment.nonConfigAdapter);
				fragment.dateLayout.setVisibility(View.VISIBLE);
				fragment.cancelSelectedButton.setVisibility(View.GONE);
				// The profit tab alone shows the totals. noticeView is left for the response to
				// show or hide.
				fragment.totalLayout.setVisibility(View.VISIBLE);
				fragment.cancelAllLoad(true);
			}

			// Recorded only after a tab was actually shown, so the fallbacks above always return
			// to a tab that loaded.
			fragment.lastCheckedId = fragment.radioGroup.getCheckedRadioButtonId();
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	/**
	 * Removing before posting keeps at most one pending refresh. Five taps within 200 ms of each
	 * other lead to one refreshTable call, 200 ms after the last.
	 */
	private static void scheduleRefresh(ConclusionFragment fragment)
	{
		fragment.handler.removeCallbacks(fragment.refreshRunnable);
		fragment.handler.postDelayed(fragment.refreshRunnable, 200);
	}

	/** 체결 화면의 이벤트를 tracker 로 보낸다 */
	private static void trackEvent(Event event)
	{
		// Every event goes to the CONCLUSION page and category with an empty parameter map; a null
		// event sends a null action.
		EventTracker tracker = EventTracker.getInstance();
		HashMap<String, Object> params = new HashMap<>();

		if (event != null)
			tracker.sendEvent(Page.CONCLUSION, Category.CONCLUSION, event.toString(), null, params);
		else
			tracker.sendEvent(Page.CONCLUSION, Category.CONCLUSION, null, null, params);
	}

	/** 리플렉션으로 메서드를 호출하고, 호출된 메서드가 던진 예외는 그대로 다시 던진다 */
	private static Object invoke(Object type, String name, Object target) throws Throwable
	{
		try
		{
			// getMethod finds public methods only. target is null for static methods, as with the
			// factory calls above.
			return ((Class) type).getMethod(name).invoke(target);
		}
		catch (Throwable e)
		{
			// Method.invoke wraps exceptions thrown inside the method, and unwrapping returns the
			// real one. Lookup errors such as NoSuchMethodException have no cause and are rethrown
			// unchanged.
			Throwable cause = e.getCause();
			if (cause != null)
				throw cause;
			throw e;
		}
	}

	/** 리플렉션으로 인자가 있는 메서드를 호출하고, 호출된 메서드가 던진 예외는 그대로 다시 던진다 */
	private static Object invoke(Object type, String name, Class[] parameterTypes, Object target, Object... args) throws Throwable
	{
		try
		{
			// parameterTypes must match the declared signature exactly, for example String for the
			// account lookup and Context and String for the availability checks.
			return ((Class) type).getMethod(name, parameterTypes).invoke(target, args);
		}
		catch (Throwable e)
		{
			Throwable cause = e.getCause();
			if (cause != null)
				throw cause;
			throw e;
		}
	}

	/**
	 * The first char is a per-string seed. Output char i-1 is encoded[i] XOR (i times seed) XOR
	 * KEY, cut to 16 bits by the char cast, so the result is one char shorter than the input.
	 */
	private static String decode(char[] encoded)
	{
		char key = encoded[0];
		char[] decodedTextArr = new char[encoded.length - 1];
		for (int i = 1; i < encoded.length; i++)
		{
			decodedTextArr[i - 1] = (char) (int) (encoded[i] ^ i * key ^ KEY);
		}
		return new String(decodedTextArr);
	}

	static void initKey()
	{
		// Called only from the static initializer.
		KEY = -1108998120914631948L;
	}

	/** checked 예외를 선언 없이 다시 던진다 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
