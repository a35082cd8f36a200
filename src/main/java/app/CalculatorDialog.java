package app;

import o.Tracker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;
import com.torlavia.trading.R;
import com.torlavia.trading.manager.order.OrderManager;
import com.torlavia.trading.manager.order.OrderTypeOption;
import com.torlavia.trading.order.OrderEnum;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;

import java.util.HashMap;

public final class CalculatorDialog extends OrderInputDialog implements o.PriceLadderAdapter.OnPriceSelectedListener
{
	private static int decodeKey = 193;

	private boolean quantityMode = true;

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Object tag = v.getTag();
			int id = v.getId();
			try {
				if (id == R.id.popup_ok) {
					if (isQuantityInput()) {
						Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.QUANTITY_CALCULATOR, Event.CALCULATOR_OK != null ? Event.CALCULATOR_OK.toString() : null,
								null, new HashMap<String, Object>());
						if (order.withPriceType == OrderTypeOption.WithPriceType.WITH_PRICE) {
							inputListener.onQuantityConfirmed(CommonUtil.toPlainString(quantity), price);
						} else {
							inputListener.onValueConfirmed(CommonUtil.toPlainString(quantity));
						}
					} else {
						Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.AMOUNT_CALCULATOR, Event.CALCULATOR_OK != null ? Event.CALCULATOR_OK.toString() : null,
								null, new HashMap<String, Object>());
						inputListener.onValueConfirmed(CommonUtil.toPlainString(price));
					}
					quantity = 0L;
					amount = 0L;
					dismiss();
					return;
				} else if (id == R.id.popup_cancel) {
					if (isQuantityMode(CalculatorDialog.this)) {
						Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.QUANTITY_CALCULATOR, Event.CALCULATOR_CANCEL != null ? Event.CALCULATOR_CANCEL.toString() : null,
								null, new HashMap<String, Object>());
					} else {
						Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.AMOUNT_CALCULATOR, Event.CALCULATOR_CANCEL != null ? Event.CALCULATOR_CANCEL.toString() : null,
								null, new HashMap<String, Object>());
					}
					quantity = 0L;
					amount = 0L;
					dismiss();
					return;
				} else if (id == R.id.btn_cal_c) { // 클리어
					quantity = 0L;
					amount = 0L;
					refresh(CalculatorDialog.this);
					return;
				} else if (id == R.id.btn_cal_back) { // 1 글자 지움
					if ((isQuantityMode(CalculatorDialog.this) ? quantity : amount) < 10) {
						quantity = 0L;
						amount = 0L;
					} else {
						if (isQuantityMode(CalculatorDialog.this)) {
							quantity = quantity / 10;
							amount = price * quantity;
						} else {
							amount = amount / 10;
							quantity = amount / price;
						}
					}
					refresh(CalculatorDialog.this);
					return;
				} else if (id == R.id.calculators_radio_btn1) {    // 수량 입력
					setQuantityMode(CalculatorDialog.this, true);
					title2View.setText("");
					type2View.setText("");
					title3View.setText("");
					type3View.setText("");
					refresh(CalculatorDialog.this);
					keyboardLine1.setVisibility(View.VISIBLE);
					keyboardRow1.setVisibility(View.VISIBLE);
					keyboardRow2.setVisibility(View.GONE);
					return;
				} else if (id == R.id.calculators_radio_btn2) { // 금액 입력
					setQuantityMode(CalculatorDialog.this, false);
					title2View.setText("");
					type2View.setText("");
					title3View.setText("");
					type3View.setText("");
					refresh(CalculatorDialog.this);
					keyboardLine1.setVisibility(View.GONE);
					keyboardRow1.setVisibility(View.GONE);
					keyboardRow2.setVisibility(View.VISIBLE);
					return;
				} else if (tag != null) {
					long value = Long.parseLong((String) tag);
					if (id == R.id.btn_cal_0 || id == R.id.btn_cal_1
							|| id == R.id.btn_cal_2 || id == R.id.btn_cal_3
							|| id == R.id.btn_cal_4 || id == R.id.btn_cal_5
							|| id == R.id.btn_cal_6 || id == R.id.btn_cal_7
							|| id == R.id.btn_cal_8 || id == R.id.btn_cal_9) { // number
						if (isQuantityMode(CalculatorDialog.this)) {
							long result = quantity * 10 + value;
							if (price * result > 10000000000L) {
								result = 10000000000L / price;
								if (TextUtils.isEmpty(getContext().getString(R.string.stockplus_trade_chaged_max_order_price)) == false) {
									toast.setText(getContext().getString(R.string.stockplus_trade_chaged_max_order_price));
									toast.show();
								}
							}
							if (result > maxQuantity) {
								result = maxQuantity;
								if (TextUtils.isEmpty(getContext().getString(R.string.stockplus_trade_chaged_max_order_count)) == false) {
									toast.setText(getContext().getString(R.string.stockplus_trade_chaged_max_order_count));
									toast.show();
								}
							}
							quantity = result;
							amount = quantity * price;
						} else {
							long result = amount * 10 + value;
							long count = result / price;
							long total = 10000000000L;
							if (result > 10000000000L) {
								count = 10000000000L / price;
								if (TextUtils.isEmpty(getContext().getString(R.string.stockplus_trade_chaged_max_order_price)) == false) {
									toast.setText(getContext().getString(R.string.stockplus_trade_chaged_max_order_price));
									toast.show();
								}
							} else {
								total = result;
							}
							if (count > maxQuantity) {
								count = maxQuantity;
								total = count * price;
								if (TextUtils.isEmpty(getContext().getString(R.string.stockplus_trade_chaged_max_order_count)) == false) {
									toast.setText(getContext().getString(R.string.stockplus_trade_chaged_max_order_count));
									toast.show();
								}
							}
							quantity = count;
							amount = total;
						}
					} else if (id == R.id.popup_calculator_minus1 || id == R.id.popup_calculator_plus1) { // 틱
						if (isQuantityMode(CalculatorDialog.this)) {
							if (value > 0) {
								Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.QUANTITY_CALCULATOR, Event.CALCULATOR_TICK_UP != null ? Event.CALCULATOR_TICK_UP.toString() : null,
										null, new HashMap<String, Object>());
							} else {
								Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.QUANTITY_CALCULATOR, Event.CALCULATOR_TICK_DOWN != null ? Event.CALCULATOR_TICK_DOWN.toString() : null,
										null, new HashMap<String, Object>());
							}
						} else {
							if (value > 0) {
								Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.AMOUNT_CALCULATOR, Event.CALCULATOR_TICK_UP != null ? Event.CALCULATOR_TICK_UP.toString() : null,
										null, new HashMap<String, Object>());
							} else {
								Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.AMOUNT_CALCULATOR, Event.CALCULATOR_TICK_DOWN != null ? Event.CALCULATOR_TICK_DOWN.toString() : null,
										null, new HashMap<String, Object>());
							}
						}
						long currentPrice;
						long tick;
						if (!order.isEtf() && !order.isEtn()) {
							int tickSize;
							if (value < 0) {
								currentPrice = price;
								tickSize = TickSizeUtil.getTickSize(price - 1L, order.market);
							} else {
								currentPrice = price;
								tickSize = TickSizeUtil.getTickSize(price, order.market);
							}
							tick = tickSize;
						} else {
							currentPrice = price;
							tick = 5L;
						}
						long newPrice = currentPrice + value * tick;
						long count;
						long total;
						if (isQuantityMode(CalculatorDialog.this)) {
							count = quantity;
							total = newPrice * count;
							if (total > 10000000000L) {
								count = 10000000000L / newPrice;
								total = newPrice * count;
							}
							if (count > maxQuantity) {
								count = maxQuantity;
								total = newPrice * count;
							}
						} else {
							total = amount;
							count = amount / newPrice;
							if (count > maxQuantity) {
								count = maxQuantity;
								total = newPrice * count;
							}
						}
						price = newPrice;
						quantity = count;
						amount = total;
						value1View.setText(CommonUtil.toCommaString(price));
					} else if (id == R.id.popup_calculator_minus2 || id == R.id.popup_calculator_plus2) {
						if (isQuantityMode(CalculatorDialog.this)) {
							if (value > 0) {
								Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.QUANTITY_CALCULATOR, Event.CALCULATOR_QUANTITY_PLUS != null ? Event.CALCULATOR_QUANTITY_PLUS.toString() : null,
										null, new HashMap<String, Object>());
							} else {
								Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.QUANTITY_CALCULATOR, Event.CALCULATOR_QUANTITY_MINUS != null ? Event.CALCULATOR_QUANTITY_MINUS.toString() : null,
										null, new HashMap<String, Object>());
							}
						} else {
							if (value > 0) {
								Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.AMOUNT_CALCULATOR, Event.CALCULATOR_AMOUNT_PLUS != null ? Event.CALCULATOR_AMOUNT_PLUS.toString() : null,
										null, new HashMap<String, Object>());
							} else {
								Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.AMOUNT_CALCULATOR, Event.CALCULATOR_AMOUNT_MINUS != null ? Event.CALCULATOR_AMOUNT_MINUS.toString() : null,
										null, new HashMap<String, Object>());
							}
						}
						if (isQuantityMode(CalculatorDialog.this)) {
							long result = quantity + value;
							if (result < 0)
								result = 0;
							if (price * result > 10000000000L) {
								result = 10000000000L / price;
								if (TextUtils.isEmpty(getContext().getString(R.string.stockplus_trade_chaged_max_order_price)) == false) {
									toast.setText(getContext().getString(R.string.stockplus_trade_chaged_max_order_price));
									toast.show();
								}
							}
							if (result > maxQuantity) {
								result = maxQuantity;
								if (TextUtils.isEmpty(getContext().getString(R.string.stockplus_trade_chaged_max_order_count)) == false) {
									toast.setText(getContext().getString(R.string.stockplus_trade_chaged_max_order_count));
									toast.show();
								}
							}
							quantity = result;
							amount = quantity * price;
						} else {
							long result = amount + value;
							if (result < 0)
								result = 0;
							long count = result / price;
							long total = 10000000000L;
							if (result > 10000000000L) {
								count = 10000000000L / price;
								if (TextUtils.isEmpty(getContext().getString(R.string.stockplus_trade_chaged_max_order_price)) == false) {
									toast.setText(getContext().getString(R.string.stockplus_trade_chaged_max_order_price));
									toast.show();
								}
							} else {
								total = result;
							}
							if (count > maxQuantity) {
								count = maxQuantity;
								total = count * price;
								if (TextUtils.isEmpty(getContext().getString(R.string.stockplus_trade_chaged_max_order_count)) == false) {
									toast.setText(getContext().getString(R.string.stockplus_trade_chaged_max_order_count));
									toast.show();
								}
							}
							quantity = count;
							amount = total;
						}
					} else if (id == R.id.btn_cal_plus_1 || id == R.id.btn_cal_plus_10
							|| id == R.id.btn_cal_plus_100 || id == R.id.btn_cal_plus_1000) { // plus
						long result = quantity + value;
						if (result < 0)
							result = 0;
						if (price * result > 10000000000L) {
							result = 10000000000L / price;
							if (TextUtils.isEmpty(getContext().getString(R.string.stockplus_trade_chaged_max_order_price)) == false) {
								toast.setText(getContext().getString(R.string.stockplus_trade_chaged_max_order_price));
								toast.show();
							}
						}
						if (result > maxQuantity) {
							result = maxQuantity;
							if (TextUtils.isEmpty(getContext().getString(R.string.stockplus_trade_chaged_max_order_count)) == false) {
								toast.setText(getContext().getString(R.string.stockplus_trade_chaged_max_order_count));
								toast.show();
							}
						}
						quantity = result;
						amount = quantity * price;
					} else if (id == R.id.btn_cal_plus_10000 || id == R.id.btn_cal_plus_100000
							|| id == R.id.btn_cal_plus_1000000 || id == R.id.btn_cal_plus_10000000) { // plus
						long result = amount + value;
						if (result < 0)
							result = 0;
						long count = result / price;
						long total = 10000000000L;
						if (result > 10000000000L) {
							count = 10000000000L / price;
							if (TextUtils.isEmpty(getContext().getString(R.string.stockplus_trade_chaged_max_order_price)) == false) {
								toast.setText(getContext().getString(R.string.stockplus_trade_chaged_max_order_price));
								toast.show();
							}
						} else {
							total = result;
						}
						if (count > maxQuantity) {
							count = maxQuantity;
							total = count * price;
							if (TextUtils.isEmpty(getContext().getString(R.string.stockplus_trade_chaged_max_order_count)) == false) {
								toast.setText(getContext().getString(R.string.stockplus_trade_chaged_max_order_count));
								toast.show();
							}
						}
						quantity = count;
						amount = total;
					} else if (id == R.id.btn_cal_division_2 || id == R.id.btn_cal_division_3) { // 1/2 or 1/3
						if (quantity == 0) {
							return;
						}

						long result = quantity / value;
						quantity = result;
						amount = price * quantity;
					} else if (id == R.id.btn_cal_cash || id == R.id.btn_cal_max_buy_sell) {
						requestMaxQuantity(CalculatorDialog.this, (int) value);
					} else {
						return;
					}
				}
			} catch (Exception e) {
				return;
			}

			try {
				refresh(CalculatorDialog.this);
			} catch (Exception e) {
				// display errors are ignored
			}
		}
	};

	private OrderTypeOption orderTypeOption;

	private OrderTypeOption.TradeType tradeType;

	private int orderKind;

	private boolean cash;

	public CalculatorDialog(Context context, OrderInputParams create)
	{
		super(context, create);
		try {
			if (isQuantityInput()) {
				amount = quantity * price;
			} else {
				price = quantity;
			}

			// the order type option instance is looked up reflectively
			Object holder = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
			OrderTypeOption option;
			try {
				option = (OrderTypeOption) ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f'))
						.getMethod("asBinder", (Class[]) null).invoke(holder, (Object[]) null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			this.orderTypeOption = option;
			this.tradeType = create.tradeType;
			this.orderKind = create.orderKind;
			this.cash = create.isCash();
			switch (requestCode) {
				case 52:
				{
					Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.QUANTITY_CALCULATOR, Event.CALCULATOR_OPEN_QUANTITY != null ? Event.CALCULATOR_OPEN_QUANTITY.toString() : null,
							null, new HashMap<String, Object>());
					break;
				}

				case 51:
				{
					Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.AMOUNT_CALCULATOR, Event.CALCULATOR_OPEN_AMOUNT != null ? Event.CALCULATOR_OPEN_AMOUNT.toString() : null,
							null, new HashMap<String, Object>());
					break;
				}
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public CalculatorDialog(Context context, OrderInputParams create, byte b)
	{
		super(context, create);
		try {
			if (isQuantityInput()) {
				amount = quantity * price;
			} else {
				price = quantity;
			}

			// the order type option instance is looked up reflectively
			Object holder = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
			OrderTypeOption option;
			try {
				option = (OrderTypeOption) ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f'))
						.getMethod("asBinder", (Class[]) null).invoke(holder, (Object[]) null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			this.orderTypeOption = option;
			this.tradeType = create.tradeType;
			this.orderKind = create.orderKind;
			this.cash = create.isCash();
			this.quantityMode = false;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			getWindow().setGravity(Gravity.RIGHT | Gravity.BOTTOM);
			setContentView(R.layout.stockplus_trade_popup_order_input_calculators);

			TextView topPriceView = (TextView) findViewById(R.id.calculators_tv_top_price);
			TextView bottomPriceView = (TextView) findViewById(R.id.calculators_tv_bottom_price);
			topPriceView.setText(String.valueOf(topPrice));
			bottomPriceView.setText(String.valueOf(bottomPrice));

			int layout = orderKind == 0 ? R.layout.stockplus_trade_view_calculators_price_buy : R.layout.stockplus_trade_view_calculators_price_sell;
			ListView calculators_price_listview = (ListView) findViewById(R.id.calculators_price_listview);
			o.PriceLadderAdapter adapter = new o.PriceLadderAdapter(hostContext, layout, stock, price, basePrice, this);

			calculators_price_listview.setAdapter(adapter);
			calculators_price_listview.setSelection(adapter.selectedPosition);

			radioGroup = (RadioGroup) findViewById(R.id.calculators_radio_group);
			value1View = (TextView) findViewById(R.id.popup_calculator_value1);
			title2View = (TextView) findViewById(R.id.popup_calculator_title2);
			value2View = (TextView) findViewById(R.id.popup_calculator_value2);
			type2View = (TextView) findViewById(R.id.popup_calculator_type2);
			title3View = (TextView) findViewById(R.id.popup_calculator_title3);
			value3View = (TextView) findViewById(R.id.popup_calculator_value3);
			type3View = (TextView) findViewById(R.id.popup_calculator_type3);
			keyboardLine1 = findViewById(R.id.calculators_keyboard_line1);
			keyboardRow1 = findViewById(R.id.calculators_keyboard_low1);
			keyboardRow2 = findViewById(R.id.calculators_keyboard_low2);

			if (quantityMode) {
				radioGroup.check(R.id.calculators_radio_btn1);
			} else {
				radioGroup.check(R.id.calculators_radio_btn2);
			}

			String[] buttons = getContext().getResources().getStringArray(R.array.stockplus_trade_input_calculators_ids);
			updateDisplay();
			bindButtons(buttons);

			value1View.setText(CommonUtil.toCommaString(price));

			if (quantityMode == true) {
				title2View.setText("");
				type2View.setText("");
				title3View.setText("");
				type3View.setText("");
				keyboardLine1.setVisibility(View.VISIBLE);
				keyboardRow1.setVisibility(View.VISIBLE);
				keyboardRow2.setVisibility(View.GONE);
			} else {
				title2View.setText("");
				type2View.setText("");
				title3View.setText("");
				type3View.setText("");
				keyboardLine1.setVisibility(View.GONE);
				keyboardRow1.setVisibility(View.GONE);
				keyboardRow2.setVisibility(View.VISIBLE);
			}

			TextView btn_cal_cash = (TextView) findViewById(R.id.btn_cal_cash);
			TextView btn_cal_max_buy_sell = (TextView) findViewById(R.id.btn_cal_max_buy_sell);

			// the data that enables these buttons is looked up reflectively
			Object holder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			Object instance;
			try {
				instance = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a'))
						.getMethod("cancel", (Class[]) null).invoke(holder, (Object[]) null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			byte[] data;
			try {
				data = (byte[]) ((Class<?>) ClassResolver.resolve(45, 6140, '\0'))
						.getMethod("MediaBrowserCompat$CallbackHandler", (Class[]) null).invoke(instance, (Object[]) null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}

			if (data.length > 0) {
				if (!this.cash) {
					btn_cal_cash.setText(hostContext.getText(R.string.stockplus_trade_order_sell_buy_section_credit));
				} else {
					btn_cal_cash.setText(hostContext.getText(R.string.stockplus_trade_order_sell_buy_section_cash));
				}

				if (this.orderKind == 1) {
					btn_cal_max_buy_sell.setEnabled(false);
				} else if (this.orderKind == 2) {
					btn_cal_cash.setEnabled(false);
					btn_cal_max_buy_sell.setEnabled(false);
				}
			} else {
				btn_cal_cash.setEnabled(false);
				btn_cal_max_buy_sell.setEnabled(false);
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public void onPriceSelected(long v) {
		price = v;
		if (quantityMode == true) {
			Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.QUANTITY_CALCULATOR, Event.CALCULATOR_PRICE_SELECT != null ? Event.CALCULATOR_PRICE_SELECT.toString() : null,
					null, new HashMap<String, Object>());
			amount = price * quantity;
		} else {
			Tracker.getInstance().track(Page.ORDER_CALCULATOR, Category.AMOUNT_CALCULATOR, Event.CALCULATOR_PRICE_SELECT != null ? Event.CALCULATOR_PRICE_SELECT.toString() : null,
					null, new HashMap<String, Object>());
			quantity = amount / price;
		}
		value1View.setText(CommonUtil.toCommaString(price));
		updateDisplay();
	}

	void updateDisplay() {
		if (quantityMode) {
			value2View.setText(CommonUtil.toCommaString(quantity));
			amount = price * quantity;
			value3View.setText(CommonUtil.toCommaString(amount));
			return;
		}

		value2View.setText(CommonUtil.toCommaString(amount));
		value3View.setText(CommonUtil.toCommaString(quantity));
	}

	private void bindButtons(String[] buttons) {
		Resources resources = getContext().getResources();
		String packageName = getContext().getPackageName();
		for (String s : buttons) {
			int resourceId = resources.getIdentifier(s, "", packageName);
			if (resourceId > 0) {
				View view = findViewById(resourceId);
				if(view!=null)
					view.setOnClickListener(onClickListener);
			}
		}
	}

	static boolean isQuantityMode(CalculatorDialog dialog) {
		return dialog.quantityMode;
	}

	static boolean setQuantityMode(CalculatorDialog dialog, boolean quantityMode) {
		dialog.quantityMode = quantityMode;
		return quantityMode;
	}

	static void refresh(CalculatorDialog dialog) {
		dialog.updateDisplay();
	}

	static void requestMaxQuantity(CalculatorDialog dialog, int tagValue) {
		try {
			if (dialog.order.supportsQuantityQuery()) {
				if (dialog.tradeType == OrderTypeOption.TradeType.NORMAL) {
					int conditionIndex = dialog.orderKind == OrderEnum.OrderKind.BUY ? 1 : 3;
					String conditionCode = dialog.order.conditionCode;
					String code = dialog.stock.code;
					String name = dialog.stock.name;
					String standardCode = dialog.stock.standardCode;
					String marketCode = null;
					if (dialog.stock.isKospi()) {
						marketCode = decode(false, 1, 1, 242, new char[]{'\u0000'}).intern();
					} else if (dialog.stock.isKosdaq() == true) {
						marketCode = decode(false, 1, 1, 243, new char[]{'\u0000'}).intern();
					} else {
						marketCode = decode(true, 1, 1, 241, new char[]{'\u0000'}).intern();
					}

					Object stockItem;
					try {
						stockItem = ((Class<?>) ClassResolver.resolve(16, 2245, '\0'))
								.getMethod("INotificationSideChannel$Default", String.class, String.class, String.class, String.class)
								.invoke(null, code, name, standardCode, marketCode);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}

					int creditFlag = 1;
					if (dialog.cash) {
						creditFlag = 0;
					}

					int priceTypeIndex = dialog.orderKind == OrderEnum.OrderKind.BUY ? 0 : 2;
					String priceTypeCode = dialog.order.priceTypeCode;
					String priceType = dialog.orderTypeOption.convertCode(priceTypeIndex, priceTypeCode);
					String condition = dialog.orderTypeOption.convertCode(conditionIndex, conditionCode);
					String orderNo = dialog.order.orderNo;
					boolean clickMinus = false;
					if (tagValue == 1) {
						clickMinus = true;
					}

					Object holder = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
					OrderTypeOption option;
					try {
						option = (OrderTypeOption) ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f'))
								.getMethod("asBinder", (Class[]) null).invoke(holder, (Object[]) null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					if (option.isMarketOrder(priceType)) {
						clickMinus = false;
					}

					OrderManager.getInstance().requestOrderableQuantity(dialog.hostContext, stockItem, priceType, condition, dialog.price, orderNo, creditFlag, clickMinus, new OrderableQuantityCallback(dialog));
					return;
				}

				int orderPrice = (int) dialog.price;
				String orderNo = dialog.order.orderNo;
				boolean clickMinus = false;
				if (tagValue == 1) {
					clickMinus = true;
				}

				if (dialog.cash) {
					String priceTypeCode = dialog.orderTypeOption.codeAt(2);
					int group = dialog.orderTypeOption.groupOf(priceTypeCode);
					String priceType = dialog.orderTypeOption.convertCode(group, priceTypeCode);
					String code = dialog.stock.code;
					String name = dialog.stock.name;
					String standardCode = dialog.stock.standardCode;
					String marketCode = null;
					if (dialog.stock.isKospi()) {
						marketCode = decode(false, 1, 1, 242, new char[]{'\u0000'}).intern();
					} else if (dialog.stock.isKosdaq() == true) {
						marketCode = decode(false, 1, 1, 243, new char[]{'\u0000'}).intern();
					} else {
						marketCode = decode(true, 1, 1, 241, new char[]{'\u0000'}).intern();
					}

					Object stockItem;
					try {
						stockItem = ((Class<?>) ClassResolver.resolve(16, 2245, '\0'))
								.getMethod("INotificationSideChannel$Default", String.class, String.class, String.class, String.class)
								.invoke(null, code, name, standardCode, marketCode);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}

					int conditionIndex = dialog.orderKind == OrderEnum.OrderKind.BUY ? 1 : 3;
					String condition = dialog.orderTypeOption.convertCode(conditionIndex, dialog.order.conditionCode);
					OrderManager.getInstance().requestOrderableQuantity(dialog.hostContext, stockItem, priceType, condition, orderPrice, orderNo, 0L, clickMinus, new OrderableQuantityCallback(dialog));
					return;
				}

				String priceTypeCode = dialog.order.priceTypeCode;
				int group = dialog.orderTypeOption.groupOf(priceTypeCode);
				String priceType = dialog.orderTypeOption.convertCode(group, priceTypeCode);
				String code = dialog.stock.code;
				String name = dialog.stock.name;
				String standardCode = dialog.stock.standardCode;
				String marketCode = null;
				if (dialog.stock.isKospi()) {
					marketCode = decode(false, 1, 1, 242, new char[]{'\u0000'}).intern();
				} else if (dialog.stock.isKosdaq() == true) {
					marketCode = decode(false, 1, 1, 243, new char[]{'\u0000'}).intern();
				} else {
					marketCode = decode(true, 1, 1, 241, new char[]{'\u0000'}).intern();
				}

				Object stockItem;
				try {
					stockItem = ((Class<?>) ClassResolver.resolve(16, 2245, '\0'))
							.getMethod("INotificationSideChannel$Default", String.class, String.class, String.class, String.class)
							.invoke(null, code, name, standardCode, marketCode);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				int conditionIndex = dialog.orderKind != OrderEnum.OrderKind.BUY ? 3 : 1;
				String condition = dialog.orderTypeOption.convertCode(conditionIndex, dialog.order.conditionCode);
				OrderManager.getInstance().requestOrderableQuantity(dialog.hostContext, stockItem, priceType, condition, orderPrice, orderNo, 1L, clickMinus, new OrderableQuantityCallback(dialog));
				return;
			}

			if (dialog.tradeType == OrderTypeOption.TradeType.NORMAL) {
				Object holder = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
				OrderTypeOption option;
				try {
					option = (OrderTypeOption) ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f'))
							.getMethod("asBinder", (Class[]) null).invoke(holder, (Object[]) null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				String code = dialog.stock.code;
				String name = dialog.stock.name;
				String standardCode = dialog.stock.standardCode;
				String marketCode = null;
				if (dialog.stock.isKospi()) {
					marketCode = decode(false, 1, 1, 242, new char[]{'\u0000'}).intern();
				} else if (dialog.stock.isKosdaq() == true) {
					marketCode = decode(false, 1, 1, 243, new char[]{'\u0000'}).intern();
				} else {
					marketCode = decode(true, 1, 1, 241, new char[]{'\u0000'}).intern();
				}

				Object stockItem;
				try {
					stockItem = ((Class<?>) ClassResolver.resolve(16, 2245, '\0'))
							.getMethod("INotificationSideChannel$Default", String.class, String.class, String.class, String.class)
							.invoke(null, code, name, standardCode, marketCode);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				OrderTypeOption.Item priceType;
				if (dialog.order.usesDefaultPriceType()) {
					priceType = option.priceTypes.get(OrderTypeOption.decode(false, new byte[]{}, new int[]{}).intern());
				} else {
					priceType = option.findPriceType(dialog.order.priceTypeCode);
				}

				OrderTypeOption.SectionType section;
				if (dialog.orderKind == OrderEnum.OrderKind.BUY)
					section = OrderTypeOption.SectionType.BUY;
				else
					section = OrderTypeOption.SectionType.SELL;

				OrderTypeOption.Item condition = option.findCondition(section, dialog.order.conditionCode);
				long marketPrice = dialog.price;
				OrderManager.getInstance().requestOrderableQuantityByType(dialog.hostContext, stockItem, marketPrice, priceType.code, condition.code, dialog.order.orderNo, new OrderableQuantityCallback(dialog, tagValue));
				return;
			}

			int orderPrice = (int) dialog.price;
			String conditionCode = dialog.order.conditionCode;
			String orderNo = dialog.order.orderNo;

			OrderTypeOption.SectionType section;
			if (dialog.orderKind == OrderEnum.OrderKind.BUY)
				section = OrderTypeOption.SectionType.BUY;
			else
				section = OrderTypeOption.SectionType.SELL;

			if (!dialog.cash) {
				OrderTypeOption.Item priceType = dialog.orderTypeOption.findPriceType(dialog.order.priceTypeCode);
				switch (priceType.sectionType) {
					case ALL:
					{
						String code = dialog.stock.code;
						String name = dialog.stock.name;
						String standardCode = dialog.stock.standardCode;
						String marketCode = null;
						if (dialog.stock.isKospi()) {
							marketCode = decode(false, 1, 1, 242, new char[]{'\u0000'}).intern();
						} else if (dialog.stock.isKosdaq() == true) {
							marketCode = decode(false, 1, 1, 243, new char[]{'\u0000'}).intern();
						} else {
							marketCode = decode(true, 1, 1, 241, new char[]{'\u0000'}).intern();
						}

						Object stockItem;
						try {
							stockItem = ((Class<?>) ClassResolver.resolve(16, 2245, '\0'))
									.getMethod("INotificationSideChannel$Default", String.class, String.class, String.class, String.class)
									.invoke(null, code, name, standardCode, marketCode);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}

						OrderTypeOption.Item condition = dialog.orderTypeOption.findCondition(section, conditionCode);
						OrderManager.getInstance().requestOrderableQuantityByType(dialog.hostContext, stockItem, orderPrice, priceType.code, condition.code, orderNo, new OrderableQuantityCallback(dialog, tagValue));
						return;
					}
					case BUY:
					{
						String code = dialog.stock.code;
						String name = dialog.stock.name;
						String standardCode = dialog.stock.standardCode;
						String marketCode = null;
						if (dialog.stock.isKospi()) {
							marketCode = decode(false, 1, 1, 242, new char[]{'\u0000'}).intern();
						} else if (dialog.stock.isKosdaq() == true) {
							marketCode = decode(false, 1, 1, 243, new char[]{'\u0000'}).intern();
						} else {
							marketCode = decode(true, 1, 1, 241, new char[]{'\u0000'}).intern();
						}

						Object stockItem;
						try {
							stockItem = ((Class<?>) ClassResolver.resolve(16, 2245, '\0'))
									.getMethod("INotificationSideChannel$Default", String.class, String.class, String.class, String.class)
									.invoke(null, code, name, standardCode, marketCode);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}

						OrderTypeOption.Item condition = dialog.orderTypeOption.findCondition(section, conditionCode);
						OrderManager.getInstance().requestOrderableQuantityByType(dialog.hostContext, stockItem, orderPrice, priceType.code, condition.code, orderNo, new OrderableQuantityCallback(dialog, tagValue));
						break;
					}
					default:
						break;
				}
				return;
			}

			String code = dialog.stock.code;
			String name = dialog.stock.name;
			String standardCode = dialog.stock.standardCode;
			String marketCode = null;
			if (dialog.stock.isKospi()) {
				marketCode = decode(false, 1, 1, 242, new char[]{'\u0000'}).intern();
			} else if (dialog.stock.isKosdaq() == true) {
				marketCode = decode(false, 1, 1, 243, new char[]{'\u0000'}).intern();
			} else {
				marketCode = decode(true, 1, 1, 241, new char[]{'\u0000'}).intern();
			}

			Object stockItem;
			try {
				stockItem = ((Class<?>) ClassResolver.resolve(16, 2245, '\0'))
						.getMethod("INotificationSideChannel$Default", String.class, String.class, String.class, String.class)
						.invoke(null, code, name, standardCode, marketCode);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}

			OrderTypeOption.Item priceType = dialog.orderTypeOption.orderTypes.get("1000");
			OrderTypeOption.Item condition = dialog.orderTypeOption.findCondition(section, conditionCode);
			OrderManager.getInstance().requestOrderableQuantityByType(dialog.hostContext, stockItem, orderPrice, priceType.code, condition.code, orderNo, new OrderableQuantityCallback(dialog, tagValue));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// decodes an obfuscated string constant
	private static String decode(boolean reverse, int length, int shift, int offset, char[] source) {
		char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			result[i] = (char) (source[i] + offset);
			result[i] -= decodeKey;
		}
		if (shift > 0) {
			char[] copy = new char[length];
			System.arraycopy(result, 0, copy, 0, length);
			System.arraycopy(copy, 0, result, length - shift, shift);
			System.arraycopy(copy, shift, result, 0, length - shift);
		}
		if (reverse) {
			char[] reversed = new char[length];
			for (int i = 0; i < length; i++) {
				reversed[i] = result[length - i - 1];
			}
			result = reversed;
		}
		return new String(result);
	}

	// rethrows checked reflection exceptions without wrapping them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
