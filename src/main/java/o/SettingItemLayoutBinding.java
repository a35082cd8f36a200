/*
 * Abstract binding for a setting item layout. It holds nine views (seven TextViews, an ImageView
 * and a LinearLayout) and a bindable SettingItem. Concrete subclasses set that item through
 * setSettingItem.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingItemLayoutBinding extends ViewDataBinding {
	@Bindable
	protected SettingItem settingItem;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView cancelAll;
	@NonNull
	public final TextView notify;
	@NonNull
	public final TextView valueText;
	@NonNull
	public final TextView cancel;
	@NonNull
	public final ImageView iconImage;
	@NonNull
	public final TextView descriptionText;
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final TextView footerText;

	protected SettingItemLayoutBinding(Object object, View root, TextView titleText, TextView cancelAll, TextView notify, TextView valueText, TextView cancel, ImageView iconImage, TextView descriptionText, LinearLayout container, TextView footerText) {
		super(object, root, 0);
		this.titleText = titleText;
		this.cancelAll = cancelAll;
		this.notify = notify;
		this.valueText = valueText;
		this.cancel = cancel;
		this.iconImage = iconImage;
		this.descriptionText = descriptionText;
		this.container = container;
		this.footerText = footerText;
	}

	/**
	 * The item is nullable, so an implementation must handle a cleared item.
	 */
	public abstract void setSettingItem(@Nullable SettingItem settingItem);
}
