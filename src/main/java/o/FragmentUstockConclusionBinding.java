package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_fragment_ustock_conclusion, which binds no variables. */
public final class FragmentUstockConclusionBinding extends StaticLayoutBinding {
    public FragmentUstockConclusionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
