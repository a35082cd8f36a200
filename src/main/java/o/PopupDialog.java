package o;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A popup with a title, a message, a place for more content and two buttons: the first goes on (the
 * listener's onShow, e.g. to open the keypad), the second cancels (onCancel). Either closes it.
 */
public class PopupDialog extends Dialog {

    /** Told which button closed the popup. */
    public interface DialogListener {
        void onShow();

        void onCancel();
    }

    /** Where the caller adds its own views under the message. */
    public LinearLayout contentLayout;
    private final DialogListener listener;

    /** A popup with no listener: its buttons only close it. */
    public PopupDialog(Context context, String title, String message, String okText, String cancelText) {
        this(context, title, message, okText, cancelText, null);
    }

    public PopupDialog(Context context, String title, String message, String okText, String cancelText,
            DialogListener listener) {
        super(context);
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            root.addView(messageView);
        }
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(contentLayout);
        LinearLayout buttons = new LinearLayout(context);
        if (cancelText != null) {
            buttons.addView(button(context, cancelText, false), new LinearLayout.LayoutParams(0, -2, 1));
        }
        buttons.addView(button(context, okText, true), new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(Context context, String text, final boolean ok) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onShow();
                } else {
                    listener.onCancel();
                }
            }
        });
        return button;
    }
}
