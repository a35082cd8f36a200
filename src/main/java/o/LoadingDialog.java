/*
 * Shows a modal, borderless progress dialog that touches and the back key cannot cancel, so only
 * an explicit dismiss call closes it.
 */
package o;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;

import com.torlavia.trading.R;

public class LoadingDialog extends Dialog {
    private Handler handler = new Handler();
    private Runnable dismissRunnable;

    public LoadingDialog(Context context) {
        super(context);
        this.dismissRunnable = new Runnable() {
            @Override
            public final void run() {
                LoadingDialog.this.dismiss();
            }
        };
        // Feature 1 removes the title bar and has to be requested before setContentView.
        requestWindowFeature(1);
        // Colour 0 makes the window background fully transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.stockplus_trade_view_rz_progress_dialog);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.handler.removeCallbacks(this.dismissRunnable);
    }
}
