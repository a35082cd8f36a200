/*
 * Builds and shows a popup toolbox of drawing tools anchored to a view. The constructor inflates
 * one layout and keeps either its fixed button row or an empty row filled with one image per given
 * tool. Fixed buttons get the tag-based click listener. Built items get ToolBoxItemClickListener,
 * which reports the DrawingTool through the ToolSelectListener and drops the popup. showAt places
 * the popup below or above the anchor using the size measured in the constructor, and decodeString
 * is a static helper that also serves other classes in this package.
 */
package garnetec.setting.view;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.ChartView;
import com.torlavia.trading.R;
import fcl.garnetec.setting.ChartGlobalSetting;

import java.util.List;

import common.DrawingTool;
import common.StringDecoder;

public class ToolBoxPopup {
    /**
     * Package-private so the item click listener can dismiss it and set it to null; after that,
     * isShowing and dismiss treat the popup as gone.
     */
    PopupWindow popupWindow;
    private LinearLayout toolBox;
    /**
     * Receives the DrawingTool chosen from the list variant.
     */
    ToolSelectListener listener;

    /**
     * Attached to the fixed buttons, which are tagged with ChartCommon.ButtonTag values.
     */
    private View.OnClickListener toolClickListener = new TagClickListener(this);
    /**
     * Attached to the images built from the tool list, which are tagged with their DrawingTool.
     */
    private View.OnClickListener itemClickListener = new ToolBoxItemClickListener(this);

