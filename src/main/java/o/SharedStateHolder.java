/*
 * Base class that gives each instance its own new SharedState, exposed by getState.
 */
package o;

public abstract class SharedStateHolder {
    public SharedState state;
    public final SharedState getState() {
        return this.state;
    }
    public SharedStateHolder() {
        this.state = new SharedState();
    }
}
