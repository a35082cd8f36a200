package trade

import o.MessageSender

/** Tells the order panels of the popups over the order book; a panel that lets go is told no more. */
class PopupNotifier private constructor() {
    private val listeners = ArrayList<MessageSender.Listener>()

    fun removeListener(listener: MessageSender.Listener) {
        listeners.remove(listener)
    }

    companion object {
        private val instance = PopupNotifier()

        @JvmStatic
        fun getInstance() = instance
    }
}
