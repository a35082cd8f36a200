package o;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.torlavia.stockplus.trade.fcl.data.CommonUtil;

/** Keeps a typed amount in grouped digits (1,234,000) and reports every change to its callback. */
public final class AmountTextWatcher implements TextWatcher {
    public interface Callback {
        void onAmountChanged(String text);
    }

    private final EditText input;
    public Callback callback;
    private boolean formatting;

    public AmountTextWatcher(EditText input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        String formatted = text.isEmpty() ? text : CommonUtil.formatNumber(CommonUtil.parseNumber(text));
        if (!formatted.equals(text)) {
            formatting = true;
            input.setText(formatted);
            input.setSelection(formatted.length());
            formatting = false;
        }
        if (callback != null) {
            callback.onAmountChanged(formatted);
        }
    }
}
