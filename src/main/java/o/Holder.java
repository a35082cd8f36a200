package o;

/**
 * The base bound for the values an Accessor returns.
 */
public abstract class Holder 
{
	public Holder() {
	}
}
