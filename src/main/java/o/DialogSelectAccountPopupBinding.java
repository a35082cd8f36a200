package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_dialog_select_account_popup, which binds no variables. */
public final class DialogSelectAccountPopupBinding extends StaticLayoutBinding {
    public DialogSelectAccountPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
