package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_fragment_ustock_depository, which binds no variables. */
public final class FragmentUstockDepositoryBinding extends StaticLayoutBinding {
    public FragmentUstockDepositoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
