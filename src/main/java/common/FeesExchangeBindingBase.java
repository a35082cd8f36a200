/*
 * Abstract ViewDataBinding base with no views or variables of its own, registering zero observable
 * local fields.
 */
package common;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FeesExchangeBindingBase extends ViewDataBinding {
    protected FeesExchangeBindingBase(final Object bindingComponent, final View view) {
        super(bindingComponent, view, 0);
    }
}
