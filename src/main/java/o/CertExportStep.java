package o;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlavia.trading.R;

/** Last page of the export: the export password and the two halves of the number the PC shows. */
public class CertExportStep extends StepFragment implements View.OnClickListener {
    public TextView part1;
    public TextView part2;
    public TextView part3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        part1 = field(layout, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        part2 = field(layout, InputType.TYPE_CLASS_NUMBER);
        part3 = field(layout, InputType.TYPE_CLASS_NUMBER);
        Button ok = new Button(getActivity());
        ok.setText(getString(R.string.stockplus_trade_certification_export_cert));
        ok.setOnClickListener(this);
        layout.addView(ok);
        return layout;
    }

    private TextView field(LinearLayout layout, int inputType) {
        EditText edit = new EditText(getActivity());
        edit.setInputType(inputType);
        layout.addView(edit);
        return edit;
    }

    @Override
    public void onClick(View view) {
        stepListener.onStepCompleted(this, null);
    }
}
