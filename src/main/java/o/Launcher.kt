package o

import android.content.Context

/** Opens a screen from a context; ActivityLauncher opens one activity class. */
abstract class Launcher {
    abstract fun launch(context: Context?)
}
