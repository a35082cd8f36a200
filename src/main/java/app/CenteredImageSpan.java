/*
 * An image span that copies the paint's font metrics as its own line metrics, so it does not
 * change the line height. It draws its drawable shifted vertically from the line bottom. getSize
 * and draw share one drawable through a weak-reference cache that reloads it after collection.
 */
package app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 텍스트 줄의 세로 가운데에 맞춰 그리는 ImageSpan
 */
public final class CenteredImageSpan extends ImageSpan {
    /**
     * Weak, so the span does not keep the drawable alive; getCachedDrawable reloads it once it has
     * been cleared.
     */
    private WeakReference<Drawable> cachedDrawable;

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    /**
     * The returned width is bounds.right, which equals the drawable's width only when its left
     * bound is 0.
     */
    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable cachedDrawable = getCachedDrawable();
        Rect bounds = cachedDrawable.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return bounds.right;
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable cachedDrawable = getCachedDrawable();
        canvas.save();
        // The vertical offset is (intrinsicHeight - descent + ascent) / 2 + (bottom -
        // bounds.bottom), using integer division. Example: height 40, descent 10 and ascent -30
        // give (40 - 10 - 30) / 2 = 0; line bottom 100 minus bounds.bottom 40 adds 60.
        canvas.translate(x, ((cachedDrawable.getIntrinsicHeight() - paint.getFontMetricsInt().descent) + paint.getFontMetricsInt().ascent) / 2 + (bottom - cachedDrawable.getBounds().bottom));
        cachedDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * getDrawable runs only on first use or after the referent has been collected.
     */
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> weakReference = this.cachedDrawable;
        Drawable drawable = weakReference != null ? weakReference.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            this.cachedDrawable = new WeakReference<>(drawable);
        }
        return drawable;
    }
}
