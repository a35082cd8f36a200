/*
 * Abstract binding that holds two ImageViews and three TextViews for a layout with no observable
 * fields. CalculatorLayoutBinding resolves these views and passes them in.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextLayoutBinding extends ViewDataBinding {
	@NonNull
	public final ImageView firstImage;
	@NonNull
	public final TextView editText;
	@NonNull
	public final ImageView secondImage;
	@NonNull
	public final TextView textView;
	@NonNull
	public final TextView title;

	/**
	 * Arguments are stored as given, so the subclass decides which view lands in each field.
	 */
	protected ImageTextLayoutBinding(Object object, View view, ImageView firstImage, TextView editText, ImageView secondImage, TextView textView, TextView title) {
		super(object, view, 0);
		this.firstImage = firstImage;
		this.editText = editText;
		this.secondImage = secondImage;
		this.textView = textView;
		this.title = title;
	}
}
