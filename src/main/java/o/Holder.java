package o;

import android.widget.TextView;

/**
 * The base bound for the values an Accessor returns.
 */
public abstract class Holder 
{
	/** A balance figure and the view that shows it. */
	public long balanceValue;
	public TextView balanceText;

	public Holder() {
	}
}
