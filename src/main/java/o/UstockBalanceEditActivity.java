package o;

/**
 * The balance edit screen that UstockBalanceSettingActivity opens. Its content is not in the
 * tree; it stands as a registered screen of the app's base so the settings screen can open it.
 */
public class UstockBalanceEditActivity extends BaseActivity {
}
