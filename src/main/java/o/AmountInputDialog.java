package o;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/** Free input of an amount: a number field, and OK hands the typed amount on. */
public final class AmountInputDialog {
    private final AlertDialog dialog;

    public AmountInputDialog(Context context, AmountDialog.Callback callback) {
        EditText field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.addTextChangedListener(new AmountTextWatcher(field));
        this.dialog = new AlertDialog.Builder(context)
                .setView(field)
                .setPositiveButton(android.R.string.ok, (d, which) -> callback.onAmountSelected(field.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
