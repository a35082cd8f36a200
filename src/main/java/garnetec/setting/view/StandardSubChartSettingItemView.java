package garnetec.setting.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import common.ToolSetting;
import fcl.garnetec.ChartView;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.SubChartBundle;
import o.SettingClickListener;

/**
 * One row of the sub-chart settings dialog: the setting's name and, by its type, a value field, a line
 * colour swatch, a check box or a mode that a click steps through. The row edits its own copy of the
 * setting and writes the field back on apply. A value keeps defaultFractionDigit decimals (0 for a
 * period, 2 for a float), or the limit's digits on a chart shown only in part.
 */
public class StandardSubChartSettingItemView extends LinearLayout {

  /** Gives the number of decimals a value shows. */
  public interface FractionFormatter {
    int getFractionDigit(int defaultFractionDigit, double value);
  }

  /** The value format of a setting on a limited chart. */
  public static class ValueFormat {
    public final int settingFractionDigit;

    public ValueFormat(int settingFractionDigit) {
      this.settingFractionDigit = settingFractionDigit;
    }
  }

  /** The rows of a drawing tool's setting dialog. */
  public enum ToolItemType { COLOR, FILL, LINE_WIDTH, LINE_STYLE, EXTEND, TEXT }

  final SettingInfo defaultInfo;
  final SubChartBundle.ChartInfo chartInfo;
  SettingInfo info;
  final TextView nameView;
  final EditText editText;
  final View colorView;
  final CheckBox checkBox;
  final TextView modeView;
  final TextView countView;
  String inputText = "";
  /** Set when the chart shows only part of its settings; values then take a narrower range. */
  Object limitFlag;
  ValueFormat settingInfo;
  FractionFormatter formatter;
  int defaultFractionDigit;

