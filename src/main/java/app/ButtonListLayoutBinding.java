/*
 * Data-binding base for a layout with two buttons and a list, where a concrete subclass receives
 * the views through the constructor. The subclass implements setDelegate to store the bindable
 * ListDelegate.
 */
package app;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    protected ButtonListLayoutBinding(
            Object dataBindingComponent, View root, Button firstButton, Button secondButton, ListView listView) {
        // The 0 is the count of locally observed fields passed to ViewDataBinding.
        super(dataBindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.listView = listView;
    }

    @NonNull
    public final ListView listView;
    public abstract void setDelegate(@Nullable ListDelegate delegate);

    @Bindable
    protected ListDelegate delegate;
}
