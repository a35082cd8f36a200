/*
 * Declares an open dialog fragment that listens for view clicks, message-sender events and TCP
 * packet dispatches. Of the callbacks shown, cancellation is the one that does more than defer to
 * the base class or ignore its input.
 */
package o

import android.app.AlertDialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import java.util.ArrayList
import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher

/**
 * Subclasses may extend the dialog, but they cannot override the cancellation sequence.
 */
open class ActionDialog : BaseFragment(), View.OnClickListener, MessageSender.Receiver, TCPPacketDispatcher.Listener, MessageSender.Observer, MessageSender.SendListener {
    private var proxyValue: Long = 0
    private var actionButtons: ArrayList<Button>? = null
    private var browserCancel: Entry? = null
    private var bufferedPosition: BufferedPosition? = null
    private var callbackButtons: ArrayList<Button>? = null
    private var connectLayout: LinearLayout? = null
    private var defaultLayout: LinearLayout? = null
    private var dialogBuilder: AlertDialog.Builder? = null
    private var enabled = true
    private var focusChanged: FocusChangeHandler? = null
    private var headerLayout: LinearLayout? = null
    private var itemButton: Button? = null
    /**
     * Internal, so other code in the same module can read and set it.
     */
    internal var notifyValue: Long = 0
    private var offset = 0f
    private var playbackSpeed: PlaybackSpeed? = null
    private var primaryButton: Button? = null
    private var reader: PostCreateHandler? = null
    private var resources: Resources? = null
    private var resultLayout: LinearLayout? = null
    private var scrollView: ScrollView? = null
    private var secondaryButton: Button? = null
    private var serviceComponents: Array<String>? = null
    private var sessionToken: TextView? = null
    /**
     * Starts at -1, which lies outside the range of any list index.
     */
    private var browserSelection = -1
    private var stubValue = 0

    /**
     * Clears the busy flag first, so the reset, view refresh and state update that follow all run
     * with the dialog no longer busy.
     */
    final override fun onCancel() {
        setBusy(false)
        reset()
        refreshViews()
        updateState()
    }

    /**
     * Adds nothing beyond the base fragment's creation.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    /** The clicks and notifications this dialog listens to are handled in code that is not in this tree. */
    override fun onClick(view: View) {
    }

    /**
     * Both the name and the data are ignored, including when they are null.
     */
    override fun onNotification(name: String?, data: Any?) {
    }
}
