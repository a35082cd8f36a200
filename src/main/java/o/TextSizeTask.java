/*
 * Captures a context, a size and a TextView so that CommonUtil.applyTextSize can be applied later,
 * on whichever thread runs this Runnable.
 */
package o;

import android.content.Context;
import android.widget.TextView;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;

public final class TextSizeTask implements Runnable {
	private final Context context;
	private final float size;
	private final TextView textView;
	
	public TextSizeTask(Context context, float size, TextView textView) {
		this.context = context;
		this.size = size;
		this.textView = textView;
	}
	
	@Override
	public final void run() {
		CommonUtil.applyTextSize(context, size, textView);
	}
}