  public StandardSubChartSettingItemView(Context context, SettingInfo defaultInfo, SubChartBundle.ChartInfo chartInfo) {
    super(context);
    this.defaultInfo = defaultInfo;
    this.chartInfo = chartInfo;
    this.info = new SettingInfo(defaultInfo);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    defaultFractionDigit = defaultInfo.type == SettingInfo.Type.VALUE_FLOAT ? 2 : 0;
    if (chartInfo instanceof SubChartBundle.LimitChartInfo) {
      limitFlag = chartInfo;
      settingInfo = new ValueFormat(defaultFractionDigit);
    }
    SettingClickListener clicks = new SettingClickListener(this);

    nameView = new TextView(context);
    addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    editText = new EditText(context);
    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
        | (defaultFractionDigit > 0 ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0));
    editText.addTextChangedListener(new SubChartValueWatcher(this));
    addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    colorView = new View(context);
    colorView.setOnClickListener(clicks);
    int swatch = (int) (24 * context.getResources().getDisplayMetrics().density);
    addView(colorView, new LayoutParams(swatch, swatch));
    checkBox = new CheckBox(context);
    checkBox.setOnClickListener(clicks);
    addView(checkBox);
    modeView = new TextView(context);
    modeView.setOnClickListener(clicks);
    addView(modeView);
    countView = new TextView(context);
    countView.setVisibility(GONE);
    addView(countView);
  }

  ToolSetting tool;
  ToolItemType toolItem;
  ChartView.SettingListener toolListener;

  /** A row of a drawing tool's setting dialog: it edits the field of the tool that the item names. */
  public StandardSubChartSettingItemView(Context context, ToolSetting tool, ToolItemType item, int chartType,
      ChartView.SettingListener listener) {
    this(context, new SettingInfo(item.name(), SettingInfo.Type.CHECK, 0f, 0, 0f, false), null);
    this.tool = tool;
    this.toolItem = item;
    this.toolListener = listener;
    if (item == ToolItemType.TEXT) {
      editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }
    nameView.setText(item.name());
  }

  /** Shows the tool's value of this row. */
  public void refresh() {
    editText.setVisibility(toolItem == ToolItemType.LINE_WIDTH || toolItem == ToolItemType.TEXT ? VISIBLE : GONE);
    editText.setText(toolItem == ToolItemType.TEXT ? (tool.text == null ? "" : tool.text) : String.valueOf(tool.lineWidth));
    colorView.setVisibility(toolItem == ToolItemType.COLOR ? VISIBLE : GONE);
    colorView.setBackgroundColor(tool.color);
    checkBox.setVisibility(toolItem == ToolItemType.FILL || toolItem == ToolItemType.EXTEND ? VISIBLE : GONE);
    checkBox.setChecked(toolItem == ToolItemType.FILL ? tool.fill : tool.extend);
    modeView.setVisibility(toolItem == ToolItemType.LINE_STYLE ? VISIBLE : GONE);
    modeView.setText(String.valueOf(tool.style));
  }

  /** Writes the row's value back into the tool; an unreadable width keeps the old one. */
  public void apply() {
    if (toolItem == ToolItemType.TEXT) {
      tool.text = editText.getText().toString();
    } else if (toolItem == ToolItemType.LINE_WIDTH) {
      try {
        tool.lineWidth = Float.parseFloat(editText.getText().toString());
      } catch (NumberFormatException e) {
        // the field holds no number: the tool keeps its width
      }
    } else if (toolItem == ToolItemType.FILL) {
      tool.fill = checkBox.isChecked();
    } else if (toolItem == ToolItemType.EXTEND) {
      tool.extend = checkBox.isChecked();
    }
  }

  public void setInfo(SettingInfo info) {
    this.info = info;
  }

  /** Shows the setting: the controls of its type, with its current values. */
  public void updateView() {
    SettingInfo.Type type = info.type;
    boolean value = type == SettingInfo.Type.VALUE || type == SettingInfo.Type.VALUE_FLOAT
        || type == SettingInfo.Type.VALUE_LINE;
    boolean line = type == SettingInfo.Type.LINE || type == SettingInfo.Type.VALUE_LINE;
    nameView.setText(info.name);
    editText.setVisibility(value ? VISIBLE : GONE);
    if (value) {
      String text = info.value == Math.round(info.value) && defaultFractionDigit == 0
          ? String.valueOf(Math.round(info.value)) : String.valueOf(info.value);
      if (!text.equals(editText.getText().toString())) {
        editText.setText(text);
      }
    }
    colorView.setVisibility(line ? VISIBLE : GONE);
    colorView.setBackgroundColor(info.color == 0 ? Color.TRANSPARENT : info.color);
    checkBox.setVisibility(type == SettingInfo.Type.CHECK ? VISIBLE : GONE);
    checkBox.setChecked(info.checked);
    boolean mode = type == SettingInfo.Type.MODE && info.modeList != null && info.modeList.length > 0;
    modeView.setVisibility(mode ? VISIBLE : GONE);
    if (mode) {
      modeView.setText(info.modeList[info.modeIndex]);
    }
  }

  /** Writes the typed value back into the setting; an empty or unreadable field keeps the old value. */
  public void applySetting() {
    if (editText.getVisibility() != VISIBLE) {
      return;
    }
    try {
      info.value = Float.parseFloat(editText.getText().toString().replace(",", ""));
    } catch (NumberFormatException e) {
      // the field holds no number: the setting keeps its value
    }
  }

  /** A click on the swatch opens the colour picker, on the mode steps to the next mode, on the box sets it. */
  public static void handleClick(final StandardSubChartSettingItemView itemView, View clicked) {
    if (itemView.tool != null) {
      handleToolClick(itemView, clicked);
      return;
    }
    if (clicked == itemView.colorView) {
      new ColorPickerDialog(itemView.getContext(), itemView.info.color, new ColorPickedCallback() {
        @Override
        public void onColorPicked(ColorPickerDialog colorPicker, int color) {
          itemView.info.color = color;
          itemView.updateView();
        }
      }).show();
    } else if (clicked == itemView.modeView) {
      itemView.info.modeIndex = (itemView.info.modeIndex + 1) % itemView.info.modeList.length;
      itemView.updateView();
    } else if (clicked == itemView.checkBox) {
      itemView.info.checked = itemView.checkBox.isChecked();
    }
  }

  /** A picked date goes into the value field as yyyyMMdd (the month arrives 0-based). */
  public static void handleDateSet(StandardSubChartSettingItemView itemView, DatePicker picker, int year, int month, int dayOfMonth) {
    itemView.editText.setText(String.format(java.util.Locale.US, "%04d%02d%02d", year, month + 1, dayOfMonth));
  }

  /** A picked time goes into the value field as HHmm. */
  public static void handleTimeSet(StandardSubChartSettingItemView itemView, TimePicker picker, int hourOfDay, int minute) {
    itemView.editText.setText(String.format(java.util.Locale.US, "%02d%02d", hourOfDay, minute));
  }

  /** In a tool row: the swatch opens the colour picker, the style steps to the next one; each change is told. */
  static void handleToolClick(final StandardSubChartSettingItemView itemView, View clicked) {
    if (clicked == itemView.colorView) {
      new ColorPickerDialog(itemView.getContext(), itemView.tool.color, new ColorPickedCallback() {
        @Override
        public void onColorPicked(ColorPickerDialog colorPicker, int color) {
          itemView.tool.color = color;
          itemView.refresh();
          if (itemView.toolListener != null) {
            itemView.toolListener.onSettingChanged(itemView.tool);
          }
        }
      }).show();
      return;
    }
    if (clicked == itemView.modeView) {
      itemView.tool.style = (itemView.tool.style + 1) % ToolSetting.STYLE_COUNT;
      itemView.refresh();
    } else if (clicked == itemView.checkBox) {
      itemView.apply();
    }
    if (itemView.toolListener != null) {
      itemView.toolListener.onSettingChanged(itemView.tool);
    }
  }
}
