package common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain message box: a title, a message and one button. The button dismisses it; the listener hears
 * onDismiss after the button and onCancel when the box is cancelled (back key).
 */
public class MessageDialog extends Dialog {

  public interface Listener {
    void onDismiss();

    void onCancel();
  }

  private final String title;
  private final String message;
  private final String buttonText;
  private final Listener listener;

  public MessageDialog(Context context, String message, String title) {
    this(context, title, message, null, null);
  }

  public MessageDialog(Context context, String title, String message, String buttonText, Listener listener) {
    super(context);
    this.title = title;
    this.message = message;
    this.buttonText = buttonText;
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
    LinearLayout content = new LinearLayout(getContext());
    content.setOrientation(LinearLayout.VERTICAL);
    content.setPadding(padding, padding, padding, padding);
    TextView titleView = new TextView(getContext());
    titleView.setText(title);
    titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    content.addView(titleView);
    TextView messageView = new TextView(getContext());
    messageView.setText(message);
    content.addView(messageView);
    Button button = new Button(getContext());
    button.setText(buttonText == null || buttonText.isEmpty() ? getContext().getString(android.R.string.ok) : buttonText);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        if (listener != null) {
          listener.onDismiss();
        }
      }
    });
    content.addView(button);
    setContentView(content);
    setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        if (listener != null) {
          listener.onCancel();
        }
      }
    });
  }
}
