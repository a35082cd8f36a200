/*
 * A confirmation dialog with one or two buttons. Each constructor stores the title, message,
 * button texts, button mode and cancel flag through init, and onCreate later pushes those values
 * into the views, so content set before the first show is applied once the views exist. Every
 * constructor installs the same click listener, which sends a submit or cancel tap to whichever
 * callback field init filled and then dismisses. The runtime type of the single callback argument
 * decides whether checkbox state is reported. show re-enables the buttons that a tap disables, and
 * the back key reports a cancel only on a cancelable dialog.
 */
package o;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlavia.trading.R;

public class ConfirmDialog extends Dialog {
    public Context context;
    /**
     * This is the layout inflated in onCreate, and every constructor sets the same default.
     * Because onCreate runs inside the first show, a caller may replace this before then. A
     * replacement must contain the dialog_submit and dialog_cancel ids, because onCreate attaches
     * the listener to both without a null check.
     */
    public int layoutRes;
    public String title;
    public String submitText;
    private String message;
    private Spanned spannedMessage;
    private String cancelText;
    /**
     * init sets this to 1 for the single-button constructors and to 2 for those that take a cancel
     * text. The 0 that each constructor assigns first is always overwritten.
     */
    private int buttonMode;
    /**
     * This is kept apart from Dialog's own flag. onBackPressed reads this field to decide whether
     * to report a cancel, and onCreate passes it to setCancelable.
     */
    private boolean cancelable;
    /**
     * At most one of these three callback fields is non-null. init chooses which one from the
     * runtime type of the constructor's callback argument.
     */
    private DialogCallback callback;
    private ButtonCallback buttonCallback;
    private CheckedCallback checkedCallback;
    /**
     * This public switch is false unless a caller sets it. When it is true and the callback is a
     * CheckedCallback, each button tap first reports the button and the checkbox state. It needs
     * checkBox to exist in the layout, because isChecked is called without a null check.
     */
    public boolean notifyWithCheckbox;
    public TextView titleView;
    public LinearLayout bodyLayout;
    /**
     * All view references are null until onCreate looks them up. The setters check for null, so
     * before the dialog is shown they only store the value.
     */
    private TextView messageView;
    private TextView spannedMessageView;
    public LinearLayout checkboxLayout;
    public CheckBox checkBox;
    public TextView submitButton;
    private TextView cancelButton;
    private View.OnClickListener clickListener;

