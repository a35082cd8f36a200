/*
 * Binding that pushes the checked flag onto the CheckBox and a text read from the data object onto
 * the label. Each setter stores its value, sets a dirty bit (1 for checked, 2 for data) and
 * requests a rebind, while invalidateAll sets bit 4 to mean refresh everything. executeBindings
 * takes and clears the flags under the lock and then updates only the views whose bits are set.
 */
package o;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CertificationStepBindingImpl extends CertificationStepBinding
{

    public CertificationStepBindingImpl(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // mapBindings collects 3 views. As the private constructor reads them, index 0 is the root
        // LinearLayout, index 1 the label and index 2 the checkbox.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 3, null, null));
    }

    private CertificationStepBindingImpl(DataBindingComponent databindingcomponent, View view, Object bindings[])
    {
        super(databindingcomponent, view, (CheckBox)bindings[2], (TextView)bindings[1]);
        // Starts with all bits set; invalidateAll at the end of construction replaces this with 4,
        // so the first pass refreshes both views.
        dirtyFlags = -1L;
        checkBox.setTag(null);
        layout = (LinearLayout)bindings[0];
        layout.setTag(null);
        label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        try
        {
            long flags;
            synchronized (this)
            {
                // Copying and clearing under the lock means a setter running during binding sets
                // fresh bits and triggers another pass, so its change is not lost.
                flags = dirtyFlags;
                dirtyFlags = 0L;
            }
            boolean checkedValue = checked;
            Object dataValue = data;
            CharSequence text = null;
            // Mask 6 covers bit 2 (data) and bit 4 (all). For example, after only setData, flags
            // is 2, so 6 & 2 = 2 and the label updates, while 5 & 2 = 0 and the checkbox is left
            // alone.
            long textFlags = 6L & flags;
            if (textFlags != 0L && dataValue != null)
            {
                // With null data, text stays null, and the label is still set to null whenever its
                // bits are dirty.
                text = (CharSequence)((Class)ReflectionLookup.find(8, 4314, '\0')).getField("notify").get(dataValue);
            }
            // Mask 5 covers bit 1 (checked) and bit 4 (all).
            if ((flags & 5L) != 0L)
            {
                CompoundButtonBindingAdapter.setChecked(checkBox, checkedValue);
            }
            if (textFlags != 0L)
            {
                TextViewBindingAdapter.setText(label, text);
            }
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs, because bit 4 is part of both masks in executeBindings and
            // so already covers every view.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any nonzero flag, including bits set but not yet bound, counts as a pending binding.
            if (dirtyFlags == 0L)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value)
    {
        boolean flag = true;
        // Id 36 maps to checked and id 1 to data, the same ids passed to notifyPropertyChanged.
        // Other ids return false to tell the caller the variable is not used here. A null or
        // non-Boolean value for 36 fails the cast or the unboxing.
        if (36 == variableId)
        {
            setChecked(((Boolean)value).booleanValue());
        } else
        if (1 == variableId)
        {
            setData(value);
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setChecked(boolean flag)
    {
        // The field is stored before the dirty bit is set, so the rebind reads the new value.
        checked = flag;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 1L;
        }
        // Notifies observers of the checked property, separately from the view rebind requested
        // next.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void setData(@Nullable Object value)
    {
        data = value;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(1);
        // The rebind is only requested here; the label changes when executeBindings runs.
        super.requestRebind();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    @NonNull
    private final LinearLayout layout;
    private long dirtyFlags;
}
