package o;

/**
 * The category screen a login answer opens with the extra CATEGORY=login. Its content is not in the
 * tree: it is an empty registered screen.
 */
public class CategoryActivity extends BaseActivity {
}
