/*
 * Backs a ListView in which each row shows a title and either an unsubscribe button or a done
 * marker. Which one depends on whether the item's cancel field is in unsubscribedIds. Tapping a
 * button first checks a session flag; when it is false, the session's cancelAll(Context) runs
 * instead of the dialog. Otherwise a confirm dialog built from the firm name and the item gets an
 * UnsubscribeConfirmListener holding this adapter, the item and its position. After
 * unsubscribedIds changes, notifyDataSetChanged redraws the rows and calls ListUpdater.refresh.
 */
package app;

import o.ConfirmDialog;
import o.UnsubscribeConfirmListener;

import o.ResultCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlavia.trading.manager.SecurityFirmManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 체결알림 해지 리스트 어댑터
 */
public final class UnsubscribeListAdapter extends BaseAdapter implements View.OnClickListener{
	/**
	 * Read once in the constructor from the session's MediaBrowserCompat method and not refreshed
	 * afterwards.
	 */
	public String userId;
	/**
	 * Set only by markUnsubscribed and read by hasUnsubscribed; nothing here clears it.
	 */
	boolean unsubscribed = false;
	public List<Object> items = new ArrayList<>();
	public List<String> unsubscribedIds = new ArrayList<>();
	public Context context;
	public ResultCallback<? super Boolean> callback;
	private ListView listView;
	/**
	 * The adapter itself handles every row button's click.
	 */
	private View.OnClickListener clickListener = this;

	// 해지 처리됨으로 표시
	public static boolean markUnsubscribed(UnsubscribeListAdapter list) {
		list.unsubscribed = true;
		return true;
	}

	/**
	 * Here the session comes from the singleton's cancel method, unlike the
	 * INotificationSideChannel call in the request classes. A missing reflected member makes
	 * construction itself throw.
	 */
	public UnsubscribeListAdapter(@NonNull final Context context, @NonNull ListView listView, @NonNull ResultCallback<? super Boolean> callback) {
		try {
			this.context = context;
			this.listView = listView;
			this.callback = callback;
			Object singleton = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			Object session;
			try {
				session = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(singleton, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			String str;
			try {
				str = (String) ((Class) ClassTable.lookup(55, 6085, '\0')).getMethod("MediaBrowserCompat", null).invoke(session, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			this.userId = str;
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so the position in items is the only row identifier; getView
		// stores it in the button's tag.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		try {
			View view;
			// A recycled row is reused without reset, but both branches below set the visibility
			// of both views, so the row does not keep the previous item's state.
			if (convertView == null) {
				view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.torlavia.trading.R.layout.stockplus_trade_list_item_sign_unsubscribe, null);
			} else {
				view = convertView;
			}
			TextView textView = view.findViewById(com.torlavia.trading.R.id.list_item_sign_noti_title);
			TextView textView2 = view.findViewById(com.torlavia.trading.R.id.list_item_sign_noti_apply);
			View findViewById = view.findViewById(com.torlavia.trading.R.id.list_item_sign_noti_subscribed);
			Object item = this.items.get(position);
			textView.setText(String.format("%s %s", ((Class) ClassTable.lookup(8, 4314, '\0')).getField("notify").get(item), ((Class) ClassTable.lookup(8, 4314, '\0')).getField("cancelAll").get(item)));
			// onClick reads this tag back to find the item.
			textView2.setTag(Integer.valueOf(position));
			if (this.unsubscribedIds.contains(((Class) ClassTable.lookup(8, 4314, '\0')).getField("cancel").get(item))) {
				// 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the button and the
				// marker shows.
				textView2.setVisibility(8);
				findViewById.setVisibility(0);
			} else {
				textView2.setVisibility(0);
				findViewById.setVisibility(8);
				textView2.setSelected(true);
				textView2.setText("해지신청");
				textView2.setOnClickListener(this.clickListener);
			}
			return view;
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	@Override
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// This runs after the base notification so ListUpdater.refresh works on the
		// changed data.
		o.ListUpdater.refresh(this.listView);
	}

	/**
	 * 모든 항목이 해지 목록에 있는지 확인
	 *
	 * @return true: 모든 항목이 해지 목록에 있음
	 */
	public final boolean allUnsubscribed() throws IllegalAccessException, NoSuchFieldException {
		// An empty list returns true.
		for (Object obj : this.items) {
			if (!this.unsubscribedIds.contains(((Class) ClassTable.lookup(8, 4314, '\0')).getField("cancel").get(obj))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 해지 처리 여부 확인
	 *
	 * @return true: 해지 처리됨
	 */
	public final boolean hasUnsubscribed() {
		return this.unsubscribed;
	}

	@Override
	public final void onClick(View view) {
		try {
			Object singleton = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			Object session;
			try {
				session = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(singleton, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			boolean loggedIn;
			try {
				// The Boolean from the session's search is unboxed, so a null return throws
				// NullPointerException.
				loggedIn = (Boolean) ((Class) ClassTable.lookup(45, 6140, '\0')).getMethod("search", null).invoke(session, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			if (!loggedIn) {
				// When the flag is false, the session is fetched again, its cancelAll(Context) is
				// called, and the method returns without showing a dialog.
				Object singleton2 = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
				Object session2;
				try {
					session2 = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getMethod("cancel", null).invoke(singleton2, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				Context context = this.context;
				try {
					Object[] args = {context};
					((Class) ClassTable.lookup(45, 6140, '\0')).getMethod("cancelAll", Context.class).invoke(session2, args);
					return;
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// The tag was set when the row was bound; if items changed since then, the index may
			// point to another item or throw IndexOutOfBoundsException.
			int intValue = ((Integer) view.getTag()).intValue();
			Object item = this.items.get(intValue);
			Context context = this.context;
			Object[] args = new Object[2];
			Object singleton3 = ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
			SecurityFirmManager manager;
			try {
				// The manager comes from the singleton's setDefaultImpl. Its firm name and the
				// item's notify field fill the message's two %s slots, in that order.
				manager = (SecurityFirmManager) ((Class) ClassTable.lookup(9, 4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(singleton3, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			args[0] = manager.firm.name;
			args[1] = ((Class) ClassTable.lookup(8, 4314, '\0')).getField("notify").get(item);
			String str = String.format("증권플러스에서 %s(%s) 체결알림 서비스를 해지하시겠습니까?", args);
			// The listener is given this adapter, the item and its index, and the dialog is shown
			// only after the flag check passed.
			final UnsubscribeConfirmListener confirmListener = new UnsubscribeConfirmListener(this, item, intValue);
			new ConfirmDialog(context, "증권플러스 체결알림 해지", str, "해지하기", "취소", confirmListener).show();
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	/**
	 * Throws the given exception unchanged without declaring it; the return type only exists so
	 * callers can write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
