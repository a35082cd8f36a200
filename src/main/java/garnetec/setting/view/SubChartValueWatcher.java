/*
 * Cleans up the number in a sub chart setting field after each edit. It parses the text and clamps
 * the value to a range. It then rewrites the text when the value was out of range or the text's
 * shape does not fit the allowed fraction digits. The range and digit count depend on the item
 * view's limit flag, its settingInfo and its formatter. The cursor is then moved so that it keeps
 * its distance from the end of the text.
 */
package garnetec.setting.view;

import android.text.Editable;
import android.text.TextWatcher;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.setting.ChartTheme;

class SubChartValueWatcher implements TextWatcher {
    final StandardSubChartSettingItemView itemView;

    SubChartValueWatcher(StandardSubChartSettingItemView toKeep) {
        itemView = toKeep;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text, or text ending in the separator from ChartTheme.l, is left alone so the user
        // can keep typing.
        if (s.length() == 0)
            return;
        if (s.toString().endsWith(ChartTheme.l("")))
            return;
        double value = 0;
        try {
            // The separator is removed before parsing; if parsing fails, value stays 0.
            value = Double.parseDouble(s.toString().replace(ChartTheme.l(""), ""));
        } catch (Exception e) {
        }

        // the allowed range is narrower when a limit is set
        int min;
        if (itemView.limitFlag != null) min = -99999;
        else min = -999999999;
        int max;
        if (itemView.limitFlag != null) max = 99999;
        else max = 999999999;
        boolean isUpdated = false;
        // For example, with a limit flag set, 123456 is out of range, so it is marked for rewrite
        // and clamped to 99999.
        if (value < min || value > max) {
            isUpdated = true;
        }
        value = Math.min(Math.max(value, min), max);
        int fractionDigit;
        if (itemView.limitFlag != null) {
            fractionDigit = itemView.settingInfo.settingFractionDigit;
        } else {
            if (itemView.formatter != null) {
                fractionDigit = itemView.formatter.getFractionDigit(itemView.defaultFractionDigit, value);
            } else {
                fractionDigit = itemView.defaultFractionDigit;
            }
        }
        // text is kept as typed only if it is in range and has a fraction part that fits
        if (!s.toString().contains(ChartTheme.l(""))
                || s.toString().split(ChartTheme.l(""))[1].length() > fractionDigit) {
            isUpdated = true;
        }
        if (!isUpdated) return;
        String result;
        // Whole values are written with no fraction digits; other values use the same digit rule
        // as above.
        if (Math.round(value) == value) result = ChartCommon.formatNumber(value, 0);
        else {
            if (itemView.limitFlag != null) {
                result = ChartCommon.formatNumber(value, itemView.settingInfo.settingFractionDigit);
            } else {
                if (itemView.formatter != null) {
                    result = ChartCommon.formatNumber(value, itemView.formatter.getFractionDigit(itemView.defaultFractionDigit, value));
                } else {
                    result = ChartCommon.formatNumber(value, itemView.defaultFractionDigit);
                }
            }
        }

        // keep the cursor at the same place relative to the end of the text
        int selection = itemView.editText.getSelectionStart();
        int removedNumber = itemView.editText.length();
        // The text is only replaced when the formatted result differs from it.
        if (!result.equals(itemView.editText.getText().toString()))
            itemView.editText.setText(result);
        int addedNumber = itemView.editText.length();
        selection = selection + addedNumber - removedNumber;
        if (selection <= 0 || selection > addedNumber)
            itemView.editText.setSelection(addedNumber);
        else itemView.editText.setSelection(selection);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
