package o;

/**
 * The plain base of the app's screens. Its users call TradeActivity's members (isCheckDetector,
 * isViewVisible, showToastMessage, getVersionCodeString) on themselves, so it is that activity.
 */
public class BaseActivity extends TradeActivity {
    /** Flags that the U-stock screens clear for themselves (UstockBaseActivity). */
    public boolean active = true;
    public boolean notified = true;

    /** Whether the screen is in front, so that a refresh shows at once. */
    public boolean shouldRefresh() {
        return isViewVisible();
    }
}
