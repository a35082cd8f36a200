/*
 * Abstract data-binding base for a search input layout, holding four view references and a
 * bindable nullable active flag whose setter a concrete subclass supplies.
 */
package app;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

    @NonNull public final ImageView arrowIcon;
    @NonNull public final EditText searchInput;
    @NonNull public final ImageView clearIcon;
    @NonNull public final TextView titleText;
    @Bindable
    protected Boolean active;

    protected SearchInputBinding(Object _bindingComponent, View _root, ImageView arrowIcon, EditText searchInput, ImageView clearIcon, TextView titleText) {
        // The 0 is the count of observable local fields, so this binding tracks none of them.
        super(_bindingComponent, _root, 0);
        this.arrowIcon = arrowIcon;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.titleText = titleText;
    }


    public abstract void setActive(@Nullable Boolean active);

}
