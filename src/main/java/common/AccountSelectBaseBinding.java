package common;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import o.ComboBox;

/**
 * Binding of the account selector: the account combo box, the firm icon and the action button
 * (the password entry) whose text, style and lock follow the variables.
 */
public abstract class AccountSelectBaseBinding extends ViewDataBinding {
    @NonNull
    public final ComboBox comboBox;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView iconImage;
    @Nullable
    protected Drawable icon;
    protected boolean useSelector;
    protected boolean locked;
    @Nullable
    protected String text;

    protected AccountSelectBaseBinding(Object bindingComponent, View root, ComboBox comboBox, TextView actionText, ImageView iconImage) {
        super(bindingComponent, root, 0);
        this.comboBox = comboBox;
        this.actionText = actionText;
        this.iconImage = iconImage;
    }

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setUseSelector(boolean useSelector);

    public abstract void setLocked(boolean locked);

    public abstract void setText(@Nullable String text);
}