    public ToolBoxPopup(ChartView chartView, List<DrawingTool> tools, ToolSelectListener listener) {
        this.listener = listener;

        // The inflated root holds both rows, and each branch below removes the one it does not
        // use.
        toolBox = (LinearLayout)View.inflate(chartView.getContext(), ChartGlobalSetting.INSTANCE.getActionLayoutToolboxResourceId(), null);
        LinearLayout layoutToolBox = (LinearLayout)toolBox.findViewById(R.id.layout_tool_box);
        LinearLayout frameList =  (LinearLayout)toolBox.findViewById(R.id.layout_tool_box_empty);

        // With no list, the fixed row is shown and each of its buttons is wired.
        if(tools == null) {
            // The empty row is dropped so only the fixed buttons remain.
            toolBox.removeView(frameList);

            ImageView btn = (ImageView)layoutToolBox.findViewById(R.id.tool_button_horizontal_line);
            btn.setOnClickListener(toolClickListener);
            btn.setTag(ChartCommon.ButtonTag.HORIZONTAL_LINE);

            btn = (ImageView)layoutToolBox.findViewById(R.id.tool_button_diagonal_line);
            btn.setOnClickListener(toolClickListener);
            btn.setTag(ChartCommon.ButtonTag.DIAGONAL_LINE);

            btn = (ImageView)layoutToolBox.findViewById(R.id.tool_button_trend_line);
            btn.setOnClickListener(toolClickListener);
            btn.setTag(ChartCommon.ButtonTag.TREND_LINE);

            // The two divide buttons are checked for null because the layout may leave them out;
            // the other buttons are assumed present.
            btn = (ImageView)layoutToolBox.findViewById(R.id.tool_button_divide_3);
            if(btn != null) {
                btn.setOnClickListener(toolClickListener);
                btn.setTag(ChartCommon.ButtonTag.DIVIDE_3);
            }

            btn = (ImageView)layoutToolBox.findViewById(R.id.tool_button_divide_4);
            if(btn != null) {
                btn.setOnClickListener(toolClickListener);
                btn.setTag(ChartCommon.ButtonTag.DIVIDE_4);
            }

            btn = (ImageView)layoutToolBox.findViewById(R.id.tool_button_rate);
            btn.setOnClickListener(toolClickListener);
            btn.setTag(ChartCommon.ButtonTag.RATE);

            btn = (ImageView)layoutToolBox.findViewById(R.id.tool_button_undo_one);
            btn.setOnClickListener(toolClickListener);
            btn.setTag(ChartCommon.ButtonTag.UNDO_ONE);

            btn = (ImageView)layoutToolBox.findViewById(R.id.tool_button_triangle);
            btn.setOnClickListener(toolClickListener);
            btn.setTag(ChartCommon.ButtonTag.TRIANGLE);

            btn = (ImageView)layoutToolBox.findViewById(R.id.tool_button_oval);
            btn.setOnClickListener(toolClickListener);
            btn.setTag(ChartCommon.ButtonTag.OVAL);

            btn = (ImageView)layoutToolBox.findViewById(R.id.tool_button_rectangle);
            btn.setOnClickListener(toolClickListener);
            btn.setTag(ChartCommon.ButtonTag.RECTANGLE);

            btn = (ImageView)layoutToolBox.findViewById(R.id.tool_button_text);
            btn.setOnClickListener(toolClickListener);
            btn.setTag(ChartCommon.ButtonTag.TEXT);

            btn = (ImageView)layoutToolBox.findViewById(R.id.tool_button_undo_all);
            btn.setOnClickListener(toolClickListener);
            btn.setTag(ChartCommon.ButtonTag.UNDO_ALL);
        } else {
            // The fixed row is taken out of the popup, but its buttons are still read below as
            // image sources.
            toolBox.removeView(layoutToolBox);
            // The empty row's left padding is reused as the gap between built items.
            int leftPad = frameList.getPaddingLeft();
            ImageView iv = null;
            for (int i = 0; i < tools.size(); i++) {
                DrawingTool dt = tools.get(i);
                String type = dt.getType();
                // Each tool type is compared in turn to decoded names to pick a fixed button whose
                // image is copied; undo types have no branch here.
                if (type.equals(StringDecoder.decode(""))) {
                    iv = (ImageView) layoutToolBox.findViewById(R.id.tool_button_horizontal_line);
                } else if (type.equals(StringDecoder.decode(""))) {
                    iv = (ImageView)layoutToolBox.findViewById(R.id.tool_button_diagonal_line);
                } else if (type.equals(StringDecoder.decode(""))) {
                    iv = (ImageView)layoutToolBox.findViewById(R.id.tool_button_trend_line);
                } else if (type.equals(StringDecoder.decode(""))) {
                    iv = (ImageView)layoutToolBox.findViewById(R.id.tool_button_divide_3);
                } else if (type.equals(StringDecoder.decode(""))) {
                    iv = (ImageView)layoutToolBox.findViewById(R.id.tool_button_divide_4);
                } else if (type.equals(StringDecoder.decode(""))) {
                    iv = (ImageView)layoutToolBox.findViewById(R.id.tool_button_triangle);
                } else if (type.equals(StringDecoder.decode(""))) {
                    iv = (ImageView)layoutToolBox.findViewById(R.id.tool_button_oval);
                } else if (type.equals(StringDecoder.decode(""))) {
                    iv = (ImageView)layoutToolBox.findViewById(R.id.tool_button_rectangle);
                } else if (type.equals(StringDecoder.decode(""))) {
                    iv = (ImageView)layoutToolBox.findViewById(R.id.tool_button_text);
                } else {
                    // Types with no match get no item, so the popup may show fewer items than the
                    // list holds.
                    iv = null;
                }

                if(iv != null) {
                    // Only the image is borrowed; a new ImageView is built, so the fixed button
                    // keeps its place in the removed row.
                    Drawable drawable = iv.getDrawable();
                    iv = new ImageView(chartView.getContext());
                    iv.setImageDrawable(drawable);
                    // The first item gets no left gap, e.g. with 10px padding the items start at
                    // 0, 10, 10 and so on.
                    iv.setPadding(i == 0 ? 0 : leftPad, 0, 0, 0);
                    iv.setTag(tools.get(i));
                    iv.setOnClickListener(itemClickListener);
                    frameList.addView(iv);
                }
            }
        }

        // Measuring now lets showAt read the popup's width and height before it is first shown.
        toolBox.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow = new PopupWindow(toolBox);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background, together with outside touch enabled, lets a tap outside the popup close
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Centres the popup on xOff from the anchor's left edge and flips it above the anchor when it
     * would run past the display's bottom.
     */
    public void showAt(View anchor, int xOff, int yOff) {
        Display display = ((WindowManager)anchor.getContext().getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);

        // E.g. anchor top 1700, height 100, yOff 0, popup 300, display 1920: 1700+100+0+300=2100 >
        // 1920, so the popup is placed above.
        if(location[1] + anchor.getHeight() + yOff + toolBox.getMeasuredHeight() > display.getHeight()) {
            // The offset counts from the anchor's bottom, so subtracting the anchor and popup
            // heights makes the popup end at the anchor's top, spanning 1400 to 1700 in the
            // example.
            popupWindow.showAsDropDown(anchor, xOff - (toolBox.getMeasuredWidth() / 2), yOff - anchor.getHeight() - toolBox.getMeasuredHeight());
        } else {
            popupWindow.showAsDropDown(anchor, xOff - toolBox.getMeasuredWidth() / 2, yOff);
        }
    }

    /**
     * False once the item listener has dropped the popup.
     */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * The field is kept, so the popup can still be shown again.
     */
    public void dismiss() {
        if(popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    // Decodes a string by XOR with two alternating keys, walking from the end.
    public static String decodeString(String input) {
        int len = input.length();
        char[] data = new char[len];
        // For a three-char input, positions 2 and 0 use 0x3f and position 1 uses 0x6c; keys depend
        // on the distance from the end, and applying the method twice gives the input back.
        for (int i = len - 1; i >= 0; ) {
            data[i] = (char)(input.charAt(i) ^ 0x3f);
            if (--i < 0) break;
            data[i] = (char)(input.charAt(i) ^ 0x6c);
            i--;
        }
        return new String(data);
    }
}
