package o;

/** The screen that shows the firm's answer about a chosen certificate; its content is not in the tree. */
public class ResultActivity extends BaseActivity {
}
