package o;

import android.content.Context;
import android.graphics.Paint;

/** Draws a renderer's tooltip with the renderer's text and line paints. */
public class TooltipRenderer {
    public final Context context;
    public final Paint textPaint;
    public final Paint linePaint;

    public TooltipRenderer(Context context, Paint textPaint, Paint linePaint) {
        this.context = context;
        this.textPaint = textPaint;
        this.linePaint = linePaint;
    }

    /** Hidden strings: the code keeps them encoded and this build cannot decode them. */
    public static String decode(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }
}
