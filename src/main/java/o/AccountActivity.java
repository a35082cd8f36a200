package o;

/** A deep link's target screen; its content is not in this tree, so it opens empty. */
public class AccountActivity extends BaseActivity {
}
