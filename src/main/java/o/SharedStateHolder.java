package o;

public abstract class SharedStateHolder {
    public SharedState state;
    public final com.torlavia.trading.R.State getState() {
        return this.state;
    }
    public SharedStateHolder() {
        this.state = new SharedState();
    }
}
