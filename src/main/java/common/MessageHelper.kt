package common

import android.content.Context
import o.ShuffleMode

/**
 * Sends the follow-up request an answer carries, to the service the answer names, with the
 * callback of the request before it. The trading connection's packet form is hidden, so it stops here.
 */
object MessageHelper {
    @JvmStatic
    fun dispatch(context: Context?, service: String, request: ShuffleMode, callback: PacketCallback) {
        throw IllegalStateException("hidden class: its lookup table is not in this build")
    }
}
