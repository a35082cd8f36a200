package o;

/**
 * The password sign-in step that NoticeActivity opens after the first notice of an account; its content
 * is not in the tree, so the screen is empty.
 */
public class PasswordAuthActivity extends BaseActivity {
}
