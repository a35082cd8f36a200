package o

import android.app.Activity
import android.content.Intent

/**
 * The secure keyboard screen the Kakao Pay password fields open for a result. Its content and
 * extras are not in the tree: it is an empty registered screen.
 */
class KeyboardActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity, previous: Any?, requestCode: Int, secure: Boolean) {
            activity.startActivityForResult(Intent(activity, KeyboardActivity::class.java), requestCode)
        }
    }
}
