package o;

/**
 * A certification screen that logs in through the firm's second (web) login: its login steps show
 * the second login's page. No such screen is in the tree yet.
 */
public abstract class LoginHost extends SecureActivity {
}
