/*
 * Writes legend rows left to right from a shared cursor. Callers set x, y and canvas, then chain
 * drawText, appendText, drawBitmap and drawColorBlock; each draws at the cursor and moves x past
 * the item plus a 5-pixel gap. Rows are 14dp high, color blocks are 5dp wide and inset 2dp
 * vertically, and fits checks a planned row against the width left.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import fcl.garnetec.ChartCommon;
import fcl.garnetec.setting.ChartSettingData;
import garnetec.setting.view.PopupListMenu;

public final class TextDrawer {
    private Paint textPaint;
    private Paint fillPaint;
    private float lineHeight, barWidth, inset, baseline;
    public float x, y;
    public Canvas canvas;

    public TextDrawer(Context context, Paint textPaint, Paint fillPaint) {
        this.textPaint = textPaint;
        this.fillPaint = fillPaint;

        lineHeight = ChartCommon.dpToPx(context, 14);
        barWidth = ChartCommon.dpToPx(context, 5);
        inset = ChartCommon.dpToPx(context, 2);

        // Centers the text box in the line, since ascent is negative: lineHeight 28, ascent -20
        // and descent 5 give 21.5, so the glyphs span 1.5 to 26.5.
        baseline = (lineHeight - textPaint.descent() - textPaint.ascent()) / 2;
    }

    private Rect srcRect = new Rect();
    private RectF dstRect = new RectF();
    public final TextDrawer drawBitmap(Bitmap image) {
        srcRect.set(0, 0, image.getWidth(), image.getHeight());
        // Scales the image to the line height while keeping its aspect ratio: a 40x20 image on a
        // 28-pixel line becomes 56 wide.
        dstRect.set(0, 0, 1f * image.getWidth() * lineHeight / image.getHeight(), lineHeight);

        // The destination rectangle sits at the origin, so the canvas is shifted to the cursor and
        // restored afterwards.
        canvas.translate(x, y);
        canvas.drawBitmap(image, srcRect, dstRect, fillPaint);
        canvas.translate(-x, -y);

        x += dstRect.right + 5;
        return this;
    }

    public final TextDrawer appendText(String text) {
        // Null text draws nothing and leaves the cursor unchanged.
        if (text == null)
            return this;
        return drawText(PopupListMenu.decodeString("") + text + ChartSettingData.decodeString(""));
    }

    public final TextDrawer drawText(String text) {
        canvas.drawText(text, x, y + baseline, textPaint);
        x += textPaint.measureText(text) + 5;
        return this;
    }

    public final TextDrawer drawColorBlock(int color) {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);

        canvas.drawRect(x, y + inset, x + barWidth, y + lineHeight - inset, fillPaint);
        x += barWidth + 5;
        return this;
    }

    // True when the given texts and color blocks would not fit into the width left after x.
    public final boolean fits(String t1, int count1, int count2, float maxWidth) {
        // The final -5 drops the gap after the last item: a text width of 40, two texts and one
        // 10-pixel block give 45*2 + 15 - 5 = 100.
        float fullWidth = (textPaint.measureText(t1) + 5) * count1 + (barWidth + 5) * count2 - 5;
        return fullWidth >= maxWidth - x;
    }

    // Characters are XORed from the end, alternating between two keys.
    public static String unscramble(String str) {
        int len = str.length();
        char[] result = new char[len];

        for (int index = len - 1; index >= 0; index -= 2) {
            result[index] = (char) (str.charAt(index) ^ 75);
            // Pairs are counted from the end, so the last character always takes 75. On an odd
            // length the loop ends at index 0, and this break stops a write at -1.
            if (index - 1 < 0)
                break;
            result[index - 1] = (char) (str.charAt(index - 1) ^ 17);
        }

        return new String(result);
    }
}
