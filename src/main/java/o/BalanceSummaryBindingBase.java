package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the balance summary (group, local and foreign balances); it has no variables. */
public abstract class BalanceSummaryBindingBase extends ViewDataBinding {

    protected BalanceSummaryBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
