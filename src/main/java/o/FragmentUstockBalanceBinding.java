package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_fragment_ustock_balance, which binds no variables. */
public final class FragmentUstockBalanceBinding extends StaticLayoutBinding {
    public FragmentUstockBalanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
