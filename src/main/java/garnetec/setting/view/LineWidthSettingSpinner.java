/*
 * A tappable rounded box that draws one horizontal line at the chosen width; each tap steps
 * through four preset widths via LineWidthClickListener, which writes the package-visible index,
 * width and listener fields directly. setLineWidth maps an arbitrary width onto a preset index so
 * the next tap moves to the following preset.
 */
package garnetec.setting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torlavia.trading.R;

public class LineWidthSettingSpinner extends LinearLayout
{
	public interface OnLineWidthChangeListener
	{
		void onLineWidthChange(LineWidthSettingSpinner spinner);
	}
	
	/**
	 * Preset widths in pixels as passed to Paint.setStrokeWidth, stepped in this order on each
	 * tap.
	 */
	static final float[] LINE_WIDTHS = new float[] { 2, 3, 5, 8 };

	private int roundValue;
	private int spinnerColor = Color.WHITE;
	private int lineColor = Color.BLACK;
	private int linePadding;

	/**
	 * Index into LINE_WIDTHS for the current width; shared with the click listener.
	 */
	int lineWidthIndex;
	float lineWidth;
	private Paint paint = new Paint();
	private RectF bounds = new RectF();
	OnLineWidthChangeListener lineWidthChangeListener;
	/**
	 * Built at field init, before the constructor body, so initialize can install it.
	 */
	private OnClickListener clickListener = new LineWidthClickListener(this);
	
	/**
	 * Only stores the color; it shows on the next redraw since nothing invalidates here.
	 */
	public void setLineColor(int lineColor)
	{
		this.lineColor = lineColor;
	}

	public LineWidthSettingSpinner(Context context)
	{
		super(context);
		this.initialize();
	}
	
	public void setLinePadding(int linePadding)
	{
		this.linePadding = linePadding;
	}
	
	/**
	 * Keeps the given width and picks the index just below the first larger preset. E.g. 4: the
	 * first larger is 5 at index 2, so the index is 1 and the next tap gives 5. Above 8 the index
	 * stays 3; below 2 it becomes -1, so the next tap lands on index 0.
	 */
	public void setLineWidth(float lineWidth)
	{
		this.lineWidth = lineWidth;
		// last index when no width is larger
		this.lineWidthIndex = LINE_WIDTHS.length - 1;

		for (int index = 0; index < LINE_WIDTHS.length; index++)
		{
			if (LINE_WIDTHS[index] > this.lineWidth)
			{
				this.lineWidthIndex = index -1;
				break;
			}
		}

		this.invalidate();
	}
	
	/**
	 * Styled attributes read after initialize, so any value given in XML overrides the
	 * density-based defaults and anything absent keeps them.
	 */
	public LineWidthSettingSpinner(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.initialize();
		
		TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.GarneTec);
		this.roundValue = a.getDimensionPixelSize(R.styleable.GarneTec_roundValue, this.roundValue);
		this.spinnerColor = a.getColor(R.styleable.GarneTec_spinnerColor, this.spinnerColor);
		this.lineColor = a.getColor(R.styleable.GarneTec_lineColor, this.lineColor);
		this.linePadding = a.getDimensionPixelSize(R.styleable.GarneTec_linePadding, this.linePadding);
		a.recycle();
	}
	
	private void initialize()
	{
		// LinearLayout skips onDraw by default; without this the box and line would not be drawn.
		this.setWillNotDraw(false);

		this.setOnClickListener(this.clickListener);

		// Converts 5dp and 7dp to pixels; at density 2.0 these become 10 and 14.
		this.roundValue = Math.round(5.f * this.getResources().getDisplayMetrics().density);
		this.linePadding = Math.round(7.f * this.getResources().getDisplayMetrics().density);
		this.lineWidth = LINE_WIDTHS[0];
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		// Fills the whole view with a rounded box, then draws the line across its vertical center,
		// inset by linePadding at each end.
		this.bounds.set(0, 0, this.getWidth(), this.getHeight());

		this.paint.setColor(this.spinnerColor);
		canvas
			.drawRoundRect(this.bounds, this.roundValue, this.roundValue, this.paint);

		this.paint.setColor(this.lineColor);
		this.paint.setStrokeWidth(this.lineWidth);
		canvas
			.drawLine(this.linePadding, this.bounds.centerY(), this.bounds.right - this.linePadding, this.bounds.centerY(), this.paint);
	}

	public void setRoundValue(int roundValue)
	{
		this.roundValue = roundValue;
	}

	public void setSpinnerColor(int spinnerColor)
	{
		this.spinnerColor = spinnerColor;
	}

	public float getLineWidth()
	{
		return this.lineWidth;
	}

	public void setOnLineWidthChangeListener(OnLineWidthChangeListener lineWidthChangeListener)
	{
        this.lineWidthChangeListener = lineWidthChangeListener;
	}
}
