/*
 * TimerTask base that keeps a public, mutable PacketHandler. Subclasses read it when they run, and
 * TCPPacketDispatcher$1 clears it at the end.
 */
package gartevik.order.net.dispatcher.tcp;

import java.util.TimerTask;

import core.PacketHandler;

public abstract class TCPPacketDispatcher$DispatchTask
extends TimerTask {
    public PacketHandler handler;

    public TCPPacketDispatcher$DispatchTask(PacketHandler packetHandler) {
        this.handler = packetHandler;
    }
}
