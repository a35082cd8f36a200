package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorEditText;
import com.torlavia.trading.foreignstock.main.order.view.ForeignStockCalculatorKeyPadView;

public abstract class CalculatorBinding extends ViewDataBinding {

    @NonNull
    public final CalculatorHeaderBinding header;

    @NonNull
    public final ForeignStockCalculatorEditText editText;

    @NonNull
    public final ForeignStockCalculatorKeyPadView keyPad;

    @NonNull
    public final TextView titleText;

    protected CalculatorBinding(Object obj, View view, CalculatorHeaderBinding header,
                                ForeignStockCalculatorEditText editText, ForeignStockCalculatorKeyPadView keyPad, TextView titleText) {
        super(obj, view, 1);
        this.header = header;
        setContainedBinding(header);
        this.editText = editText;
        this.keyPad = keyPad;
        this.titleText = titleText;
    }
}