    /**
     * Single submit button with caller-supplied text, cancelable by the back key.
     */
    public ConfirmDialog(Context context, String title, String message, String submitText, DialogCallback callback) {
        super(context);
        this.layoutRes = R.layout.stockplus_trade_dialog_message_popup;
        this.buttonMode = 0;
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the tapped view stops a second tap from firing the callbacks again
                // while the dialog closes. show turns both buttons back on, so a reused instance
                // responds again.
                view.setClickable(false);
                if (view.getId() == R.id.dialog_cancel) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onCancel();
                    }
                    // For a CheckedCallback, the onResult report (false for cancel, plus the
                    // checkbox state) is sent before onCancel.
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(false, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onCancel();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onCancel();
                    }
                } else if (view.getId() == R.id.dialog_submit) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onSubmit();
                    }
                    // The order matches the cancel branch: onResult with true comes before
                    // onSubmit.
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(true, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onSubmit();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onSubmit();
                    }
                }
                // The dialog is dismissed only after the callbacks for either button have
                // returned, so a callback still sees it showing.
                ConfirmDialog.this.dismiss();
            }
        };
        this.init(context, title, message, null, submitText, null, 1, true, callback);
    }

    public ConfirmDialog(Context context, String title, String message) {
        super(context);
        this.layoutRes = R.layout.stockplus_trade_dialog_message_popup;
        this.buttonMode = 0;
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setClickable(false);
                if (view.getId() == R.id.dialog_cancel) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onCancel();
                    }
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(false, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onCancel();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onCancel();
                    }
                } else if (view.getId() == R.id.dialog_submit) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onSubmit();
                    }
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(true, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onSubmit();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onSubmit();
                    }
                }
                ConfirmDialog.this.dismiss();
            }
        };
        // With no callback, the buttons and the back key only close the dialog. A null submitText
        // is skipped in onCreate, so the submit button keeps the text from the layout.
        this.init(context, title, message, null, null, null, 1, true, null);
    }

    // The trailing byte only selects this overload, which makes the dialog non-cancelable.
    public ConfirmDialog(Context context, String title, String message, String submitText, DialogCallback callback, byte nonCancelableMarker) {
        super(context);
        this.layoutRes = R.layout.stockplus_trade_dialog_message_popup;
        this.buttonMode = 0;
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setClickable(false);
                if (view.getId() == R.id.dialog_cancel) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onCancel();
                    }
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(false, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onCancel();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onCancel();
                    }
                } else if (view.getId() == R.id.dialog_submit) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onSubmit();
                    }
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(true, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onSubmit();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onSubmit();
                    }
                }
                ConfirmDialog.this.dismiss();
            }
        };
        // This matches the first constructor except that cancelable is false. onBackPressed then
        // does nothing, and setCancelable(false) in onCreate also blocks back dismissal at the
        // Dialog level.
        this.init(context, title, message, null, submitText, null, 1, false, callback);
    }

    public ConfirmDialog(Context context, String title, String message, DialogCallback callback) {
        super(context);
        this.layoutRes = R.layout.stockplus_trade_dialog_message_popup;
        this.buttonMode = 0;
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setClickable(false);
                if (view.getId() == R.id.dialog_cancel) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onCancel();
                    }
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(false, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onCancel();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onCancel();
                    }
                } else if (view.getId() == R.id.dialog_submit) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onSubmit();
                    }
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(true, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onSubmit();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onSubmit();
                    }
                }
                ConfirmDialog.this.dismiss();
            }
        };
        // Unlike the other single-button forms that take a callback, this one is not cancelable.
        // It also keeps the layout's submit text.
        this.init(context, title, message, null, null, null, 1, false, callback);
    }

    public ConfirmDialog(Context context, String title, String message, String submitText, String cancelText, DialogCallback callback) {
        super(context);
        this.layoutRes = R.layout.stockplus_trade_dialog_message_popup;
        this.buttonMode = 0;
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setClickable(false);
                if (view.getId() == R.id.dialog_cancel) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onCancel();
                    }
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(false, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onCancel();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onCancel();
                    }
                } else if (view.getId() == R.id.dialog_submit) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onSubmit();
                    }
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(true, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onSubmit();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onSubmit();
                    }
                }
                ConfirmDialog.this.dismiss();
            }
        };
        // Mode 2 shows the cancel button. A null or empty cancelText leaves that button with its
        // layout text.
        this.init(context, title, message, null, submitText, cancelText, 2, true, callback);
    }

    public ConfirmDialog(Context context, String title, String message, String submitText, String cancelText, boolean cancelable, DialogCallback callback) {
        super(context);
        this.layoutRes = R.layout.stockplus_trade_dialog_message_popup;
        this.buttonMode = 0;
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setClickable(false);
                if (view.getId() == R.id.dialog_cancel) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onCancel();
                    }
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(false, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onCancel();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onCancel();
                    }
                } else if (view.getId() == R.id.dialog_submit) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onSubmit();
                    }
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(true, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onSubmit();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onSubmit();
                    }
                }
                ConfirmDialog.this.dismiss();
            }
        };
        // Same two-button form, but the caller chooses whether the back key cancels.
        this.init(context, title, message, null, submitText, cancelText, 2, cancelable, callback);
    }

    public ConfirmDialog(Context context, String title, Spanned message, String submitText, DialogCallback callback) {
        super(context);
        this.layoutRes = R.layout.stockplus_trade_dialog_message_popup;
        this.buttonMode = 0;
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setClickable(false);
                if (view.getId() == R.id.dialog_cancel) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onCancel();
                    }
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(false, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onCancel();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onCancel();
                    }
                } else if (view.getId() == R.id.dialog_submit) {
                    if (ConfirmDialog.this.callback != null) {
                        ConfirmDialog.this.callback.onSubmit();
                    }
                    if (ConfirmDialog.this.checkedCallback != null) {
                        if (ConfirmDialog.this.notifyWithCheckbox) {
                            ConfirmDialog.this.checkedCallback.onResult(true, ConfirmDialog.this.checkBox.isChecked());
                        }
                        ConfirmDialog.this.checkedCallback.onSubmit();
                    }
                    if (ConfirmDialog.this.buttonCallback != null) {
                        ConfirmDialog.this.buttonCallback.onSubmit();
                    }
                }
                ConfirmDialog.this.dismiss();
            }
        };
        // The Spanned goes to the separate spanned view while the plain message stays null, so
        // onCreate hides the plain message view.
        this.init(context, title, null, message, submitText, null, 1, true, callback);
    }

    /**
     * All constructors share this step, and it runs before onCreate, so it only stores values.
     * ButtonCallback is tested before CheckedCallback, so an object implementing both is stored as
     * a ButtonCallback and never gets onResult. Anything else, including a Listener or
     * DialogActionListener, goes to the plain callback field. A null callback matches neither
     * check and leaves all three fields null.
     */
    private void init(Context context, String title, String message, Spanned spannedMessage, String submitText, String cancelText, int buttonMode, boolean cancelable, DialogCallback callback) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.spannedMessage = spannedMessage;
        this.submitText = submitText;
        this.cancelText = cancelText;
        if (callback instanceof ButtonCallback) {
            this.buttonCallback = (ButtonCallback)callback;
        } else if (callback instanceof CheckedCallback) {
            this.checkedCallback = (CheckedCallback)callback;
        } else {
            this.callback = callback;
        }
        this.buttonMode = buttonMode;
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView. A
        // ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        this.requestWindowFeature(1);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.setContentView(this.layoutRes);
        this.titleView = (TextView)this.findViewById(R.id.dialog_title);
        this.bodyLayout = (LinearLayout)this.findViewById(R.id.dialog_body_layout);
        this.messageView = (TextView)this.findViewById(R.id.dialog_message);
        this.spannedMessageView = (TextView)this.findViewById(R.id.dialog_spanned_message);
        this.checkboxLayout = (LinearLayout)this.findViewById(R.id.dialog_checkbox_layout);
        this.checkBox = (CheckBox)this.findViewById(R.id.dialog_checkbox);
        this.submitButton = (TextView)this.findViewById(R.id.dialog_submit);
        this.cancelButton = (TextView)this.findViewById(R.id.dialog_cancel);
        // Both buttons must exist in layoutRes, because the listener is attached here without a
        // null check.
        this.submitButton.setOnClickListener(this.clickListener);
        this.cancelButton.setOnClickListener(this.clickListener);
        // An empty or null title keeps whatever text the layout supplies.
        if (this.titleView != null && !TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }
        // These calls apply the values stored before the views existed. With a plain message the
        // plain view shows and the spanned view hides; the Spanned constructor gives the reverse.
        this.setMessage(this.message);
        this.setSpannedMessage(this.spannedMessage);
        if (this.submitButton != null && !TextUtils.isEmpty(this.submitText)) {
            this.submitButton.setText(this.submitText);
        }
        // setCancelText can make the cancel button visible. The mode check below runs after it and
        // hides the button again in mode 1, so within onCreate the mode decides.
        this.setCancelText(this.cancelText);
        // Touches outside the dialog never dismiss it, whatever the cancelable flag says. Only the
        // buttons, and the back key when cancelable, close it.
        this.setCanceledOnTouchOutside(false);
        // Mode 2 shows the cancel button next to submit; any other mode shows submit only.
        if (this.buttonMode != 2) {
            if (this.cancelButton != null) {
                this.cancelButton.setVisibility(8);
            }
        } else if (this.cancelButton != null) {
            this.cancelButton.setVisibility(0);
        }

        this.setCancelable(this.cancelable);
    }

    @Override
    public void show() {
        // super.show runs onCreate before the first display, so the buttons exist by the time
        // these checks run. Re-enabling both lets a dialog closed by a tap be shown again and
        // respond.
        super.show();
        if (this.submitButton != null) {
            this.submitButton.setClickable(true);
        }

        if (this.cancelButton != null) {
            this.cancelButton.setClickable(true);
        }

    }

    @Override
    public void onBackPressed() {
        // Only onCancel is reported here, never onResult, even when notifyWithCheckbox is set, so
        // the checkbox state is not delivered on a back-key close. When the dialog is not
        // cancelable the key is swallowed and super is not called.
        if (this.cancelable) {
            if (this.callback != null) {
                this.callback.onCancel();
            }

            if (this.checkedCallback != null) {
                this.checkedCallback.onCancel();
            }

            if (this.buttonCallback != null) {
                this.buttonCallback.onCancel();
            }

            // super.onBackPressed cancels the dialog, which also dismisses it. This comes after
            // the callbacks, matching the button path.
            super.onBackPressed();
        }

    }

    /**
     * The text is stored so onCreate can apply it later. Once the views exist, a null or empty
     * message hides the view (8 is View.GONE) instead of showing a blank line, and non-empty text
     * makes it visible (0 is View.VISIBLE).
     */
    public final void setMessage(String message) {
        this.message = message;
        if (this.messageView != null) {
            if (!TextUtils.isEmpty(message)) {
                this.messageView.setVisibility(0);
                this.messageView.setText(this.message);
            } else {
                this.messageView.setVisibility(8);
            }
        }

    }

    /**
     * Only null hides this view. An empty Spanned still shows it, unlike the empty check in
     * setMessage. The SPANNABLE buffer type keeps the spans as styling.
     */
    public final void setSpannedMessage(Spanned message) {
        this.spannedMessage = message;
        if (this.spannedMessageView != null) {
            if (this.spannedMessage != null) {
                this.spannedMessageView.setVisibility(0);
                this.spannedMessageView.setText(this.spannedMessage, TextView.BufferType.SPANNABLE);
            } else {
                this.spannedMessageView.setVisibility(8);
            }
        }

    }

    /**
     * Null or empty text changes nothing: the previous text and visibility stay. Non-empty text
     * makes the button visible, so a call after onCreate shows cancel even in mode 1.
     */
    public final void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (this.cancelButton != null && !TextUtils.isEmpty(cancelText)) {
            if (this.cancelButton != null) {
                this.cancelButton.setVisibility(0);
            }

            this.cancelButton.setText(cancelText);
        }

    }

    public interface CheckedCallback extends DialogCallback {
        /**
         * submitted is true for the submit button and false for cancel. This method is called only
         * when notifyWithCheckbox is true, and always before onSubmit or onCancel.
         */
        void onResult(boolean submitted, boolean checked);
    }

    /**
     * This adds no methods. Implementing it only makes init store the object in buttonCallback,
     * and it takes precedence over CheckedCallback if both are implemented.
     */
    public interface ButtonCallback extends DialogCallback {
    }

    /**
     * onSubmit answers the submit button. onCancel answers the cancel button and, on a cancelable
     * dialog, the back key.
     */
    public interface DialogCallback {
        void onSubmit();

        void onCancel();
    }

    /**
     * The same two buttons under the name most callers use: the submit button reaches onConfirm.
     */
    public interface Listener extends DialogCallback {
        void onConfirm();

        @Override
        default void onSubmit() {
            onConfirm();
        }
    }

    /**
     * This adds nothing to Listener: submit still reaches onConfirm, and init stores the object as
     * a plain callback.
     */
    public interface Callback extends Listener {
    }

    /** The same two buttons under another name: the submit button reaches showDialog. */
    public interface DialogActionListener extends DialogCallback {
        void showDialog();

        @Override
        default void onSubmit() {
            showDialog();
        }
    }

}
