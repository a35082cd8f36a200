package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_ustock_apply, which binds no variables. */
public final class ActivityUstockApplyBinding extends StaticLayoutBinding {
    public ActivityUstockApplyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
