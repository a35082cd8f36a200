package o;

/**
 * The screen that a server answer with code 8002 or 9997 sends the user to (the response handlers
 * open it with a plain intent). Its content is not in the tree; it stands as a registered screen
 * of the app's base so the handlers can open it.
 */
public class RecoveryActivity extends BaseActivity {
}
