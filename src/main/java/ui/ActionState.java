package ui;

/** The amount the screen starts from and when it was taken (milliseconds since the epoch). */
public final class ActionState {
    public long timestamp;
    public double amount;
}
