package o;

/** Holds the balance display mode that the mode observer last received. */
public final class ModeHolder {
    public BalanceDisplay.ViewState modeValue;
}
