package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_activity_setting_local, which binds no variables. */
public final class ActivitySettingLocalBinding extends StaticLayoutBinding {
    public ActivitySettingLocalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
