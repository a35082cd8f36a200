package o

import android.content.Context

/**
 * Abstract callback with one hook, onHide, that receives a possibly null Context.
 */
abstract class VisibilityListener {
    abstract fun onHide(overlay: Context?)
}
