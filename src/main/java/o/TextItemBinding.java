/*
 * Binding base holding three bindable strings for primary, secondary and tertiary text, with zero
 * local observable fields; setting these strings and rebinding are left to subclasses.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding
{

    protected TextItemBinding(Object obj, View view)
    {
        super(obj, view, 0);
    }

    @Bindable
    protected String primaryText;
    @Bindable
    protected String secondaryText;
    @Bindable
    protected String tertiaryText;
}
