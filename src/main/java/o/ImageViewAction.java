/*
 * Picasso load action aimed at an ImageView that the superclass target reference may have lost. On
 * success it draws the bitmap through PicassoDrawable, honouring noFade and the indicator setting.
 * On failure it shows the error image. In both cases it then notifies the optional callback.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

final class ImageViewAction extends PicassoAction<ImageView> {
    private PicassoCallback callback;

    ImageViewAction(Picasso picasso, ImageView imageView, PicassoRequest data, int memoryPolicy, int networkPolicy, int errorResId, Drawable errorDrawable, String key, Object tag, PicassoCallback callback, boolean noFade) {
        super(picasso, imageView, data, memoryPolicy, networkPolicy, errorResId, errorDrawable, key, tag, noFade);
        this.callback = callback;
    }

    @Override
    public final void complete(Bitmap result, Picasso.LoadedFrom from) {
        if (result == null) {
            // A null bitmap breaks the contract of complete, so it fails loudly instead of being
            // treated like a load error.
            throw new AssertionError(String.format("Attempted to complete action with no result!\n%s", this));
        }
        ImageView target = this.target.get();
        // The ImageView may be gone by the time the load ends; then nothing is drawn and the
        // callback is skipped.
        if (target == null) {
            return;
        }
        Context context = picasso.context;
        boolean indicatorsEnabled = picasso.indicatorsEnabled;
        PicassoDrawable.setBitmap(target, context, result, from, noFade, indicatorsEnabled);
        if (callback != null) {
            callback.success();
        }
    }

    @Override
    public final void error() {
        ImageView view = target.get();
        if (view == null) {
            return;
        }
        // A nonzero resource ID takes precedence over the drawable; if neither is set, the view
        // keeps its current image.
        if (errorResId != 0) {
            view.setImageResource(errorResId);
        } else if (errorDrawable != null) {
            view.setImageDrawable(errorDrawable);
        }
        if (callback != null) {
            callback.error();
        }
    }

    @Override
    final void clear() {
        super.clear();
        if (callback != null) {
            callback = null;
        }
    }
}
