package garnetec.setting.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * A vertical list of views shown in a PopupWindow below an anchor; every added item gets the
 * shared item click listener. Item size and offsets must be set before showAsDropDown, which sizes
 * the popup from them. Two static XOR decoders also live here.
 */
public class PopupListMenu
{
	PopupWindow popupWindow;

	private LinearLayout container;

	private int itemWidth;
	private int itemHeight;

	private int offsetX;
	private int offsetY;

	private View.OnClickListener itemClickListener = new ItemClickListener(this);

	ArrayList<View> items = new ArrayList<View>();
	ValueChangeListener selectionListener;

	/**
	 * Applies the size to items already added; addItem sets no layout params, so items added later
	 * keep their own.
	 */
	public void setItemSize(int width, int height)
	{
		this.itemWidth = width;
		this.itemHeight = height;

		for (View v : this.items)
		{
			v.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		}
	}

	public PopupListMenu(Context context)
	{
		this.container = new LinearLayout(context);
		this.container.setOrientation(LinearLayout.VERTICAL);
		this.container.setGravity(Gravity.CENTER);
		this.container.setBackgroundColor(0xFFDDDDDD);

		this.popupWindow = new PopupWindow(this.container);
		// PopupWindow needs a background drawable for outside touches to dismiss it, which
		// setOutsideTouchable relies on.
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		this.popupWindow.setOutsideTouchable(true);
	}

	public void addItem(View v)
	{
		v.setOnClickListener(this.itemClickListener);
		this.items.add(v);
		this.container.addView(v);
	}

	public void setOffset(int x, int y)
	{
		this.offsetX = x;
		this.offsetY = y;
	}

	/**
	 * The popup height is one item height per item, e.g. 40px tall and 3 items gives 120px.
	 */
	public void showAsDropDown(View anchor)
	{
		this.popupWindow.setWidth(this.itemWidth);
		this.popupWindow.setHeight(this.itemHeight * this.items.size());

		this.popupWindow.showAsDropDown(anchor, this.offsetX, this.offsetY);
	}

	public void dismiss()
	{
		this.popupWindow.dismiss();
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener)
	{
		this.popupWindow.setOnDismissListener(onDismissListener);
	}

	public void setSelectionListener(ValueChangeListener selectionListener)
	{
		this.selectionListener = selectionListener;
	}

	// Decodes a string obfuscated with two alternating XOR keys, working from the end.
	public static String decode(String encoded)
	{
		return decodeString(encoded);
	}

	public static String decodeString(String encoded)
	{
		// End-first alternating XOR as in the other decoders; here the last char uses 0x51 and the
		// one before it 0x53.
		char[] buf = new char[encoded.length()];
		int idx = encoded.length() - 1;

		while (true)
		{
			if (idx < 0) break;

			char c = (char) (encoded.charAt(idx) ^ 0x51);
			buf[idx--] = c;

			if (idx < 0) break;

			c = (char) (encoded.charAt(idx) ^ 0x53);
			buf[idx--] = c;
		}

		return new String(buf);
	}
}
