/*
 * Abstract ViewDataBinding holding two bindable string fields that subclasses assign through the
 * abstract setters; it registers no observable local fields.
 */
package common;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBindingBase extends ViewDataBinding {
    @Bindable
    protected String firstValue;
    @Bindable
    protected String secondValue;
    
    protected TextPairBindingBase(final Object bindingComponent, final View view) {
        super(bindingComponent, view, 0);
    }
    
    public abstract void setFirstValue(@Nullable final String p0);
    
    public abstract void setSecondValue(@Nullable final String p0);
}
