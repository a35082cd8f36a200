/*
 * Shows the current choice from a string list in a text view beside an image, and on tap opens an
 * AlertDialog listing every item; picking one updates the selection and notifies the item
 * listener. Both setItem forms feed the shared dialog builder and then setIndex, which keeps
 * selectedIndex and the label in step. The builder must exist before setItem runs. The tap handler
 * is registered only by the attribute-set constructor, and only when attrs is non-null. A tap
 * first sends the click event through a tracker when one is set, then either calls the no-list
 * listener or shows the dialog.
 */
package o;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlavia.trading.R;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

public class ComboBox extends FrameLayout {
	public interface ComboBoxListener {
	}


	public interface OnItemSelectListener {
		/**
		 * Receives the ComboBox itself, the dialog index that was tapped and the item text at that
		 * index.
		 */
		void onItemSelected(View v, int position, String item);
	}

	public interface OnNoListClickListener {
		/**
		 * Called instead of opening the dialog when the list holds exactly one item and that item
		 * equals the no-list message.
		 */
		void onNoListClick();
	}

	public ComboBoxListener comboSelectListener = null;


	/**
	 * Shared by every setItem call and by clearItems; each replaces its item list, and a tap shows
	 * a dialog built from the latest list.
	 */
	private AlertDialog.Builder dialogBuilder = null;

	/**
	 * Current choices; null before the first setItem and after clearItems.
	 */
	public String[] items = null;
	private Context context = null;
	private TextView textView = null;
	private ImageView imageView = null;
	/**
	 * -1 means no selection; otherwise setIndex keeps it within the bounds of items.
	 */
	public int selectedIndex = -1;
	private StockplusTradeUstockEvent clickEvent = null;
	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Tracking runs before the enabled check, so a disabled box still reports the click.
			if (clickEvent != null) {
				try {
					// Reads the static field cancel of the class returned by ClassResolver, then
					// calls that class's no-argument disconnect method on the value to obtain the
					// tracker.
					Object trackerOwner = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
					AnalyticsTracker tracker;
					try {
						tracker = (AnalyticsTracker) ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("disconnect", (Class[]) null).invoke(trackerOwner, (Object[]) null);
					} catch (Throwable t) {
						// pass on the exception thrown by the invoked method itself
						Throwable cause = t.getCause();
						// Any throwable that has a cause is unwrapped here, not only reflection
						// wrappers.
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					tracker.sendEvent(clickEvent, null, null);
				} catch (Throwable t) {
					// rethrow never returns; the throw keyword only satisfies flow analysis while
					// letting checked reflection exceptions escape onClick undeclared.
					throw rethrow(t);
				}
			}
            if (!isEnabled()) {
                return;
            }
			// A single-item list with a non-empty no-list message never opens the dialog; the
			// listener fires only when that item equals the message.
			if (noListMessage != null && noListMessage.length() > 0 && items != null && items.length == 1) {
				if (noListMessage.equals(items[0])) {
					if (noListListener != null) {
						noListListener.onNoListClick();
					}
				}
				return;
			}

			// show() builds and displays a new dialog from the builder's current items on every
			// tap.
			dialogBuilder.show();
		}

