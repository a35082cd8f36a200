/*
 * Abstract data-binding base for a checkbox-and-label row. It holds the two views plus the
 * bindable checked flag and data object, and leaves the setters to the implementation that marks
 * them dirty and rebinds.
 */
package o;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CertificationStepBinding extends ViewDataBinding
{

    protected CertificationStepBinding(Object obj, View view, CheckBox checkbox, TextView textview)
    {
        // Passes 0 local observable fields, so there are no observed fields for the binding to
        // track.
        super(obj, view, 0);
        checkBox = checkbox;
        label = textview;
    }

    /**
     * Returns the last value given to setChecked, not the CheckBox's current on-screen state.
     */
    public final boolean isChecked()
    {
        return checked;
    }

    public abstract void setChecked(boolean flag);

    public abstract void setData(@Nullable Object value);

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView label;
    @Bindable
    protected boolean checked;
    @Bindable
    protected Object data;
}
