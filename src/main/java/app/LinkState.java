package app;

/** The firm screen's link state: the session whose current account is linked, and the link answer. */
final class LinkState {
    final Model model = new Model();
    /** The answer of the last link request. */
    boolean linked;
    /** Whether the screen shows the account as linked. */
    boolean shownLinked;

    void setLinked(boolean linked) {
        this.linked = linked;
    }

    void showLinked(boolean linked) {
        this.shownLinked = linked;
    }

    /** Keeps the answer with the session's account. */
    void applyLinked(boolean linked) {
        model.session.linked = linked;
    }

    static final class Model {
        final Session session = new Session();
    }

    /** The session the screen links for: its current account and whether that account is linked. */
    static final class Session {
        Object account;
        boolean linked;

        Object currentAccount() {
            return account;
        }
    }
}
