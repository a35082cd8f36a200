package ui;

/**
 * The account the security prompt works on: its number, its user, its firm and which of the user's
 * accounts it is (the main one, the second one, or another).
 */
public final class Settings {
    static final int PRIMARY = 1;
    static final int SECONDARY = 2;

    public String accountNo;
    public String userId;
    public String firmCode;
    public int rank;

    public boolean isPrimary() {
        return rank == PRIMARY;
    }

    public boolean isSecondary() {
        return rank == SECONDARY;
    }
}
