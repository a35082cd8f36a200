package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_dialog_pairdata_combobox_item, which binds no variables. */
public final class DialogPairdataComboboxItemBinding extends StaticLayoutBinding {
    public DialogPairdataComboboxItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
