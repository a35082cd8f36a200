package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_view_fragment_ustock_apply_body_item, which binds no variables. */
public final class ViewFragmentUstockApplyBodyItemBinding extends StaticLayoutBinding {
    public ViewFragmentUstockApplyBodyItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
