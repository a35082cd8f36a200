/*
 * Keeps the count label of an item view in step with its input field by rewriting the label after
 * each text change; the before and during hooks do nothing.
 */
package garnetec.setting.view;

import android.text.Editable;
import android.text.TextWatcher;

import common.TextDecoder;

class CharCountWatcher implements TextWatcher{
    final StandardSubChartSettingItemView itemView;

    CharCountWatcher(StandardSubChartSettingItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The label always becomes the input's current length plus a suffix; which decoded suffix
        // is appended depends on whether the label's current text matches a decoded pattern.
        if (itemView.countView.getText().toString().matches(TextDecoder.decode(""))) {

            itemView.countView.setText
                    (itemView.inputText.length() + ToolBoxPopup.decodeString(""));
        }else{
            itemView.countView.setText
                    (itemView.inputText.length() + TextDecoder.decode(""));
        }
    }
}
