package common

import o.ShuffleMode

/** Sends a request packet on the trading connection and hands its answer to the callback. */
interface PacketSender {
    fun send(request: ShuffleMode, callback: PacketCallback)
}
