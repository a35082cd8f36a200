package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of stockplus_trade_popup_ustock_conclusion_detail, which binds no variables. */
public final class PopupUstockConclusionDetailBinding extends StaticLayoutBinding {
    public PopupUstockConclusionDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
