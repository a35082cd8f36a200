/*
 * Abstract ViewDataBinding that holds two non-null Button references handed in by a subclass
 * constructor and registers zero observable local fields; it declares no bindable variables or
 * rebind logic.
 */
package common;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FeesExchangeButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    
    protected FeesExchangeButtonsBinding(final Object bindingComponent, final View view, final Button firstButton, final Button secondButton) {
        super(bindingComponent, view, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
