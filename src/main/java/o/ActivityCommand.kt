package o

import android.app.Activity

/** A step a view model sends its screen to run there (BaseMvvmActivity runs each on the main thread). */
fun interface ActivityCommand {
    fun execute(activity: Activity)
}
