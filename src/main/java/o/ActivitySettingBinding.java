package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_setting, which binds no variables. */
public final class ActivitySettingBinding extends StaticLayoutBinding {
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
