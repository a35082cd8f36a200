/*
 * Shows a full-screen popup built from the ask-price trading layout, with its sell, buy and
 * max-buy buttons all reporting to the one click listener the caller passes in. A touch that
 * reaches the root view closes the popup, and because the popup is focusable and
 * outside-touchable, touches outside it can close it too.
 */
package trading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import com.torlavia.trading.R;

public final class AskPricePopup extends PopupWindow implements View.OnTouchListener {
    Context context;
    View contentView;
    /**
     * Points at the popup itself, so touches on the root view are routed to onTouch below.
     */
    private View.OnTouchListener touchListener = this;

    public AskPricePopup(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.context = context;
        this.contentView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.stockplus_trade_popup_window_askprice_trading, null);
        this.contentView.setOnTouchListener(this.touchListener);
        setContentView(this.contentView);
        // -1 is the match-parent value, so the content fills the window in both width and height.
        setWindowLayoutMode(-1, -1);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        ((Button) this.contentView.findViewById(R.id.askprice_trading_popup_sell_btn)).setOnClickListener(onClickListener);
        ((Button) this.contentView.findViewById(R.id.askprice_trading_popup_buy_btn)).setOnClickListener(onClickListener);
        ((Button) this.contentView.findViewById(R.id.askprice_trading_popup_max_buy_btn)).setOnClickListener(onClickListener);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        dismiss();
        // Returning false leaves the touch unconsumed after dismissing.
        return false;
    }
}
