/*
 * Dialog that shows a colour picker seeded with a starting colour and offers cancel and confirm
 * buttons. The colour is given to the constructor and is only pushed into the picker view in
 * onCreate, after the layout from ChartGlobalSetting is inflated. Both button listeners are built
 * with this dialog, and the callback is held in a package-private field for code in this package
 * to reach.
 */
package garnetec.setting.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torlavia.trading.R;
import fcl.garnetec.setting.ChartGlobalSetting;

import common.ColorPickerView;

public class ColorPickerDialog extends Dialog{
    ColorPickedCallback callback;

    /**
     * Created when the dialog is constructed, but only attached to the buttons once onCreate has
     * inflated them.
     */
    private View.OnClickListener cancelListener = new DismissClickListener3(this);
    private View.OnClickListener okListener = new ColorConfirmClickListener(this);

    /**
     * Kept until onCreate because the picker view does not exist before setContentView runs.
     */
    private int initialColor;

    ColorPickerView colorPicker;

    public ColorPickerDialog(Context context, int initialColor, ColorPickedCallback callback) {
        super(context);

        this.initialColor = initialColor;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout comes from the global setting, so it must still contain the picker and both
        // button ids looked up below.
        setContentView(ChartGlobalSetting.INSTANCE.getChartColorPopupResourceId());
        colorPicker = (ColorPickerView)findViewById(R.id.chart_color_setting_picker);
        colorPicker.setInitialColor(initialColor);
        ((TextView)findViewById(R.id.chart_color_setting_btn_negative)).setOnClickListener(cancelListener);
        ((TextView)findViewById(R.id.chart_color_setting_btn_positive)).setOnClickListener(okListener);
    }
}
