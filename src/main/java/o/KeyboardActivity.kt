package o

import android.app.Activity
import android.content.Intent
import com.quarira.transkey.TransKeyActivity

/**
 * Opens the secure keypad that the Kakao Pay password fields read back with
 * TransKeyManager.getResultData: the keypad is the TransKey library's own screen, shown with its
 * defaults (the fields' label and lengths are not in the tree).
 */
class KeyboardActivity {
    companion object {
        @JvmStatic
        fun start(activity: Activity, previous: Any?, requestCode: Int, secure: Boolean) {
            activity.startActivityForResult(Intent(activity, TransKeyActivity::class.java), requestCode)
        }
    }
}
