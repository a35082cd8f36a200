package garnetec.setting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A swatch of a setting's colour; a click opens the colour picker, and the pick (made opaque) becomes its colour. */
public class ColorSettingSpinner extends View {
    public interface OnColorChangeListener {
        void onColorChange(ColorSettingSpinner spinner);
    }

    int color = Color.BLACK;
    OnColorChangeListener colorChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSettingSpinner(Context context) {
        this(context, null);
    }

    public ColorSettingSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> new ColorPickerDialog(getContext(), color, new SpinnerColorListener(this)).show());
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(color);
        canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), paint);
    }
}
