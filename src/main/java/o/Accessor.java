/*
 * Declares abstract members for returning a Holder subtype, a name, an enabled flag and
 * cancellation.
 */
package o;

public abstract class Accessor<T extends Holder> 
{
	public abstract T asBinder() ;
	public abstract T asInterface();
	public abstract String getName();
	public abstract boolean isEnabled();
	public abstract boolean cancel();
}
