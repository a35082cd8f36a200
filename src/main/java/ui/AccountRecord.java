package ui;

/** When the screen's latest record of the account was taken (milliseconds since the epoch). */
public final class AccountRecord {
    public long timestamp;
}
