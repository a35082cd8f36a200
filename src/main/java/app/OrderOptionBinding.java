/*
 * Abstract base for an order-option row: it exposes the menu, subtitle, main, buy and sell check
 * boxes, icon, detail layout and description views, and holds a bindable order item and click
 * listener. SettingFeesBinding in this document implements both setters, copies item state into
 * these views and routes each view's clicks to the listener.
 */
package app;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderOptionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final CheckBox checkBoxBuy;

    @NonNull
    public final CheckBox checkBoxSell;

    @NonNull
    public final TextView descriptionText;

    /**
     * Changed only through setItem in a subclass, which marks the binding dirty for the next pass.
     */
    @Bindable
    protected fcl.garnetec.R.OrderItem item;

    /**
     * Read at click time by the subclass, so replacing it takes effect on the next click without
     * rebinding the views.
     */
    @Bindable
    protected ItemClicks.Listener listener;

    protected OrderOptionBinding(Object _bindingComponent, View _root, LinearLayout menuLayout, TextView subtitleText, CheckBox checkBox, ImageView iconView, LinearLayout detailLayout, CheckBox checkBoxBuy, CheckBox checkBoxSell, TextView descriptionText) {
        super(_bindingComponent, _root, 0);
        this.menuLayout = menuLayout;
        this.subtitleText = subtitleText;
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.detailLayout = detailLayout;
        this.checkBoxBuy = checkBoxBuy;
        this.checkBoxSell = checkBoxSell;
        this.descriptionText = descriptionText;
    }

    public abstract void setListener(@Nullable ItemClicks.Listener listener);

    public abstract void setItem(@Nullable fcl.garnetec.R.OrderItem item);
}
