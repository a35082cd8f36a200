/*
 * Holds the popup's menu entries and handles taps on them, sending a tracking event and then
 * running an action that depends on the tapped item's type. The listener reads the item at the
 * tapped position from the adapter and, for the two non-activity types, drives a manager object
 * through reflection before dismissing the popup. A caller must set the adapter and context fields
 * before any tap arrives, because the listener dereferences both. Errors raised inside reflective
 * calls are unwrapped to their cause and rethrown unchecked out of onItemClick.
 */
package app;

import o.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torlavia.trading.main.menupopup.CommonMenuPopup;
import com.torlavia.trading.tracker.Event;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

public final class ItemPopupMenu extends PopupWindow {
	/**
	 * Built in the instance initializer below, which runs before the constructor body, so the
	 * array is filled by the time the popup exists.
	 */
	CommonMenuPopup.Default[] items;
	{
		String title = unscramble(new char[]{}).intern();
		CommonMenuPopup.Default item = new CommonMenuPopup.Default();
		item.type = CommonMenuPopup.CommonMunuItemType.OPEN_ACTIVITY;
		item.title = title;
		item.description = "";
		items = new CommonMenuPopup.Default[]{item};
	}
	/**
	 * Unlike the primary entry, this one and the tertiary one are built through the create
	 * factory, which also takes an Event tag.
	 */
	CommonMenuPopup.Default[] secondaryItems = new CommonMenuPopup.Default[]{
			CommonMenuPopup.Default.create(CommonMenuPopup.CommonMunuItemType.RUN_WITH_CONTEXT, unscramble(new char[]{}).intern(), "", Event.SECONDARY_MENU_ITEM),
	};
	CommonMenuPopup.Default[] tertiaryItems = new CommonMenuPopup.Default[]{
			CommonMenuPopup.Default.create(CommonMenuPopup.CommonMunuItemType.RUN_CONDITIONAL, unscramble(new char[]{}).intern(), "", Event.TERTIARY_MENU_ITEM),
	};
	CommonMenuAdapter adapter;
	ListView listView;
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try {
				// The position indexes adapter.items directly, so an out-of-range position throws
				// and leaves through sneakyThrow.
				CommonMenuPopup.MenuItem menuItem = adapter.items.get(position);
				if (menuItem.type == CommonMenuPopup.CommonMunuItemType.OPEN_ACTIVITY) {
					// A static field of the resolved class is read, then its no-argument
					// disconnect method is invoked on that value to obtain the tracker.
					Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
					AnalyticsTracker tracker;
					try {
						tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("disconnect", null).invoke(trackerHolder, null);
					} catch (Throwable e) {
						// Reflection wraps the target's own exception, so any throwable that has a
						// cause is replaced by that cause before rethrowing.
						Throwable cause = e.getCause();
						if (cause != null)
							throw cause;
						throw e;
					}
					tracker.sendEvent(StockplusTradeUstockEvent.MENU_ITEM_CLICK, unscramble(new char[]{}).intern(), null);
					// Uses the context field, which must be non-null at this point.
					context.startActivity(new Intent(context, MenuActivity.class));
				} else if (menuItem.type == CommonMenuPopup.CommonMunuItemType.RUN_WITH_CONTEXT) {
					Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
					AnalyticsTracker tracker;
					try {
						tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("disconnect", null).invoke(trackerHolder, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null)
							throw cause;
						throw e;
					}
					tracker.sendEvent(StockplusTradeUstockEvent.MENU_ITEM_CLICK, unscramble(new char[]{}).intern(), null);
					Object managerHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
					Object manager;
					try {
						manager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(managerHolder, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null)
							throw cause;
						throw e;
					}
					Context menuContext = context;
					try {
						// The context is wrapped in an Object array because invoke takes its
						// arguments as varargs.
						Object[] args = {menuContext};
						((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("cancelAll", Context.class).invoke(manager, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null)
							throw cause;
						throw e;
					}
				} else if (menuItem.type == CommonMenuPopup.CommonMunuItemType.RUN_CONDITIONAL) {
					Object trackerHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
					AnalyticsTracker tracker;
					try {
						tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("disconnect", null).invoke(trackerHolder, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null)
							throw cause;
						throw e;
					}
					tracker.sendEvent(StockplusTradeUstockEvent.MENU_ITEM_CLICK, unscramble(new char[]{}).intern(), null);
					Object managerHolder = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
					Object manager;
					try {
						manager = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(managerHolder, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null)
							throw cause;
						throw e;
					}
					boolean searchResult;
					try {
						// The result is unboxed, so a null return from search throws here before
						// anything else runs.
						searchResult = (Boolean) ((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("search", null).invoke(manager, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null)
							throw cause;
						throw e;
					}
					// The three calls run only when search returns true, and always in this order;
					// a failure in one stops the ones after it.
					if (searchResult) {
						try {
							((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("onConnectionSuspended", null).invoke(manager, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null)
								throw cause;
							throw e;
						}
						try {
							((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("MediaBrowserCompat$ConnectionCallback$StubApi21", null).invoke(manager, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null)
								throw cause;
							throw e;
						}
						try {
							((Class) ClassResolver.resolve(45, 6140, '\0')).getMethod("setInternalConnectionCallback", null).invoke(manager, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null)
								throw cause;
							throw e;
						}
					}
				}
				// Reached only when the branch finished without throwing, so a failing action
				// leaves the popup open.
				if (isShowing())
					dismiss();
			} catch (Throwable t) {
				// Rethrows the original throwable, checked or not, without declaring it on
				// onItemClick.
				throw sneakyThrow(t);
			}
		}

		// 검사 예외를 선언 없이 그대로 다시 던짐
		private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The cast to T is erased at runtime, so checked throwables pass through unchanged;
			// the RuntimeException return type lets the caller write throw.
			throw (T) thrown;
		}
	};
	Context context;

	/**
	 * The four key fields are passed to StringCipher.decode in the order C, D, A, B.
	 */
	private static char keyA = '\u90f8';

	private static int decodeIndex = 0;
	private static int decodeMode = 1;

	private static char keyB = '\u097e';

	private static char keyC = '\uc599';

	private static char keyD = '\u7250';

	View anchor;

	public ItemPopupMenu(View anchor) {
		// The anchor view is handed to PopupWindow as its content view, with both dimensions set
		// to wrap content.
		super(anchor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.anchor = anchor;
	}

	/**
	 * Decodes the input two characters at a time, then uses the first decoded character as the
	 * length of the string that follows it.
	 */
	static String unscramble(char[] params)
	{
		char[] chars = new char[params.length];
		char[] block = new char[2];
		decodeMode = (decodeIndex + 63) % 128;
		int index = 0;
		// Reads params[index + 1] on each pass, so the input must have an even length.
		while (index < (params.length + 0))
		{
			decodeIndex = (decodeMode + 21) % 128;
			block[0] = params[index];
			block[1] = params[(index + 1)];
			StringCipher.decode(block, keyC, keyD, keyA, keyB);
			chars[index] = (char)block[0];
			chars[(index + 1)] = block[1];
			index += 2;
		}
		// The length must not exceed params.length - 1, or the String constructor throws.
		int length = chars[0];
		return new String(chars, 1, length);
	}
}
