package app;

/** A cancel the trading screen must still run when it comes back to the front (code of the pending cancel). */
public class ResumeState {
    public boolean pending;
    public int code;

    public void clear() {
        pending = false;
        code = 0;
    }
}
