/*
 * Modal dialog with a title, a message and two buttons, which cannot be dismissed with back or an
 * outside touch. onCreate fills the views from the strings given to the constructor, and each
 * button calls its Listener method and then dismisses the dialog.
 */
package o;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torlavia.trading.R;

public final class CertificationTwoButtonDialog extends Dialog
    implements android.view.View.OnClickListener
{
    /**
     * Button callbacks; each click runs exactly one of these methods, then the dialog closes.
     */
    interface Listener
    {

        public abstract void onCancel();

        public abstract void onOk();
    }


    private Listener listener;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView okView;
    private String title;
    private String content;

    public CertificationTwoButtonDialog(Context context, String s, String s1, Listener listener1)
    {
        super(context);
        title = s;
        content = s1;
        // Stored without a check, but every click calls it, so it must be non-null.
        listener = listener1;
    }

    @Override
    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView,
        // which is why it comes first.
        requestWindowFeature(1);
        setContentView(R.layout.stockplus_trade_dialog_certification_two_button);
        // Back presses and outside touches do not close the dialog, so the user must pick one of
        // the two buttons.
        setCancelable(false);
        titleView = (TextView)findViewById(R.id.dialog_certification_two_button_title);
        titleView.setText(title);
        contentView = (TextView)findViewById(R.id.dialog_certification_two_button_content);
        contentView.setText(content);
        cancelView = (TextView)findViewById(R.id.dialog_certification_two_button_cancel);
        cancelView.setOnClickListener(this);
        okView = (TextView)findViewById(R.id.dialog_certification_two_button_ok);
        okView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.dialog_certification_two_button_cancel)
        {
            // The listener runs before dismiss, so the dialog is still showing while the
            // listener's code executes.
            listener.onCancel();
            dismiss();
            return;
        }
        if (id == R.id.dialog_certification_two_button_ok)
        {
            listener.onOk();
            dismiss();
        }
    }

}
