/*
 * Abstract data-binding base for a list item made of a container, an icon and a title view.
 * Subclasses apply the bindable icon, title, selected and visible values through the four abstract
 * setters.
 */
package app;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding
extends ViewDataBinding {
    @NonNull
    public final ItemContainer container;
    @NonNull
    public final ImageView iconView;
    @Bindable
    protected Drawable icon;
    @Bindable
    protected boolean selected;
    @Bindable
    protected String title;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected boolean visible;

    /**
     * Views are passed as container, title text and icon image. The zero given to super means no
     * observable fields are tracked.
     */
    protected ItemBinding(Object object, View view, ItemContainer itemContainer, TextView textView, ImageView imageView) {
        super(object, view, 0);
        this.container = itemContainer;
        this.titleView = textView;
        this.iconView = imageView;
    }

    public abstract void setVisible(boolean visible);

    public abstract void setTitle(@Nullable String string);

    public abstract void setSelected(boolean selected);

    public abstract void setIcon(@Nullable Drawable drawable);
}
