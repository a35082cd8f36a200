package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the settings screen (stockplus_trade_activity_setting): its title, the certificate and
 * domestic-stock rows, and the optional block that the visible flag shows or hides.
 */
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
    @Nullable
    protected Boolean visible;
    @Bindable
    @Nullable
    protected String title;

    protected SettingBinding(Object bindingComponent, View root, LinearLayout certLayout, LinearLayout optionalLayout,
            LinearLayout internalStockLayout, TextView titleText) {
        super(bindingComponent, root, 0);
        this.certLayout = certLayout;
        this.optionalLayout = optionalLayout;
        this.internalStockLayout = internalStockLayout;
        this.titleText = titleText;
    }

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setTitle(@Nullable String title);
}
