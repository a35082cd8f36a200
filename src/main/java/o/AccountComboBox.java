/*
 * A ComboBox for choosing an account that keeps the account objects in a list parallel to the
 * displayed labels, so the selected index maps back to an account object. Each setItem variant
 * clears both lists, shows the empty-list placeholder, then reads each label from a field of the
 * account object by reflection and hands the labels to the base setItem. Tapping the no-list
 * message fetches a manager object by reflection, calls its boolean check, and calls a
 * Context-taking method on a freshly fetched manager when the check is false. The page, category
 * and selected-event fields are only stored here; AccountComboBoxListener reads them when the
 * selection changes.
 */
package o;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Page;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

import java.util.ArrayList;
import java.util.List;

public class AccountComboBox extends ComboBox {

	/**
	 * Accounts in the same order as the combo labels, so index i here matches label i; every
	 * method that changes the labels clears or refills this list at the same time, so the two stay
	 * aligned.
	 */
	private List<Object> accounts = new ArrayList<>();

	/**
	 * Package-visible so AccountComboBoxListener can read it; the change-account event is sent
	 * only when this and category are both non-null.
	 */
	Page page = null;

	Category category = null;

	/**
	 * Event tracked when the selected account changes.
	 */
	StockplusTradeUstockEvent selectedEvent = null;

    public AccountComboBox(Context context) {
        super(context);
        init();
    }

    public AccountComboBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

