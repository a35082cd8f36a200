package o;

import android.content.Context;
import android.content.Intent;

/** The order screen that order links open; its content is not in this tree, so it opens empty. */
public class OrderActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, OrderActivity.class);
    }
}
