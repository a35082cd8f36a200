package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** The settings screen's binding: its certificate and internal-stock rows, an optional block and a title. */
public abstract class SettingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout certLayout;

    @NonNull
    public final LinearLayout optionalLayout;

    @NonNull
    public final LinearLayout internalStockLayout;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected Boolean visible;

    @Bindable
    protected String title;

    protected SettingBinding(Object _bindingComponent, View _root, LinearLayout certLayout, LinearLayout optionalLayout, LinearLayout internalStockLayout, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.certLayout = certLayout;
        this.optionalLayout = optionalLayout;
        this.internalStockLayout = internalStockLayout;
        this.titleText = titleText;
    }

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setTitle(@Nullable String title);
}
