package app;

import o.BaseActivity;

/**
 * The firm-account link screen. Only its callbacks are in the tree: its confirm dialog ($4) links the
 * session's current account with the entered password through FirmLinkLauncher, and the link answer
 * ($4$1, $5) is kept and shown; a screen started for a result hands the answer back. Its content is
 * not in the tree, so the screen is empty.
 */
public class SecurityFirmActivity extends BaseActivity {
    final LinkState linkState = new LinkState();
    /** The password entered for the account (the keypad's secure data); null until one is entered. */
    Object accountInfo;
    /** Whether the account is linked, as the last answer said. */
    boolean linked;

    static Object getAccountInfo(SecurityFirmActivity activity) {
        return activity.accountInfo;
    }

    static void access$3100(SecurityFirmActivity activity, boolean linked) {
        activity.linked = linked;
    }

    /** Whether the screen hands the answer back: it was started for a result. */
    static boolean access$3000(SecurityFirmActivity activity) {
        return activity.getCallingActivity() != null;
    }
}
