package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_dialog_pairdata_combobox, which binds no variables. */
public final class DialogPairdataComboboxBinding extends StaticLayoutBinding {
    public DialogPairdataComboboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