		// throws any throwable without declaring it
		@SuppressWarnings("unchecked")
		private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	};
	private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The dialog is dismissed first, so the listeners below run after it has closed.
			dialog.dismiss();

			// Guards setIndex, yet the item listener below still receives which unchanged.
			if (which < items.length) setIndex(which);

			if (comboSelectListener != null) {
				String[] currentItems = items;
			}

			if (itemSelectListener != null) {
				itemSelectListener.onItemSelected(ComboBox.this, which, items[which]);
			}

		}
	};
	public OnItemSelectListener itemSelectListener = null;

	private String noListMessage = "";

	public OnNoListClickListener noListListener = null;

	public ComboBox(Context context) {
		super(context);
		initView(context);
		// This constructor does not register the tap handler, so tapping this box opens no dialog.
		dialogBuilder = new AlertDialog.Builder(context);
	}

	public ComboBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

		// Everything below, including builder creation and registering the tap handler, happens
		// only when attributes are supplied.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stockplus_trade_combobox);
			int imageId = a.getResourceId(R.styleable.stockplus_trade_combobox_image, -1);
			// getResourceId returns the -1 fallback when the attribute is unset, so only a real
			// resource id replaces the layout's image.
			if (imageId > 0)
				this.imageView.setImageResource(imageId);

			// Defaults to 14 dp; a parse exception is swallowed, so the default stands.
			float textSize = 14;
			String textSizeString = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize");
			if (textSizeString != null) {
				try {
					if ("".contains(textSizeString)) {
						textSize = Float.parseFloat(textSizeString.substring(0, textSizeString.indexOf("")));
					} else if ("".contains(textSizeString)) {
						textSize = Float.parseFloat(textSizeString.substring(0, textSizeString.indexOf("")));
					}
				} catch (Exception ex) {

				}
			}
			// Applied as dp, unlike setTextSize, which takes pixels.
			this.setTextSizeByDp(textSize);

			int style = a.getInt(R.styleable.stockplus_trade_combobox_style, Typeface.NORMAL);
			this.setTextStype(style);
			// Must come before setItem, which calls setItems on this builder.
			dialogBuilder = new AlertDialog.Builder(context);
			// The text attribute is a pipe-separated list; when it is absent getString returns
			// null and setItem leaves items unset.
			this.setItem(a.getString(R.styleable.stockplus_trade_combobox_text), a.getInt(R.styleable.stockplus_trade_combobox_selected, 0));
			this.setOnClickListener(clickListener);
			// Recycled only after the last attribute read.
			a.recycle();
		}
	}

	private void initView(Context ctx) {
		this.context = ctx;

		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added, so the layout root becomes this FrameLayout's
		// single child.
		View view = inflater.inflate(R.layout.stockplus_trade_view_combobox, null);
		// Lets the inner views mirror this box's pressed and enabled state for state-based
		// drawables.
		view.setDuplicateParentStateEnabled(true);
		this.textView = (TextView) view.findViewById(R.id.combobox_text);
		this.imageView = (ImageView) view.findViewById(R.id.combobox_image);
		addView(view);
	}

	public void setClickEvent(StockplusTradeUstockEvent event) {
		clickEvent = event;
	}

	public void setTextSize(float size) {
		if (this.textView != null) {
			this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	public void setTextSizeByDp(float size) {
		if (this.textView != null) {
			this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		}
	}

	public void setTextStype(int style) {
		if (this.textView != null) {
			// A null typeface keeps the default family with the given style, for example
			// Typeface.BOLD.
			this.textView.setTypeface(null, style);
		}
	}

	public void setItem(String text, int select) {
		if (text == null) return;

		// The pattern matches a literal pipe: "Buy|Sell|Hold" gives three items, and trailing
		// empty segments are dropped by split.
		this.items = text.split("[|]");
		dialogBuilder.setItems(this.items, dialogClickListener);
		setIndex(select);
	}

	public void setItem(String[] text, int select) {
		if (text == null) return;

		// Stores the caller's array itself, so later changes to that array alter the list the box
		// shows.
		this.dialogBuilder.setItems(this.items = text, dialogClickListener);
		setIndex(select);
	}

	public void setIndex(int index) {
		// With no items the call does nothing and selectedIndex keeps its value.
		if (items == null || items.length == 0) return;
		// Out-of-range indexes fall back to the first item instead of being ignored: with three
		// items, 5 or -1 selects index 0.
		if (index < 0 || index >= items.length) index = 0;

		selectedIndex = index;
		this.setText(items[index]);
	}

	public void setIndexString(String str) {
		if (str == null || items == null || items.length == 0) return;

		// The first exact match wins; with no match the selection stays unchanged.
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(str)) {
				setIndex(i);
				break;
			}
		}
	}


	public final String getItem(int pos) {
		if (items == null || items.length == 0 || selectedIndex < 0 || selectedIndex >= items.length)
			return null;

		return items[pos];
	}

	/**
	 * Returns an empty string, not null, when there is no valid selection.
	 */
	public final String getSelectedItem() {
		if (items == null || items.length == 0 || selectedIndex < 0 || selectedIndex >= items.length)
			return "";

		return items[selectedIndex];
	}

	public void setComboSelectListener(ComboBoxListener listener) {
		this.comboSelectListener = listener;
	}

	public void clearItems() {
		selectedIndex = -1;
		this.setText("");
		items = null;
		// Keeps the builder in step with the cleared list.
		dialogBuilder.setItems(items, dialogClickListener);
	}

	public void setText(String text) {
		if (this.textView != null) {
			this.textView.setText(text);
		}
	}

	public void setTextColor(int color) {
		if (this.textView != null) {
			this.textView.setTextColor(color);
		}
	}

	public void setTextPadding(int left, int top, int right, int bottom) {
		if (this.textView != null) {
			this.textView.setPadding(left, top, right, bottom);
		}
	}

	public void setOnComboBoxSelectedListener(OnItemSelectListener listener) {
		this.itemSelectListener = listener;
	}

	public void setTextBackground(int color) {
		if (this.textView != null) {
			this.textView.setBackgroundColor(color);
		}
	}

	public void setOnMessageForNoListListener(OnNoListClickListener listener) {
		this.noListListener = listener;
	}

	public void setMessageForNoList(String message) {
		this.noListMessage = message;
	}
}