		setTextSizeByDp(12.0F);
		// The placeholder goes in as item 0, so the box shows text even while accounts is empty.
		setItem(getContext().getString(com.torlavia.trading.R.string.stockplus_trade_account_list_is_empty), 0);
		setMessageForNoList(getContext().getString(com.torlavia.trading.R.string.stockplus_trade_account_list_is_empty));
		setOnMessageForNoListListener(new ComboBox.OnNoListClickListener() {
			@Override
			public final void onNoListClick() {
				// Each lookup reads a static field to get a holder and then invokes a no-argument
				// method on it to get the manager. A failing invoke wraps the real exception, so
				// the catch rethrows its cause when there is one.
				try {
					// the manager instance is looked up by reflection each time
					Object holder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
							.getField("cancelAll").get(null);
					Object manager;
					try {
						manager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
								.getMethod("cancel", null).invoke(holder, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					boolean ready;
					try {
						ready = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0'))
								.getMethod("search", null).invoke(manager, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// The second manager lookup and the Context call run only when the check
					// returned false; when it returned true the tap does nothing more.
					if (!ready) {
						Object otherHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
								.getField("cancelAll").get(null);
						Object otherManager;
						try {
							otherManager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
									.getMethod("cancel", null).invoke(otherHolder, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						Context context = AccountComboBox.this.getContext();
						try {
							Object[] args = {context};
							((Class) ClassResolver.resolve(45, 6140, '\0'))
									.getMethod("cancelAll", Context.class).invoke(otherManager, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					}
				} catch (Throwable thrown) {
					throw rethrow(thrown);
				}
			}

			@SuppressWarnings("unchecked")
			private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		});
    }

	/**
	 * @param page
	 * @param category
	 */
	public void setTrackingHelper(Page page, Category category) {
		this.page = page;
		this.category = category;
	}

	/**
	 * @param event
	 */
	public void setSelectedEvent(StockplusTradeUstockEvent event) {
		this.selectedEvent = event;
	}

	/**
	 * A null or empty list leaves only the placeholder and an empty accounts list, so
	 * getSelectedAccount then returns null.
	 */
	public void setItem(List<Object> list, int initPosition) throws IllegalAccessException, NoSuchFieldException {
		super.clearItems();
		accounts.clear();
		setItem(getContext().getString(com.torlavia.trading.R.string.stockplus_trade_account_list_is_empty), 0);
		if (list == null)
			return;
		if (list.isEmpty())
			return;

		accounts.addAll(list);
		List<Object> accountNumberList = new ArrayList<>();
		for (Object item : list) {
			// Each label is the account's notify field. toArray into a String array throws
			// ArrayStoreException if that value is not a String.
			accountNumberList.add(((Class) ClassResolver.resolve(8, 4314, (char) 0)).getField("notify").get(item));
		}

		String [] comboBoxItems = new String[accountNumberList.size()];
		accountNumberList.toArray(comboBoxItems);

		setItem(comboBoxItems, initPosition);
	}

	/**
	 * The initial position is the index of the last account whose INotificationSideChannel field
	 * equals initialAccountNumber; the loop has no break, so a later match overrides an earlier
	 * one.
	 */
	public void setItem(List<Object> list, String initialAccountNumber) throws IllegalAccessException, NoSuchFieldException {
		super.clearItems();
		accounts.clear();
		setItem(getContext().getString(com.torlavia.trading.R.string.stockplus_trade_account_list_is_empty), 0);
		if (list == null)
			return;
		if (list.isEmpty())
			return;

		int size = list.size();

		// This keeps the current selection index when initialAccountNumber is null or matches
		// nothing. Example: accounts A, B, C with B matching gives position 1.
		int positon = selectedIndex;

		accounts.addAll(list);
		List<Object> accountNumberList = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			Object item = accounts.get(i);
			String itemValue = String.format(
					"",
					((Class) ClassResolver.resolve(8, 4314, (char) 0)).getField("notify").get(item),
					((Class) ClassResolver.resolve(8, 4314, (char) 0)).getField("cancelAll").get(item));
			accountNumberList.add(itemValue);
			if (initialAccountNumber != null && ((Class) ClassResolver.resolve(8, 4314, (char) 0)).getField("INotificationSideChannel").get(item).equals(initialAccountNumber))
				positon = i;
		}

		String [] comboBoxItems = new String[accountNumberList.size()];
		accountNumberList.toArray(comboBoxItems);

		setItem(comboBoxItems, positon);
	}

	/**
	 * Unlike the other variants, a null or empty list returns before clearing, so the previous
	 * items stay. An empty accountNumber falls back to the position-based variant.
	 */
	public void setItem(List<Object> list, String accountNumber, int position, ResultCallback<Boolean> finished) throws IllegalAccessException, NoSuchFieldException {
		if (list == null)
			return;
		if (list.isEmpty())
			return;
		if (TextUtils.isEmpty(accountNumber)) {
			setItem(list, position);
			return;
		}

		super.clearItems();

		accounts.clear();
		setItem(getContext().getString(com.torlavia.trading.R.string.stockplus_trade_account_list_is_empty), 0);

		List<Object> accountNumberList = new ArrayList<>();
		// Only the first account whose cancel field equals accountNumber is kept, so the box ends
		// up with at most one entry.
		for (Object item : list) {
			if (accountNumber.equals(((Class) ClassResolver.resolve(8, 4314, (char) 0)).getField("cancel").get(item))) {
				accountNumberList.add(((Class) ClassResolver.resolve(8, 4314, (char) 0)).getField("notify").get(item));
				accounts.add(item);
				break;
			}
		}

		// finished is called only when no account matched, with FALSE; the box then shows just the
		// placeholder.
		if (accounts.isEmpty()) {
			if (finished != null) {
				finished.onResult(Boolean.FALSE);
			}
			return;
		}

		String [] comboBoxItems = new String[accountNumberList.size()];
		accountNumberList.toArray(comboBoxItems);

		setItem(comboBoxItems, position);
	}

	public final Object getSelectedAccount() {
		// Returns null for -1 and for any index past the accounts list. Example: with two
		// accounts, selectedIndex 2 gives null.
		int position = selectedIndex;
		if (position < 0 || position >= accounts.size())
			return null;

		return accounts.get(position);
	}

	@Override
	public final void clearItems() {
		super.clearItems();
		accounts.clear();
		setItem(getContext().getString(com.torlavia.trading.R.string.stockplus_trade_account_list_is_empty), 0);
	}
}
